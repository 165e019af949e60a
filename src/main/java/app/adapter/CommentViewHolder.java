/*
 * Holds one CommentView that is both the row's item view and the view CommentAdapter binds comment
 * data into.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.CommentView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CommentView commentView;

    public CommentViewHolder(CommentView commentView) {
        super(commentView);
        this.commentView = commentView;
    }
}
