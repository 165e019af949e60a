/*
 * On each page selection of the rank pager, moves the tab selection to the same index. It then
 * loads the matching getItems() entry into the toolbar image with a BlurTransformation built from
 * the fragment's context and 10.
 */
package app.fragment;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.RankBinding;

public final class ImagePageListener extends ViewPager2.OnPageChangeCallback {
    public final RankFragment2 host;

    public ImagePageListener(RankFragment2 rankFragment) {
        this.host = rankFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        RankFragment2 rankFragment = this.host;
        ((RankBinding) rankFragment.getBinding()).tabs.setSelectedIndex(i);
        RankBinding rankBinding = (RankBinding) rankFragment.getBinding();
        // Index i must be valid for items (each rank list's first image), so the pager pages and
        // items have to stay aligned.
        Object data = rankFragment.getItems().get(i);
        ImageView cover = rankBinding.toolbarImage;
        I1.o_2 imageLoader = I1.a_2.a(cover.getContext());
        S1.h_2 requestBuilder = new S1.h_2(cover.getContext());
        requestBuilder.c = data;
        requestBuilder.d(cover);
        // This listener passes 10 where the home banner listener passes 120; the value is the only
        // difference between the two blur requests.
        requestBuilder.m = D5.y_2.a1(l5.k_2.S0(new coil.transform.Transformation[]{new app.image.blur.BlurTransformation(rankFragment.V(), 10)}));
        imageLoader.b(requestBuilder.a());
    }
}
