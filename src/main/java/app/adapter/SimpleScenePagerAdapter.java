/*
 * Pager adapter that creates a new RankFragment for each page, passing only the position under
 * "index" in its arguments; it never reads the item at that position.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.z_2;

import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.bytedance.scene.group.b_2;

import app.fragment.RankFragment;

public final class SimpleScenePagerAdapter extends ScenePagerAdapter2 {

    public SimpleScenePagerAdapter(b_2 sceneGroup, z_2 diffReference) {
        super(sceneGroup, diffReference);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between pages.
        return position;
    }

    @NonNull
    @Override
    public final UserVisibleHintGroupScene createScene(int position) {
        RankFragment fragment = new RankFragment();
        var bundle = new Bundle();
        bundle.putInt("index", position);
        fragment.j = bundle;
        return fragment;
    }
}
