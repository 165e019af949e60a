/*
 * Pairs each pager page with a cached scene placed inside the page's container view.
 * onBindViewHolder records which container id belongs to which itemId in containerIds and creates
 * the page's scene through createScene once per position. onViewAttachedToWindow hands that cached
 * scene to sceneManager through attachScene. onViewRecycled finds the item by its container id and
 * drops both the scene and the mapping through detachScene. Stable ids are forced on and getItemId
 * returns the position, so itemId and position key the same cache entries.
 * onAttachedToRecyclerView must run before any scene is attached, because it creates the
 * ScenePagerSwitcher that attachScene notifies.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.scene.group.b_2;
import com.bytedance.scene.group.UserVisibleHintGroupScene;

import java.util.WeakHashMap;

import app.ui.callback.RecyclerViewAdapter;
import app.scene.compat.ViewUtils;
import androidx.core.view.ViewCompat;
import app.paging2.SceneDataObserver;

/**
 * 以 scene 作为页面的 ViewPager2 适配器：每个 item 对应一个容器视图，scene 被添加到该容器中。
 */
public abstract class ScenePagerAdapter2 extends RecyclerViewAdapter {
  public final b_2 sceneManager;

  /**
   * Keyed by position, which equals itemId; filled in onBindViewHolder and emptied per entry by
   * detachScene, and attachScene throws when the entry is missing.
   */
  public final LongSparseArray<UserVisibleHintGroupScene> sceneCache;
  /**
   * Maps itemId to container view id; itemForViewHolder reads it in reverse and requires each
   * container id to appear at most once.
   */
  public final LongSparseArray<Integer> containerIds;
  /**
   * Null until onAttachedToRecyclerView and again after onDetachedFromRecyclerView.
   */
  public ScenePagerSwitcher pagerAttachment;

  /**
   * @param sceneManager scene 管理器
   * @param diffCallback 交给父类适配器的回调
   */
  public ScenePagerAdapter2(b_2 sceneManager, z_2 diffCallback) {
    super(diffCallback);
    this.sceneManager = sceneManager;
    this.sceneCache = new LongSparseArray<>();
    // itemId 到容器视图 id 的映射
    this.containerIds = new LongSparseArray<>();
    // Goes to super because this class's own setHasStableIds override throws.
    super.setHasStableIds(true);
  }

  /**
   * itemId 即 position。
   */
  @Override
  public final long getItemId(int position) {
    return position;
  }

  public final void reset() {
  }

  /**
   * 通过容器视图 id 获取其绑定的 itemId
   */
  public final @Nullable Long itemForViewHolder(int viewHolderId) {
    // Scans every mapping and returns null for an unbound container. Example: with {0→101, 1→102},
    // looking up 102 gives 1.
    Long result = null;
    for (int ii = 0; ii < containerIds.size(); ii++) {
      if (containerIds.valueAt(ii) == viewHolderId) {
        if (result != null) {
          throw new IllegalStateException(
              "Design assumption violated: a ViewHolder can only be bound to one item at a time."
          );
        }
        result = containerIds.keyAt(ii);
      }
    }
    return result;
  }

  /**
   * 把缓存的 scene 添加到 holder 的容器中
   *
   * @param holder 将要/已经 attached 的 holder
   */
  public final void attachScene(@NonNull ContainerHolder holder) {
    // 获取缓存的 UserVisibleHintGroupScene
    UserVisibleHintGroupScene scene = sceneCache.get(holder.getItemId());
    if (scene == null) {
      throw new IllegalStateException("Design assumption violated.");
    }

    sceneManager.Y(holder.getContainer().getId(),
        scene, "f" + holder.getItemId());

    scene.n0(false);
    // 更新当前显示的 scene
    pagerAttachment.updateVisibleScene(false);
  }

  /**
   * 移除 itemId 对应的 scene 并清除其缓存
   *
   * @param itemId item id
   */
  public final void detachScene(long itemId) {
    // 获取缓存的 scene
    UserVisibleHintGroupScene scene = sceneCache.get(itemId);
    if (scene == null) {
      // 不存在则不用处理
      return;
    }
    // 仅在已添加时移除
    if (sceneManager.g0(scene)) {
      sceneManager.k0(scene, b_2.s);
    }
    // 移除缓存的 scene
    sceneCache.remove(itemId);
  }

  @Override
  public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    // The page callback and the data observer are kept on the switcher so that detaching can
    // unregister the very same instances.
    ScenePagerSwitcher switcher = new ScenePagerSwitcher(this);
    pagerAttachment = switcher;
    switcher.viewPager = ScenePagerSwitcher.getViewPager(recyclerView);
    switcher.pageChangeCallback = new PageScrollCallback(switcher);
    switcher.viewPager.registerOnPageChangeCallback(switcher.pageChangeCallback);
    registerAdapterDataObserver(switcher.sceneRegistry = new SceneDataObserver(switcher));
  }

  @Override
  public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    ScenePagerSwitcher switcher = pagerAttachment;
    ViewPager2 viewPager = ScenePagerSwitcher.getViewPager(recyclerView);
    viewPager.unregisterOnPageChangeCallback(switcher.pageChangeCallback);
    switcher.adapter.unregisterAdapterDataObserver(switcher.sceneRegistry);
    switcher.viewPager = null;
    pagerAttachment = null;
  }

  /**
   * 始终返回 true，让 RecyclerView 照常回收该 ViewHolder。
   */
  @Override
  public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
    return true;
  }

  @Override
  public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Runs on every attach, so a page that comes back into the window gets its cached scene handed
    // to the manager again.
    attachScene((ContainerHolder) holder);
  }

  @Override
  public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    // 移除容器与 scene 的映射缓存
    Long itemId = itemForViewHolder(
        ((ContainerHolder) holder).getContainer().getId()
    );
    // Null means the container has no mapping and there is nothing to release.
    if (itemId != null) {
      detachScene(itemId);
      containerIds.remove(itemId);
    }
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                     int viewType) {
    int defaultType = ContainerHolder.VIEW_TYPE;
    return ViewUtils.createPlaceholderView(parent);
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ContainerHolder containerHolder = (ContainerHolder) holder;
    long itemId = containerHolder.getItemId();
    int viewHolderId = containerHolder.getContainer().getId();
    // {{ 容器已绑定其他 item 时，移除原来的 scene 和映射
    Long oldItemId = itemForViewHolder(viewHolderId);
    // oldItemId is unboxed here, so the check compares by value. Example: container 101 bound to
    // item 2 and now bound to item 5 detaches scene 2, removes mapping 2, then puts 5→101.
    if (oldItemId != null && oldItemId != itemId) {
      detachScene(oldItemId);
      containerIds.remove(oldItemId);
    }
    containerIds.put(itemId, viewHolderId);
    // }}

    // {{ 根据 position 缓存 scene
    if (sceneCache.indexOfKey(position) < 0) {
      UserVisibleHintGroupScene scene = createScene(position);
      scene.n0(false);
      sceneCache.put(position, scene);
    }
    // }}

    FrameLayout container = containerHolder.getContainer();
    // When the container is not in a window, nothing more happens here; onViewAttachedToWindow
    // attaches the scene later.
    if (ViewCompat.isAttachedToWindow(container)) {
      if (container.getParent() != null) {
        throw new IllegalStateException("Design assumption violated.");
      }
      // 容器尚无父视图，等布局变化时再关联 scene
      container.addOnLayoutChangeListener(new LayoutChangeListener(
          container,
          this,
          containerHolder,
          1
      ));
    }
  }

  @Override
  public final void setHasStableIds(boolean hasStableIds) {
    // Always throws, so callers cannot switch stable ids off; the constructor sets the flag
    // through super.
    throw new UnsupportedOperationException(
        "Stable Ids are required for the adapter to function properly, "
            + "and the adapter takes care of setting the flag."
    );
  }

  /**
   * 返回 position 对应页面的 scene
   */
  public abstract UserVisibleHintGroupScene createScene(int position);
}
