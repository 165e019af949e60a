/*
 * Shows paged Comment items, each in a CommentView built in code. Binding loads the commenter's
 * portrait as the avatar and fills nickname and content, and recycling cancels the avatar load.
 * Item comparison is left to the diff callback given to the constructor, and DIFF_CALLBACK offers
 * a shared ItemDiffCallback for that.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.download5.AppHelper;
import app.model2.Comment;
import app.paging2.PagingItemAdapter;

import top.calmetra.talnotia.widget.CommentView;
import top.calmetra.talnotia.widget.RCImageView;
import top.calmetra.talnotia.widget.TextView;

public final class CommentAdapter extends PagingItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);

    public CommentAdapter(androidx.recyclerview.widget.z_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        // A paging adapter may hold null for items not loaded yet; such rows are left as they
        // were.
        Comment comment = (Comment) getItem(position);
        if (comment != null) {
            commentViewHolder.commentView.loadAvatar(comment.userPortrait);
            CommentView commentView = commentViewHolder.commentView;
            commentView.binding.nickname.setText(comment.nickname);
            ((TextView) commentView.binding.content).setText(comment.content);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CommentView commentView = new CommentView(viewGroup.getContext());
        // Full parent width (-1, MATCH_PARENT) and height wrapped to the content (-2,
        // WRAP_CONTENT).
        commentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new CommentViewHolder(commentView);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        super.onViewRecycled(commentViewHolder);
        AppHelper.cancelImageLoad((RCImageView) commentViewHolder.commentView.binding.avatarOrUsingSource);
    }
}
