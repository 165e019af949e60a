/*
 * One click handler shared by LocalDownloadScene toolbar controls, with action choosing the
 * behavior. Action 0 passes DownloadFragment to the navigation scene's e0. Action 1 selects or
 * clears all rows. Action 2 builds a delete confirmation. Any other value sets selection mode.
 * Actions 1 and 2 do nothing when the adapter state passes the ClosableMode check, act when it
 * passes the BackMode check, and throw NoWhenBranchMatchedException for any other state. The
 * default action acts in both states.
 */
package app.download.scene;

import com.bytedance.scene.navigation.NavigationSceneGetter;
import android.view.View;
import app.adapter.FileAdapter;
import app.fragment.NoopDialogListener;
import app.player.info.ActionClickListener;
import top.calmetra.talnotia.adapter.multiple.BackMode;
import top.calmetra.talnotia.adapter.multiple.ViewState;
import top.calmetra.talnotia.adapter.multiple.ClosableMode;
import ui.j_2;
import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int action;
    public final LocalDownloadScene owner;

    public ToolbarActionListener(LocalDownloadScene localDownloadScene, int i) {
        this.action = i;
        this.owner = localDownloadScene;
    }

    @Override
    public final void onClick(View view) {
        BackMode backMode = BackMode.INSTANCE;
        ClosableMode closableMode = ClosableMode.INSTANCE;
        final LocalDownloadScene owner = this.owner;
        switch (this.action) {
            case 0:
                NavigationSceneGetter.requireNavigationScene(owner).e0(DownloadFragment.class, null, null);
                break;
            case 1:
                ViewState state2 = owner.adapter.getState();
                if (!o5.h_2.s(state2, closableMode)) {
                    if (!o5.h_2.s(state2, backMode)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    final FileAdapter fileAdapter = owner.adapter;
                    // Toggle between selecting every item and clearing the selection
                    if (fileAdapter.getSelectedIds().size() == fileAdapter.getItemCount()) {
                        // A full selection is detected by count alone, so this test assumes
                        // selectedIds holds only ids that are in the current list.
                        fileAdapter.getSelectedIds().clear();
                        // Every row from 0 to itemCount is marked changed, so each row rebinds
                        // against the new selection.
                        fileAdapter.notifyItemRangeChanged(0, fileAdapter.getItemCount());
                        // The list filter receives an empty list, matching the cleared selection.
                        fileAdapter.getListFilter().invoke(java.util.Collections.emptyList());
                        break;
                    } else {
                        Iterable iterable = (Iterable) fileAdapter.getCurrentList();
                        ArrayList arrayList = new ArrayList(l5.l_2.n0(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            // Each row's id is collected, and every entry in the current list must
                            // be a UiLocalItem or the cast throws.
                            arrayList.add(Integer.valueOf(((UiLocalItem) it.next()).getId()));
                        }
                        fileAdapter.getSelectedIds().addAll(arrayList);
                        // The rows are refreshed before the filter call, the same order as in the
                        // clearing branch.
                        fileAdapter.notifyItemRangeChanged(0, fileAdapter.getItemCount());
                        // The bottom bar learns the new selection as after a row tap (FileAdapter.onRowClick).
                        fileAdapter.getListFilter().invoke(fileAdapter.getCurrentList());
                        break;
                    }
                }
                break;
            case 2:
                ViewState state22 = owner.adapter.getState();
                if (!o5.h_2.s(state22, closableMode)) {
                    if (!o5.h_2.s(state22, backMode)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The title and message ask whether to delete these tasks. The cancel label
                    // gets NoopDialogListener(4), and the confirm label gets an
                    // ActionClickListener with code 3 and the scene.
                    j_2 j_2Var = new j_2(owner.V()).setTitle("删除任务");
                    j_2Var.a.f = "确定删除这些任务吗？";
                    j_2Var.a("取消", new NoopDialogListener(4));
                    j_2Var.b("确定", new ActionClickListener(3, owner));
                    j_2Var.c();
                    break;
                }
                break;
            default:
                ViewState state23 = owner.adapter.getState();
                // Here the ClosableMode branch passes true and the BackMode branch passes false.
                if (o5.h_2.s(state23, closableMode)) {
                    FileAdapter fileAdapter2 = owner.adapter;
                    fileAdapter2.setSelectionMode(true);
                    break;
                } else if (o5.h_2.s(state23, backMode)) {
                    FileAdapter fileAdapter3 = owner.adapter;
                    fileAdapter3.setSelectionMode(false);
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }
}
