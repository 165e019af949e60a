/*
 * Receives item lists from a flow and updates LocalDownloadScene views, with action choosing the
 * job. Action 0 switches the state container: a non-empty list passes a CallbackAdapter, and an
 * empty one shows the scene's emptyState. Any other action toggles the action text and submits the
 * list to the scene's adapter. emit casts each value to List and routes it through collectItems,
 * which does its work at once and returns Unit.
 */
package app.download.scene;

import app.binding.LocalDownloadBinding;
import app.comment.CallbackAdapter;
import com.zy.multistatepage.MultiStateContainer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Collection;
import java.util.List;

public final class ItemsCollector implements FlowCollector {
    public final int action;
    public final LocalDownloadScene owner;

    public ItemsCollector(LocalDownloadScene localDownloadScene, int i) {
        this.action = i;
        this.owner = localDownloadScene;
    }

    public final Object collectItems(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                if (!((Collection) list).isEmpty()) {
                    LocalDownloadBinding binding = (LocalDownloadBinding) this.owner.requireBinding();
                    app.fragment.EmptyConsumer appComponent = app.fragment.EmptyConsumer.INSTANCE;
                    // The CallbackAdapter is built with code 17 and the shared EmptyConsumer
                    // instance.
                    binding.stateContainer.a(new CallbackAdapter(17, appComponent));
                } else {
                    MultiStateContainer.c(((LocalDownloadBinding) this.owner.requireBinding()).stateContainer, this.owner.emptyState);
                }
                return unit;
            default:
                ((LocalDownloadBinding) this.owner.requireBinding()).actionText.setVisibility(list.isEmpty() ? 8 : 0);
                this.owner.adapter.submitList(list);
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches make the same call, because the real split on action happens inside
        // collectItems.
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                collectItems((List) obj, continuation);
                return unit;
            default:
                collectItems((List) obj, continuation);
                return unit;
        }
    }
}
