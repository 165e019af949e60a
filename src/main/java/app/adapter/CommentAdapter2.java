/*
 * Displays Comment objects as CommentView rows, with an optional pinned header row that is told
 * apart by having id, pid and userId all equal to -1. getItemViewType picks the row kind.
 * onCreateViewHolder styles the header's time label as a coloured chip once per created view.
 * onBindViewHolder fills nickname, content and avatar for every kind, and adds replies, a click
 * listener and relative time only to normal comments. Stable ids come from the comment id, and
 * onViewRecycled cancels the avatar load of a row before it is reused.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.WidgetBinding;
import app.comment.CommentInfo;
import app.download2.RequestRunner;
import app.download5.AppHelper;
import kotlin.jvm.functions.Function1;
import app.model2.Comment;
import app.paging.ColorThemes;
import app.task.CommentClickListener;
import app.ui.callback.RecyclerViewAdapter;
import o5.h_2;
import top.calmetra.talnotia.widget.CommentView;
import top.calmetra.talnotia.widget.RCImageView;
import top.calmetra.talnotia.widget.TextView;

public final class CommentAdapter2 extends RecyclerViewAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    /**
     * Starts as UnitCallback.NO_OP_ITEM_A, so the field holds a callback even before any caller
     * assigns its own.
     */
    public Function1 onItemClick = UnitCallback.NO_OP_ITEM_A;

    public CommentAdapter2() {
        super(DIFF_CALLBACK);
        // Stable ids let RecyclerView match rows across list updates by getItemId, which relies on
        // comment ids being unique, the header's -1 included.
        setHasStableIds(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return ((Comment) getItem(position)).id;
    }

    // 0 is the pinned header item (all ids -1), 2 a comment with replies, 1 a plain comment.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        Comment comment = (Comment) getItem(position);
        // A null item gets type -1, which onBindViewHolder returns on before reading any comment
        // field.
        if (comment == null) {
            return -1;
        }
        if (comment.id == -1 && comment.pid == -1 && comment.userId == -1) {
            return 0;
        }
        return !comment.child.isEmpty() ? 2 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentHolder commentHolder = (CommentHolder) viewHolder;
        int itemViewType = getItemViewType(position);
        if (itemViewType == -1) {
            return;
        }
        Object item = getItem(position);
        h_2.C(item);
        Comment comment = (Comment) item;
        // The click listener receives this snapshot of name, content, id, portrait and time rather
        // than the Comment itself.
        CommentInfo commentInfo = new CommentInfo(comment.nickname, comment.content, comment.id, comment.userPortrait, comment.time);
        CommentClickListener clickListener = new CommentClickListener(2, this, commentInfo);
        String content = comment.content;
        String nickname = comment.nickname;
        // The header row gets only avatar, nickname and content, with no click listener and no
        // relative time; its view was already made non-clickable in onCreateViewHolder.
        if (itemViewType == 0) {
            commentHolder.commentView.loadAvatar(comment.userPortrait);
            WidgetBinding binding = commentHolder.commentView.binding;
            binding.nickname.setText(nickname);
            ((TextView) binding.content).setText(content);
            return;
        }
        // Type 2 hands the reply list to the view, then fills the same fields as a plain comment.
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            commentHolder.getClass();
            List list = comment.child;
            CommentView commentView = commentHolder.commentView;
            commentView.setComments(list);
            commentView.loadAvatar(comment.userPortrait);
            WidgetBinding binding2 = commentView.binding;
            binding2.nickname.setText(nickname);
            ((TextView) binding2.content).setText(content);
            commentView.setOnClickListener(clickListener);
            commentView.setTimeAgo(comment.time);
            return;
        }
        // Plain comments (type 1) get everything type 2 gets except the reply list.
        commentHolder.getClass();
        CommentView commentView2 = commentHolder.commentView;
        commentView2.loadAvatar(comment.userPortrait);
        WidgetBinding binding3 = commentView2.binding;
        binding3.nickname.setText(nickname);
        ((TextView) binding3.content).setText(content);
        commentView2.setOnClickListener(clickListener);
        commentView2.setTimeAgo(comment.time);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets a fresh CommentView that fills the parent's width and wraps its
        // height (-1 and -2).
        CommentView commentView = new CommentView(viewGroup.getContext());
        commentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // Header styling is applied once per created view; RecyclerView reuses a holder only for
        // rows of the same view type, so bind need not repeat it.
        if (viewType == 0) {
            WidgetBinding binding = commentView.binding;
            binding.getRoot().setClickable(false);
            binding.getRoot().setEnabled(false);
            commentView.setBadgeVisible(true);
            TextView textView = (TextView) binding.time;
            textView.setText("置顶");
            // Padding of 10 dp horizontally and 6 dp vertically, plus a rounded background in the
            // theme's card colour, turns the time label into a chip.
            textView.setPadding(RequestRunner.dpToPxInt(commentView, 10), RequestRunner.dpToPxInt(commentView, 6), RequestRunner.dpToPxInt(commentView, 10), RequestRunner.dpToPxInt(commentView, 6));
            textView.setTextColor(ColorThemes.defaultTheme.themeColor);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(0);
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(ColorThemes.defaultTheme.cardColor);
            gradientDrawable.setCornerRadius(RequestRunner.dpToPxInt(commentView, 2));
            textView.setBackground(gradientDrawable);
        }
        return new CommentHolder(commentView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        CommentHolder commentHolder = (CommentHolder) viewHolder;
        super.onViewRecycled(commentHolder);
        // The avatar view's image load is cancelled before the holder shows another comment.
        AppHelper.cancelImageLoad((RCImageView) commentHolder.commentView.binding.avatarOrUsingSource);
    }
}
