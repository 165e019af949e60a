package app.paging2;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScenePagerSwitcher;

/**
 * Watches a scene pager's adapter: after any change of its items the page the pager shows is made
 * the visible scene again (the same page is applied anew).
 */
public final class SceneDataObserver extends RecyclerView.AdapterDataObserver {
    public final ScenePagerSwitcher switcher;

    public SceneDataObserver(ScenePagerSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onChanged() {
        switcher.updateVisibleScene(true);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
