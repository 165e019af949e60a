/*
 * RecyclerView holder that stores the CommentView passed as its itemView for CommentAdapter2's
 * binding and recycling code.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.CommentView;

public final class CommentHolder extends RecyclerView.ViewHolder {
    public final CommentView commentView;

    public CommentHolder(CommentView commentView) {
        super(commentView);
        this.commentView = commentView;
    }
}
