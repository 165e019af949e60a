/*
 * Shows paged watch-history entries, each with a cover image, the video name, the section with the
 * time left and the time watched. onCreateViewHolder inflates the history layout and checks each
 * required child, naming the first missing one in the exception. onBindViewHolder fills the holder
 * from the item at the position and queues the cover image, and onViewRecycled cancels that load.
 * Colours come from ColorThemes.defaultTheme on each bind rather than from a theme passed in.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import app.binding.HistoryItemBinding;
import app.config.TimeFormatter;
import kotlin.time.DurationKt;
import app.model2.HistoryVideoItemData;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.paging2.PagingListAdapter;

import app.device.DeviceFeatures;

import image.ImageLoader;
import image.ImageLoaders;
import image.request.ImageRequestBuilder;
import app.download5.AppHelper;

import kotlin.time.DurationUnit;

import top.calmetra.talnotia.utils.CycRippleTarget;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class ItemAdapter extends PagingListAdapter {
    public ItemAdapter(z_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        // Lookups run titleView2, coverView, titleText2, countText in that order; id tracks the
        // last one, so the first null lookup is named in the exception.
        int id = R.id.titleView2;
        SingleLineTextView titleView = (SingleLineTextView) DeviceFeatures.findChildViewById(view, R.id.titleView2);
        if (titleView != null) {
            id = R.id.coverView;
            HeightImageView coverView = (HeightImageView) DeviceFeatures.findChildViewById(view, R.id.coverView);
            if (coverView != null) {
                id = R.id.titleText2;
                top.calmetra.talnotia.widget.TextView nameView =
                        (top.calmetra.talnotia.widget.TextView) DeviceFeatures.findChildViewById(view, R.id.titleText2);
                if (nameView != null) {
                    id = R.id.countText;
                    SingleLineTextView subtitleView = (SingleLineTextView) DeviceFeatures.findChildViewById(view,
                            R.id.countText);
                    if (subtitleView != null) {
                        LinearLayout layout = (LinearLayout) view;
                        HistoryItemBinding binding = new HistoryItemBinding(layout, titleView, coverView, nameView,
                                subtitleView);
                        return new ViewHolder2(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder2 viewHolder = (ViewHolder2) holder;
        HistoryVideoItemData item = (HistoryVideoItemData) getItem(position);
        // When getItem returns null the holder is left untouched and keeps whatever it was bound
        // to before.
        if (item != null) {
            View root = viewHolder.binding.root;
            root.setOnClickListener(new ItemClickListener2(2, root, item, viewHolder));
            HistoryItemBinding binding = viewHolder.binding;
            // The binding field named icon is a text view and receives the video name.
            TextView icon = (top.calmetra.talnotia.widget.TextView) binding.icon;
            icon.setText(item.name);
            ColorTheme theme = ColorThemes.defaultTheme;
            icon.setTextColor(theme.textColor);
            TextView title = (SingleLineTextView) binding.title;
            // Times are milliseconds: totalTime 1,500,000 and watchTime 600,000 leave 900,000 ms
            // (15 minutes) for TimeFormatter; a watchTime above totalTime gives a negative
            // duration.
            long totalTime = item.totalTime;
            long watchTime = item.watchTime;
            DurationUnit unit = DurationUnit.MILLISECONDS;
            String remaining = TimeFormatter.format(DurationKt.toDuration(totalTime - watchTime, unit));
            // The empty string adds no separator, so the section name runs straight into the
            // remaining time.
            title.setText(item.videoSectionName + "" + remaining);
            title.setTextColor(theme.grayColor);
            TextView subtitle = (SingleLineTextView) binding.subtitle;
            // The subtitle shows the time already watched, in the same format.
            subtitle.setText(TimeFormatter.format(DurationKt.toDuration(watchTime, unit)));
            subtitle.setTextColor(theme.contentColor);
            HeightImageView cover = (HeightImageView) binding.cover;
            // The cover request uses the item's image URI, a CycRippleTarget and the placeholder
            // drawable.
            ImageLoader loader = ImageLoaders.imageLoader(cover.getContext());
            ImageRequestBuilder builder = new ImageRequestBuilder(cover.getContext());
            builder.data = item.imageUri;
            builder.target(new CycRippleTarget(cover));
            builder.placeholder(R.drawable.ic_image_placeholder);
            loader.enqueue(builder.build());
            cover.setOnClickListener(new com.youth.banner.adapter.a_2(3, cover, item));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder2 viewHolder = (ViewHolder2) holder;
        super.onViewRecycled(viewHolder);
        // Cancels the cover's request, the one queued in onBindViewHolder, after the base recycle.
        AppHelper.cancelImageLoad((HeightImageView) viewHolder.binding.cover);
    }

    /**
     * Shared ItemCallback built with code 10, unlike the 9 or 11 ContentAdapter uses.
     */
    public static final ItemCallback DIFF_CALLBACK = new ItemCallback(10);
}
