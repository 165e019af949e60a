/*
 * Feeds a banner carousel from a list of AdvertData that starts empty. onCreateHolder inflates one
 * image-and-title page. onBindView loads the advert's content string as the image URL and shows
 * its name in the theme's content color. onViewRecycled stops that image load when a page view is
 * reused. clickListener, a four-argument callback, is public and reassignable, and each bind
 * attaches a fresh a_2 click handler built from this adapter and that page's advert.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceFeatures;
import app.binding.ItemBinding;
import image.ImageLoader;
import image.ImageLoaders;
import app.download5.AppHelper;
import app.model2.AdvertData;
import image.request.ImageRequestBuilder;
import app.paging.ColorTheme;

import com.youth.banner.adapter.BannerAdapter;

import top.calmetra.talnotia.R;
import top.calmetra.talnotia.utils.CycRippleTarget;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.WidthImageView;

public final class BannerAdapterImpl extends BannerAdapter {
    public kotlin.jvm.functions.Function4<app.model2.AdvertReqType, String, String, View, kotlin.Unit> clickListener;
    public final ColorTheme theme;

    public BannerAdapterImpl(ColorTheme colorTheme) {
        super(new java.util.ArrayList<>());
        this.theme = colorTheme;
        this.clickListener = ActionLambda4.INSTANCE;
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
        AdvertData advertData = (AdvertData) data;
        WidthImageView widthImageView = imageTextViewHolder.image;
        String str = advertData.content;
        ImageLoader imageLoader = ImageLoaders.get(widthImageView.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(widthImageView.getContext());
        builder.url = str;
        // The request goes to a CycRippleTarget wrapping the view rather than to the view itself,
        // and R.drawable.place_holder shows until the image is delivered.
        builder.target(new CycRippleTarget(widthImageView));
        builder.placeholder(R.drawable.place_holder);
        imageLoader.load(builder.build());
        TextView titleView = imageTextViewHolder.title;
        titleView.setText(advertData.name);
        titleView.setTextColor(this.theme.contentColor);
        // A new handler is made on every bind, so a click always carries the advert now shown on
        // this reused page.
        com.youth.banner.adapter.a_2 clickHandler = new com.youth.banner.adapter.a_2(1, this, advertData);
        imageTextViewHolder.image.setOnClickListener(clickHandler);
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the returned view becomes the holder's item view and the
        // banner attaches it itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_text, viewGroup, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // not found: if item_image exists but title does not, the message carries the resource
        // name of R.id.title.
        int missingId = R.id.item_image;
        WidthImageView widthImageView = (WidthImageView) DeviceFeatures.findView(viewInflate, R.id.item_image);
        if (widthImageView != null) {
            missingId = R.id.title;
            SingleLineTextView singleLineTextView = (SingleLineTextView) DeviceFeatures.findView(viewInflate, R.id.title);
            if (singleLineTextView != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                return new ImageTextViewHolder(new ItemBinding((ConstraintLayout) viewInflate, widthImageView, singleLineTextView, 0));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
        super.onViewRecycled(imageTextViewHolder);
        // Cancels the image request started in onBindView, so it does not keep loading into a view
        // that is about to show another advert.
        AppHelper.cancelImageLoad(imageTextViewHolder.image);
    }
}
