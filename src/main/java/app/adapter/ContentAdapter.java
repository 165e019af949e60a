/*
 * Binds one of two item layouts, chosen once per adapter by viewType: 0 shows a recently watched
 * video as an image with a caption, and any other value shows a titled section whose videos are
 * laid out in rows of three. onCreateViewHolder inflates the layout, checks every required child
 * and applies the ColorTheme colours. onBindViewHolder casts the holder and the item to the pair
 * that viewType selects, so the item list must match it. Clicks on a video end in
 * DeviceFeatures.openVideo, and onViewRecycled cancels the recent layout's image request.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecentVideoItemBinding;
import app.binding.TvListItemBinding;
import app.model2.HistoryVideoItemData;
import app.model2.IndexVideoInner;
import app.model2.VideoItemData;
import app.paging.ColorTheme;
import app.ui.ResultItemView;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.RecyclerViewAdapter;

import app.device.DeviceFeatures;

import app.download2.RequestRunner;

import image.ImageLoader;
import image.ImageLoaders;
import image.request.ImageRequestBuilder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import top.calmetra.talnotia.utils.CycRippleTarget;
import top.calmetra.talnotia.widget.RCImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

public final class ContentAdapter extends RecyclerViewAdapter {
    /**
     * Fixed for the adapter's life; create, bind and recycle all switch on it instead of on the
     * per-position type RecyclerView passes in, so every item of one adapter shares a layout.
     */
    public final int viewType;
    /**
     * Read only while holders are created, so a holder keeps the colours it was created with.
     */
    public final ColorTheme colors;

    public ContentAdapter(ColorTheme colors, int viewType) {
        // The ItemCallback code is 11 when viewType is 1 and 9 otherwise; the field is not yet set
        // when super runs, so the parameter is tested.
        super(new ItemCallback(viewType == 1 ? 11 : 9));
        this.viewType = viewType;
        this.colors = colors;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                ViewHolder viewHolder = (ViewHolder) holder;
                HistoryVideoItemData item = (HistoryVideoItemData) getItem(position);
                RecentVideoItemBinding binding = viewHolder.binding;
                // A click on the root opens the video through ItemClickListener type 0; the image
                // gets type 1 below, which makes the same call with the image as the clicked view.
                binding.getRoot().setOnClickListener(new ItemClickListener(item, viewHolder, 0));
                RCImageView picture = (RCImageView) binding.image;
                String imageUri = item.imageUri;
                // The request loads the item's image URI into the picture through a
                // CycRippleTarget, with the placeholder drawable shown first; onViewRecycled hands
                // the picture to RequestRunner.cancelImageLoad.
                ImageLoader loader = ImageLoaders.imageLoader(picture.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(picture.getContext());
                builder.data = imageUri;
                builder.target(new CycRippleTarget(picture));
                builder.placeholder(R.drawable.ic_image_placeholder);
                loader.enqueue(builder.build());
                picture.setOnClickListener(new ItemClickListener(item, viewHolder, 1));
                // Name and section are joined by one space, so "Show" and "Ep 3" give "Show Ep 3";
                // a null section appears as the text null.
                String text = item.name + " " + item.videoSectionName;
                binding.text.setText(text);
                return;
            }

            default: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                IndexVideoInner item = (IndexVideoInner) getItem(position);
                viewHolder.subtitleView.setText(item.name);
                // The item's name goes to subtitleView, while a click on titleView hands the item
                // to a ClickDispatcher built with code 8.
                viewHolder.titleView.setOnClickListener(new ClickDispatcher(8, item));
                Iterable videos = (Iterable) item.videoList;
                // Split the videos into rows of three
                ArrayList<List> rows;
                // Indexed lists are cut with get calls into a presized result; any other Iterable
                // goes through the stdlib's chunked.
                if (videos instanceof RandomAccess && videos instanceof List) {
                    List list = (List) videos;
                    int size = list.size();
                    // The row count rounds up: 7 videos give 2 full rows plus 1 extra, so the
                    // result is presized to 3.
                    int fullRows = size / 3;
                    int extraRow = size % 3 == 0 ? 0 : 1;
                    rows = new ArrayList<>(fullRows + extraRow);
                    // Rows start at 0, 3, 6 and so on; the index >= 0 test ends the loop if index
                    // += 3 overflows and wraps negative.
                    for (int index = 0; index >= 0 && index < size; index += 3) {
                        // The last row takes what is left: with 7 videos the start at 6 leaves 1,
                        // so that row holds one video.
                        int rowSize = size - index;
                        if (3 <= rowSize) {
                            rowSize = 3;
                        }
                        ArrayList row = new ArrayList<>(rowSize);
                        for (int j = 0; j < rowSize; j++) {
                            row.add(list.get(j + index));
                        }
                        rows.add(row);
                    }
                } else {
                    // The stdlib's chunking (rows of three, the last one shorter).
                    rows = new ArrayList<>((List) CollectionsKt.chunked(videos, 3));
                }
                Context context = viewHolder.itemView.getContext();
                // A rebound holder still has the rows of the item it showed before.
                viewHolder.road.removeAllViews();
                for (List row : rows) {
                    // Each row is a horizontal LinearLayout (orientation 0) that fills the width
                    // and wraps its height; an empty video list adds no rows.
                    LinearLayout layout = new LinearLayout(context);
                    layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    layout.setOrientation(0);
                    Iterator iterator = row.iterator();
                    int column = 0;
                    while (iterator.hasNext()) {
                        int next = column + 1;
                        VideoItemData video = (VideoItemData) iterator.next();
                        // New ResultItemViews are built for every video on every bind; each opens
                        // its video through ChildClickListener type 0, which passes this view.
                        ResultItemView videoView = new ResultItemView(context, 2);
                        videoView.loadImage(video.imageUri);
                        videoView.setTitle(video.name);
                        videoView.setSubtitle(video.remarks);
                        videoView.setOnClickListener(new ChildClickListener(videoView, video));
                        // Width 0 with weight 1 splits the row evenly, so a last row holding one
                        // video spans the whole width; the height matches the row.
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0F);
                        // Only columns 0 and 1 get the 12 dp end margin, so the third video sits
                        // flush with the row's end.
                        if (column < 2) {
                            params.setMarginEnd(RequestRunner.dpToPx(videoView, 12));
                        }
                        videoView.setLayoutParams(params);
                        layout.addView(videoView);
                        column = next;
                    }
                    viewHolder.road.addView(layout);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this.viewType, not the parameter, picks the layout, so the holder always matches
        // onBindViewHolder's casts.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_video_item, parent, false);
                // id always holds the last ID looked up, so the exception after a null lookup
                // names the missing child.
                int id = R.id.picture;
                RCImageView picture = (RCImageView) DeviceFeatures.findChildViewById(view, R.id.picture);
                if (picture != null) {
                    id = R.id.text;
                    TextView text = (TextView) DeviceFeatures.findChildViewById(view, R.id.text);
                    if (text != null) {
                        RecentVideoItemBinding binding = new RecentVideoItemBinding((LinearLayout) view, picture,
                                text, 2);
                        text.setTextColor(colors.secondTextColor);
                        return new ViewHolder(binding);
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the remembered
                // ID into a readable name for the message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_list_item, parent, false);
                int id = R.id.background2;
                View background = DeviceFeatures.findChildViewById(view, R.id.background2);
                if (background != null) {
                    id = R.id.subtitleText;
                    SingleLineTextView subtitle = (SingleLineTextView) DeviceFeatures.findChildViewById(view,
                            R.id.subtitleText);
                    if (subtitle != null) {
                        id = R.id.title;
                        SingleLineTextView title = (SingleLineTextView) DeviceFeatures.findChildViewById(view,
                                R.id.title);
                        if (title != null) {
                            id = R.id.content;
                            LinearLayout content = (LinearLayout) DeviceFeatures.findChildViewById(view, R.id.content);
                            if (content != null) {
                                id = R.id.road;
                                LinearLayout road = (LinearLayout) DeviceFeatures.findChildViewById(view, R.id.road);
                                if (road != null) {
                                    TvListItemBinding binding = new TvListItemBinding((RelativeLayout) view,
                                            background, subtitle, title, content, road);
                                    title.setTextColor(colors.textColor);
                                    subtitle.setTextColor(colors.secondTextColor);
                                    // The background is a rectangle filled with the theme colour
                                    // and rounded by 5 dp.
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                    drawable.setShape(GradientDrawable.RECTANGLE);
                                    drawable.setColor(colors.themeColor);
                                    drawable.setCornerRadius(RequestRunner.dpToPx(background, 5));
                                    background.setBackground(drawable);
                                    // Vertical so the rows added in onBindViewHolder stack top to
                                    // bottom.
                                    road.setOrientation(LinearLayout.VERTICAL);
                                    return new ItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 0: {
                ViewHolder viewHolder = (ViewHolder) holder;
                super.onViewRecycled(viewHolder);
                // The picture is the view onBindViewHolder queued an image request for; the cancel
                // follows the base recycle.
                RequestRunner.cancelImageLoad((RCImageView) viewHolder.binding.image);
                return;
            }

            // Section holders cancel nothing here; their video views are dropped by
            // road.removeAllViews on the next bind.
            default:
                super.onViewRecycled(holder);
                return;
        }
    }
}
