/*
 * When the home banner selects a page, loads that page's entry from HomePage.items into the app
 * bar background image, with a BlurTransformation built from the page's context and 120. Scroll
 * callbacks are left empty; only selection matters.
 */
package app.fragment;

import com.youth.banner.listener.OnPageChangeListener;

import app.binding.HomeBinding;
import top.calmetra.talnotia.widget.FadingImageView;

public final class BannerPageListener implements OnPageChangeListener {
    public final HomePage host;

    public BannerPageListener(HomePage homePage) {
        this.host = homePage;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        HomePage homePage = this.host;
        HomeBinding homePageBinding = (HomeBinding) homePage.requireBinding();
        // Position i indexes items directly. Banner pages and items must stay in the same order
        // and count, or get throws IndexOutOfBoundsException.
        Object data = homePage.items.get(i);
        FadingImageView bannerImage = homePageBinding.appBarBackground;
        I1.o_2 imageLoader = I1.a_2.a(bannerImage.getContext());
        S1.h_2 requestBuilder = new S1.h_2(bannerImage.getContext());
        requestBuilder.c = data;
        requestBuilder.d(bannerImage);
        requestBuilder.m = D5.y_2.a1(l5.k_2.S0(new coil.transform.Transformation[]{new app.image.blur.BlurTransformation(homePage.V(), 120)}));
        // The built request is handed to the loader created from the image's context, so each
        // selection starts a new load into bannerImage.
        imageLoader.b(requestBuilder.a());
    }
}
