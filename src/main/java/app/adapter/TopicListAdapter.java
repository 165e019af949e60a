/*
 * Paged adapter that shows VideoItemData as ResultItemView cards. Bind fills the title, tags,
 * image, name and remarks, wires the card's own click handling with the video id, and attaches a
 * swipe-menu button listener that runs a ClickAction for the item. onItemClick is stored here
 * behind getItemListener and setItemListener. Recycled cards have their image cleared.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ClickAction;
import app.binding.SwipeItemBinding;
import kotlin.jvm.functions.Function1;
import app.model2.VideoItemData;
import app.paging2.PagingItemAdapter;
import app.ui.ActionClickListener;
import app.ui.ResultItemView;

public final class TopicListAdapter extends PagingItemAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public Function1 onItemClick;

    public TopicListAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    /** The swipe menu's action on an item (onItemClick), as the favourites page names it. */
    public final Function1 getItemListener() {
        return onItemClick;
    }

    public final void setItemListener(Function1 listener) {
        onItemClick = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicCardHolder topicCardHolder = (TopicCardHolder) viewHolder;
        VideoItemData videoItemData = (VideoItemData) getItem(position);
        // A null item leaves the card untouched.
        if (videoItemData != null) {
            ResultItemView resultItemView = topicCardHolder.view;
            String title = videoItemData.desc;
            // An empty description falls back to the no_description string for the title.
            if (title.length() == 0) {
                title = resultItemView.getContext().getString(R.string.no_description);
            }
            resultItemView.setTitle(title);
            resultItemView.setTags(videoItemData.actor);
            resultItemView.loadImage(videoItemData.imageUri);
            String name = videoItemData.name;
            resultItemView.setDescription(name);
            resultItemView.setSubtitle(videoItemData.remarks);
            int vodId = videoItemData.vodId;
            // The drawable is read right after loadImage and passed with the id and name to
            // setClickListeners.
            Drawable imageDrawable = resultItemView.getImageDrawable();
            resultItemView.setClickListeners(vodId, imageDrawable, name);
            // The swipe button's listener wraps a ClickAction that carries this adapter and the
            // item.
            ClickAction clickAction = new ClickAction(9, this, videoItemData);
            ((SwipeItemBinding) resultItemView.binding).c.setOnClickListener(new ActionClickListener(2, clickAction));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ResultItemView resultItemView = new ResultItemView(viewGroup.getContext(), 0);
        resultItemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new TopicCardHolder(resultItemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        TopicCardHolder topicCardHolder = (TopicCardHolder) viewHolder;
        super.onViewRecycled(topicCardHolder);
        // Drops the card's image before the holder shows another video.
        topicCardHolder.view.clearImage();
    }
}
