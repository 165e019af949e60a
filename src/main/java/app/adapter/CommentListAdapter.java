/*
 * Paged adapter that shows Comment items as full-width CommentView rows, all built by one
 * onCreateViewHolder whatever the view type. getItemViewType tells null slots (3) from plain
 * comments (4) and comments with replies (5). onBindViewHolder skips null slots and otherwise
 * routes through CommentViewHolder2.bind, setting the reply list first for type 5. Recycled rows
 * have their avatar image load cancelled.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentInfo;
import app.download5.AppHelper;
import kotlin.jvm.functions.Function1;
import app.model2.Comment;
import app.paging2.PagingItemAdapter;
import app.task.CommentClickListener;
import o5.h_2;
import top.calmetra.talnotia.widget.CommentView;
import top.calmetra.talnotia.widget.RCImageView;

public final class CommentListAdapter extends PagingItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);
    public Function1 onItemClick;

    public CommentListAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        Comment comment = (Comment) getItem(position);
        // For example, a loaded comment with two replies gives 5, one with no replies gives 4, and
        // a null slot gives 3.
        return comment == null ? 3 : !comment.child.isEmpty() ? 5 : 4;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder2 commentViewHolder2 = (CommentViewHolder2) viewHolder;
        int itemViewType = getItemViewType(position);
        if (itemViewType == 3) {
            return;
        }
        Object item = getItem(position);
        h_2.C(item);
        Comment comment = (Comment) item;
        // The click listener carries this adapter and a CommentInfo copy of the comment's
        // displayed fields.
        CommentInfo commentInfo = new CommentInfo(comment.nickname, comment.content, comment.id, comment.userPortrait, comment.time);
        CommentClickListener clickListener = new CommentClickListener(3, this, commentInfo);
        if (itemViewType == 4) {
            commentViewHolder2.bind(comment, clickListener);
        } else if (itemViewType == 5) {
            commentViewHolder2.getClass();
            // Type 5 adds the reply list, then binds the same fields as type 4.
            commentViewHolder2.commentView.setComments(comment.child);
            commentViewHolder2.bind(comment, clickListener);
        } else {
            if (itemViewType != 6) {
                return;
            }
            commentViewHolder2.commentView.setBadgeVisible(true);
            commentViewHolder2.bind(comment, clickListener);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CommentView commentView = new CommentView(viewGroup.getContext());
        commentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // Every view type gets the same holder class; the kinds differ only in how they are bound.
        return new CommentViewHolder2(commentView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        CommentViewHolder2 commentViewHolder2 = (CommentViewHolder2) viewHolder;
        super.onViewRecycled(commentViewHolder2);
        // Cancels the avatar image load on the view before the holder is reused.
        AppHelper.cancelImageLoad((RCImageView) commentViewHolder2.commentView.binding.avatarOrUsingSource);
    }
}
