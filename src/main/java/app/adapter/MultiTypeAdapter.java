/*
 * Single-layout list adapter whose mode, fixed in the constructor, picks one of four row kinds:
 * video cards (0), notices (1), search result cards (2) and chips (3 or any other value). For each
 * mode, onCreateViewHolder builds the holder, onBindViewHolder casts the holder and item back to
 * the matching types and styles the views from the default color theme, and onViewRecycled
 * releases image work for the modes that load images. Views and bindings are reached only through
 * the holders created here, so changing a mode means changing all three methods together.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import app.binding.CardBinding;
import app.binding.DetailBinding;
import app.device.DeviceFeatures;
import app.download2.RequestRunner;
import app.util.ViewDimensKt;
import app.errors.ErrorsKt;
import app.network.model.TopNotice;
import app.model2.VideoCardData;
import app.model2.VideoItemData;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.ui.ResultItemView;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.RecyclerViewAdapter;
import app.util.CommonUtils;
import image.ImageLoader;
import image.ImageLoaders;
import image.request.ImageRequestBuilder;
import top.calmetra.talnotia.utils.CycRippleTarget;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class MultiTypeAdapter extends RecyclerViewAdapter {
    /**
     * This mode, not the viewType argument RecyclerView passes in, decides how holders are
     * created, bound and recycled, so all rows of one adapter share a layout and item class.
     */
    public final int viewType;

    public MultiTypeAdapter(int type) {
        // The mode also picks the diff callback given to the base adapter: 1 gives
        // ItemDiffCallback(26), 2 gives ItemDiffCallback(29), 3 gives DiffCallback(1), and 0 or
        // any other value gives ItemDiffCallback(17).
        super(type == 1 ? new ItemDiffCallback(26) :
                type == 2 ? new ItemDiffCallback(29) :
                        type == 3 ? new DiffCallback(1) : new ItemDiffCallback(17));
        this.viewType = type;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder and item to the types created for the same mode in
        // onCreateViewHolder; a list holding another item class throws ClassCastException here.
        switch (this.viewType) {
            case 0 -> {
                var holder1 = (CardViewHolder) holder;
                var item = (VideoCardData) getItem(position);
                var binding = holder1.binding;
                TextView hitsView = binding.hitsView;
                // Counts above 10000 are shown in ten-thousands with up to two decimals before the
                // W suffix is added: 123456 becomes 12.3456 and formats as 12.35, while exactly
                // 10000 is not above the limit and stays 10000.
                hitsView.setText((item).vodHits > 10000L ?
                        ErrorsKt.appendSuffix(new DecimalFormat("0.##").format(Float.valueOf(item.vodHits / 10000.0f)), "W") :
                        String.valueOf(item.vodHits));
                ColorTheme theme = ColorThemes.defaultTheme;
                hitsView.setTextColor(theme.textColor);
                String remarks = (item).remarks;
                SingleLineTextView remarksView = binding.remarksView;
                remarksView.setText(remarks);
                remarksView.setTextColor(theme.thirdTextColor);

                // Gradient type 0 and shape 0 are GradientDrawable's LINEAR_GRADIENT and
                // RECTANGLE; with one solid tag color this gives a plain rounded rectangle with
                // 5dp corners behind the remarks.
                GradientDrawable background = new GradientDrawable();
                background.setGradientType(0);
                background.setShape(0);
                background.setColor(theme.tagColor);
                background.setCornerRadius(CommonUtils.dpToPx(remarksView, 5));
                remarksView.setBackground(background);

                // The cover loads asynchronously into a CycRippleTarget with a placeholder until
                // it arrives; onViewRecycled cancels the request for this image view when the row
                // is reused.
                HeightImageView imageView = (HeightImageView) binding.imageView;
                ImageLoader imageLoader = ImageLoaders.get(imageView.getContext());
                ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
                requestBuilder.data = item.imageUri;
                requestBuilder.target(new CycRippleTarget(imageView));
                requestBuilder.placeholder(R.drawable.ic_image_placeholder);
                imageLoader.enqueue(requestBuilder.build());
                // Image and root get separate listeners built with the same item and binding, so
                // tapping either opens the same detail page.
                imageView.setOnClickListener(new ClickHandler(item, binding, 0));
                var rootClickHandler = new ClickHandler(item, binding, 1);
                binding.root.setOnClickListener(rootClickHandler);

                TextView nameView = (SingleLineTextView) binding.nameView;
                nameView.setText((item).name);
                nameView.setTextColor(theme.textColor);

                TextView blurbView = (top.calmetra.talnotia.widget.TextView) binding.blurbView;
                blurbView.setText((item).vodBlurb);
                blurbView.setTextColor(theme.secondTextColor);
            }
            case 1 -> {
                var holder1 = (DetailHolder) holder;
                var item = (TopNotice) this.getItem(position);
                // Notice rows get a 10dp rounded white card wrapped in a ripple of the theme's
                // ripple color, and a ClickDispatcher that carries the notice with code 9.
                var root1 = holder1.root;
                ColorTheme theme = ColorThemes.defaultTheme;

                var rippleColor = theme.rippleColor;
                var background = CommonUtils.createGradientDrawable(0, 0);
                background.setColor(theme.whiteBackgroundColor);
                background.setCornerRadius(CommonUtils.dpToPx(root1, 10));
                root1.setBackground(ViewDimensKt.wrapDrawable(rippleColor, background));

                ClickDispatcher clickDispatcher = new ClickDispatcher(9, item);
                holder1.root.setOnClickListener(clickDispatcher);

                var nameView = holder1.nameView;
                nameView.setTextColor(theme.textColor);

                var titleView = holder1.titleView;
                titleView.setTextColor(theme.secondTextColor);
                titleView.setText(item.intro);

                nameView.setText(item.title);

                var timeView = holder1.timeView;
                var grayColor = theme.grayColor;
                timeView.setTextColor(grayColor);
                // createTime is passed to Date as milliseconds since the epoch and printed as
                // year-month-day hours:minutes:seconds in the device's default time zone; a new
                // formatter is made on every bind.
                timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(item.createTime)));

                boolean isTop = item.isTop;
                var tagView = holder1.tagView;
                // Only top notices show the tag. For the others, the tag view is hidden in the
                // footer layout.
                if (isTop) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setTextColor(theme.themeColor);

                    var tagBackground = new GradientDrawable();
                    tagBackground.setGradientType(0);
                    tagBackground.setShape(0);
                    tagBackground.setColor(theme.cardColor);
                    tagBackground.setCornerRadius(CommonUtils.dpToPx(tagView, 2));

                    tagView.setBackground(tagBackground);
                } else {
                    tagView.setVisibility(View.GONE);
                }

                // The count view is only recolored here; its text is not set in this bind.
                holder1.countView.setTextColor(grayColor);
            }
            case 2 -> {
                var holder1 = (CardHolder) holder;
                var item = (VideoItemData) getItem(position);
                String imageUri = item.imageUri;
                // Search result cards are built in code, so the holder exposes the ResultItemView
                // itself instead of a binding.
                ResultItemView itemView = holder1.view;

                itemView.loadImage(imageUri);
                itemView.setDescription(item.name);
                itemView.setSubtitle(item.remarks);
                // A new listener is attached on every bind, replacing the one left by the row's
                // previous item.
                itemView.setOnClickListener(new ChildClickListener(item, itemView));
            }
            default -> {
                var holder1 = (ChipViewHolder) holder;
                var item = (VideoItemData) getItem(position);
                String nameText = item.name;
                ResultItemView chipView = holder1.chipView;

                chipView.setDescription(nameText);

                String descText = item.desc;
                // desc must not be null; an empty description shows the no_description string in
                // its place.
                boolean isEmpty = descText.length() == 0;
                String titleText = isEmpty ? chipView.getContext().getString(R.string.no_description) : descText;
                chipView.setTitle(titleText);

                chipView.loadImage(item.imageUri);
                chipView.setTags((Collection) item.actor);
                chipView.setSubtitle(item.remarks);

                // The drawable passed to the click listeners is the one the view holds at bind
                // time, read right after loadImage is called.
                Drawable imageDrawable = chipView.getImageDrawable();
                chipView.setClickListeners(item.vodId, imageDrawable, item.name);
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creation switches on the adapter's mode as binding does and ignores the viewType
        // argument.
        switch (this.viewType) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_card, parent, false);
                // Each required child is looked up in turn and missingId is moved to the next id
                // just before that lookup, so when the chain stops it holds the first id whose
                // view was absent.
                int missingId = R.id.firstLine;
                SingleLineTextView firstLine = (SingleLineTextView) DeviceFeatures.findOptionalView(view, R.id.firstLine);
                if (firstLine != null) {
                    missingId = R.id.titleView2;
                    top.calmetra.talnotia.widget.TextView textView =
                            (top.calmetra.talnotia.widget.TextView) DeviceFeatures.findOptionalView(view, R.id.titleView2);
                    if (textView != null) {
                        missingId = R.id.imageView2;
                        HeightImageView imageView = (HeightImageView) DeviceFeatures.findOptionalView(view, R.id.imageView2);
                        if (imageView != null) {
                            missingId = R.id.secondLine;
                            SingleLineTextView secondLine = (SingleLineTextView) DeviceFeatures.findOptionalView(view, R.id.secondLine);
                            if (secondLine != null) {
                                missingId = R.id.titleText2;
                                SingleLineTextView thirdLine = (SingleLineTextView) DeviceFeatures.findOptionalView(view, R.id.titleText2);
                                if (thirdLine != null) {
                                    // The binding is built only when all five children exist, with
                                    // the inflated root cast to LinearLayout.
                                    CardBinding binding = new CardBinding((LinearLayout) view, firstLine, textView, imageView,
                                            secondLine, thirdLine);
                                    return new CardViewHolder(binding);
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null; getResourceName turns the id into its
                // package:type/name form for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1 -> {
                // Same null-checked chain for the notice layout, this time six children feeding a
                // DetailBinding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
                int missingId = R.id.textFirst;
                top.calmetra.talnotia.widget.TextView firstText =
                        (top.calmetra.talnotia.widget.TextView) DeviceFeatures.findOptionalView(view, R.id.textFirst);
                if (firstText != null) {
                    missingId = R.id.textSecond;
                    top.calmetra.talnotia.widget.TextView secondText =
                            (top.calmetra.talnotia.widget.TextView) DeviceFeatures.findOptionalView(view, R.id.textSecond);
                    if (secondText != null) {
                        missingId = R.id.singleLine;
                        SingleLineTextView singleLine = (SingleLineTextView) DeviceFeatures.findOptionalView(view, R.id.singleLine);
                        if (singleLine != null) {
                            missingId = R.id.thirdText;
                            top.calmetra.talnotia.widget.TextView thirdText =
                                    (top.calmetra.talnotia.widget.TextView) DeviceFeatures.findOptionalView(view, R.id.thirdText);
                            if (thirdText != null) {
                                missingId = R.id.textLayout;
                                LinearLayout layout = (LinearLayout) DeviceFeatures.findOptionalView(view, R.id.textLayout);
                                if (layout != null) {
                                    missingId = R.id.secondLine2;
                                    SingleLineTextView secondLine = (SingleLineTextView) DeviceFeatures.findOptionalView(view, R.id.secondLine2);
                                    if (secondLine != null) {
                                        DetailBinding binding = new DetailBinding((LinearLayout) view, firstText, secondText,
                                                singleLine, thirdText, layout, secondLine);
                                        return new DetailHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2 -> {
                // Mode 2 builds a ResultItemView in code, passing it 2, and sets no layout params
                // here.
                return new CardHolder(new ResultItemView(parent.getContext(), 2));
            }
            default -> {
                ResultItemView it = new ResultItemView(parent.getContext(), 1);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so chips fill the list width and
                // wrap their content in height.
                it.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                return new ChipViewHolder(it);
            }
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Modes 0, 2 and 3 run the base recycle first and then release the row's image; mode 1 and
        // any other value only run the base handling.
        switch (this.viewType) {
            case 0 -> {
                CardViewHolder holder1 = (CardViewHolder) viewHolder;
                super.onViewRecycled(holder1);
                var holder = holder1.binding;
                var imageView = (HeightImageView) holder.imageView;
                // Cancels the image request tied to this view, which pairs with the enqueue in
                // onBindViewHolder.
                RequestRunner.cancelImageLoad(imageView);
            }
            case 2 -> {
                CardHolder holder1 = (CardHolder) viewHolder;
                super.onViewRecycled(holder1);
                var holder = holder1.view;
                // Result card and chip views clear their own image, pairing with their loadImage
                // calls in onBindViewHolder.
                holder.clearImage();
            }
            case 3 -> {
                ChipViewHolder holder1 = (ChipViewHolder) viewHolder;
                super.onViewRecycled(holder1);
                var holder = holder1.chipView;
                holder.clearImage();
            }
            default -> {
                super.onViewRecycled(viewHolder);
            }
        }

        return;
    }
}
