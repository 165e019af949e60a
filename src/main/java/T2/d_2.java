package T2;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Hands on to com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener under the
 * shrunk name the code uses: a = onOffsetChanged.
 */
public interface d_2 extends AppBarLayout.OnOffsetChangedListener {

    void a(AppBarLayout appBarLayout, int verticalOffset);

    @Override
    default void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        a(appBarLayout, verticalOffset);
    }
}
