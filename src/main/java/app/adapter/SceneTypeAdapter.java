/*
 * Pager adapter that builds one CollectInfoFragment scene per integer type id in its current list,
 * passing the id in a Bundle under "typeId" that is stored in the fragment's field j.
 */
package app.adapter;

import android.os.Bundle;

import app.fragment.CollectInfoFragment;

import com.bytedance.scene.group.UserVisibleHintGroupScene;

public final class SceneTypeAdapter extends ScenePagerAdapter2 {
    public SceneTypeAdapter(com.bytedance.scene.group.b_2 groupScene, androidx.recyclerview.widget.z_2 diffCallback) {
        super(groupScene, diffCallback);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the position itself, so every position reports a different view type.
        return position;
    }

    @Override
    public final UserVisibleHintGroupScene createScene(int position) {
        int typeId = ((Number) getCurrentList().get(position)).intValue();
        CollectInfoFragment collectInfoFragment = new CollectInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        collectInfoFragment.j = bundle;
        return collectInfoFragment;
    }
}
