/*
 * Turns a list of numeric type ids into pager pages: the page at a position gets a new
 * SearchFragment3 whose bundle carries that position's id under "typeId".
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.z_2;

import com.bytedance.scene.group.b_2;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

import app.fragment.SearchFragment3;

public final class TypedSceneAdapter extends ScenePagerAdapter2 {

  @Override
  public final int getItemViewType(int position) {
    // 每个页面的 view type 即其 position
    int itemViewType;
    // A distinct view type per position keeps RecyclerView from reusing one page's holder for
    // another page.
    itemViewType = position;
    return itemViewType;
  }

  @NonNull
  @Override
  public final UserVisibleHintGroupScene createScene(int position) {
    // List entries may be any Number; intValue truncates fractional values.
    int typeId = ((Number) getCurrentList().get(position)).intValue();
    SearchFragment3 fragment3 = new SearchFragment3();
    Bundle bundle = new Bundle();
    bundle.putInt("typeId", typeId);
    fragment3.j = bundle;
    return fragment3;
  }

  public TypedSceneAdapter(@NonNull b_2 sceneManager,
                           @NonNull z_2 diffCallback) {
    super(sceneManager, diffCallback);
  }
}
