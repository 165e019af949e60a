/*
 * Shows paged VideoItemData entries as ResultItemView cards. onCreateViewHolder wraps a new card
 * in a CardViewHolder2. onBindViewHolder copies the item's image, name and remarks into the card
 * and sets its click handler. onViewRecycled clears the image when a card is recycled.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.VideoItemData;
import app.paging2.PagingListAdapter;
import app.ui.ResultItemView;

public final class CardListAdapter extends PagingListAdapter {
    public static final DiffCallback diffCallback = new DiffCallback(2);

    public CardListAdapter(androidx.recyclerview.widget.z_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder2 cardViewHolder2 = (CardViewHolder2) viewHolder;
        VideoItemData videoItemData = (VideoItemData) getItem(position);
        // A null item leaves the card exactly as its last bind set it, including its text and
        // click handler.
        if (videoItemData != null) {
            cardViewHolder2.cardView.loadImage(videoItemData.imageUri);
            cardViewHolder2.cardView.setDescription(videoItemData.name);
            cardViewHolder2.cardView.setSubtitle(videoItemData.remarks);
            cardViewHolder2.cardView.setOnClickListener(new com.youth.banner.adapter.a_2(6, videoItemData, cardViewHolder2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ResultItemView resultItemView = new ResultItemView(viewGroup.getContext(), 2);
        return new CardViewHolder2(resultItemView);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        CardViewHolder2 cardViewHolder2 = (CardViewHolder2) holder;
        super.onViewRecycled(cardViewHolder2);
        // The base class's recycling runs first, and only the image is cleared; the text stays
        // until a non-null item is bound again.
        cardViewHolder2.cardView.clearImage();
    }
}
