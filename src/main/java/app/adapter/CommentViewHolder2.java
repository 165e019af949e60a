/*
 * Holder around a CommentView; its bind method fills the comment fields that CommentListAdapter
 * uses for every loaded row kind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WidgetBinding;
import app.model2.Comment;
import app.task.CommentClickListener;
import top.calmetra.talnotia.widget.CommentView;
import top.calmetra.talnotia.widget.TextView;

public final class CommentViewHolder2 extends RecyclerView.ViewHolder {
    public final CommentView commentView;

    public CommentViewHolder2(CommentView commentView) {
        super(commentView);
        this.commentView = commentView;
    }

    public final void bind(Comment comment, CommentClickListener clickListener) {
        CommentView commentView = this.commentView;
        commentView.loadAvatar(comment.userPortrait);
        WidgetBinding binding = commentView.binding;
        binding.nickname.setText(comment.nickname);
        ((TextView) binding.content).setText(comment.content);
        // The badge shows only for userId 1 and is hidden otherwise, so each bind resets whatever
        // badge state an earlier row left on a reused view.
        commentView.setBadgeVisible(comment.userId == 1);
        commentView.setOnClickListener(clickListener);
        commentView.setTimeAgo(comment.time);
    }
}
