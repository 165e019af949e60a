/*
 * Pager adapter whose items are integer ids: each page's scene is a new CategoryFragment2 whose
 * argument bundle holds the page position under "index" and that item's id under "id".
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.z_2;

import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.bytedance.scene.group.b_2;

import app.fragment.CategoryFragment2;

public final class ScenePagerAdapter extends ScenePagerAdapter2 {

    public ScenePagerAdapter(b_2 sceneGroup, z_2 diffReference) {
        super(sceneGroup, diffReference);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands one page's holder to
        // another position.
        return position;
    }

    @NonNull
    @Override
    public final UserVisibleHintGroupScene createScene(int position) {
        // Items must be Numbers, or this cast throws.
        int id = ((Number) getItems().get(position)).intValue();
        var fragment = new CategoryFragment2();
        var bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putInt("id", id);
        fragment.j = bundle;
        return fragment;
    }
}
