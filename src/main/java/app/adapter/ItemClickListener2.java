/*
 * One click handler shared by several list adapters. The action number given at construction
 * chooses the branch that runs, and the three Object slots carry that branch's adapter, holder and
 * item in a per-branch order, cast back on every click. Most branches move a SelectableAdapter's
 * selection and report it through its select listener. They do this either through
 * setSelectedPosition or by writing selectedPosition and previousPosition and redrawing both rows.
 * Some track a layout position, others an item id that is mapped back to a row index by linear
 * search. Branch 2 starts a transition for a history entry, and branch 8 passes the choice to a
 * FilterAdapter.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import app.model.Series;
import app.model2.FromData;
import app.model2.HistoryVideoItemData;
import top.calmetra.talnotia.widget.HeightImageView;
import app.device.DeviceFeatures;
import app.player.video.TaskItem;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Chooses the onClick branch; first, second and third must have the types that branch casts
     * to, or the click fails with ClassCastException.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickListener2(int action, Object first, Object second, Object third) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (action) {
            case 0:
                SelectableAdapter selectableAdapter = (SelectableAdapter) first;
                ImageViewHolder imageViewHolder = (ImageViewHolder) second;
                String value = (String) third;
                // Clicking the row that is already selected does nothing; otherwise the string is
                // reported first, then setSelectedPosition receives the row's current layout
                // position.
                if (selectableAdapter.selectedPosition != imageViewHolder.getLayoutPosition()) {
                    selectableAdapter.getSelectListener().invoke(value);
                    selectableAdapter.setSelectedPosition(imageViewHolder.getLayoutPosition());
                    return;
                }
                return;
            case 1:
                SelectableAdapter selectableAdapter2 = (SelectableAdapter) first;
                ImageHolder imageHolder = (ImageHolder) second;
                String value2 = (String) third;
                if (selectableAdapter2.selectedPosition != imageHolder.getLayoutPosition()) {
                    selectableAdapter2.getSelectListener().invoke(value2);
                    int selectedPosition2 = imageHolder.getLayoutPosition();
                    if (selectableAdapter2.selectedPosition != selectedPosition2) {
                        // previousPosition is saved before selectedPosition is overwritten, so
                        // both rows get redrawn: with row 2 selected, a click on row 5 gives
                        // previous=2 and selected=5, and rows 5 and 2 are notified.
                        selectableAdapter2.previousPosition = selectableAdapter2.selectedPosition;
                        selectableAdapter2.selectedPosition = selectedPosition2;
                        selectableAdapter2.notifyItemChanged(selectableAdapter2.selectedPosition);
                        selectableAdapter2.notifyItemChanged(selectableAdapter2.previousPosition);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LinearLayout linearLayout = (LinearLayout) first;
                HistoryVideoItemData historyVideoItemData = (HistoryVideoItemData) second;
                // Passes the entry's vodId and name, the row layout and the drawable currently
                // shown by the cover image to DeviceFeatures.bindTransition; there is no selection
                // state here.
                DeviceFeatures.bindTransition(historyVideoItemData.vodId, ((HeightImageView) ((ViewHolder2) third).binding.cover).getDrawable(), linearLayout, historyVideoItemData.name);
                return;
            case 3:
                SelectableAdapter selectableAdapter3 = (SelectableAdapter) first;
                TaskItem downloadTaskItem = (TaskItem) second;
                TextViewHolder textViewHolder = (TextViewHolder) third;
                // In this branch selectedPosition holds a TaskItem id, not a row index, so the
                // guard compares ids and the listener receives the id.
                if ((selectableAdapter3.selectedPosition != downloadTaskItem.id)) {
                    textViewHolder.itemView.setSelected(true);
                    selectableAdapter3.getSelectListener().invoke(downloadTaskItem.id);
                    selectableAdapter3.previousPosition = selectableAdapter3.selectedPosition;
                    selectableAdapter3.selectedPosition = downloadTaskItem.id;
                    Iterator<TaskItem> selectedIterator3 = ((List<TaskItem>) selectableAdapter3.getItems()).iterator();
                    // Linear search that turns the new id into its row index, or -1 when no item
                    // has it. Example: item ids [7, 3, 9] with 7 selected; a click on id 9
                    // notifies index 2, then the search below finds the previous id 7 at index 0.
                    int selectedIndex3 = 0;
                    while (true) {
                        if (selectedIterator3.hasNext()) {
                            if (selectedIterator3.next().id == selectableAdapter3.selectedPosition) {
                                break;
                            } else {
                                selectedIndex3++;
                            }
                        } else {
                            selectedIndex3 = -1;
                            break;
                        }
                    }
                    selectableAdapter3.notifyItemChanged(selectedIndex3);
                    // Same search for the id that was selected before the click; an id missing
                    // from the list leaves the index at -1.
                    Iterator<TaskItem> previousIterator3 = ((List<TaskItem>) selectableAdapter3.getItems()).iterator();
                    int previousIndex3 = 0;
                    while (true) {
                        if (previousIterator3.hasNext()) {
                            if (previousIterator3.next().id == selectableAdapter3.previousPosition) {
                                break;
                            } else {
                                previousIndex3++;
                            }
                        } else {
                            previousIndex3 = -1;
                            break;
                        }
                    }
                    selectableAdapter3.notifyItemChanged(previousIndex3);
                    return;
                }
                return;
            // Kind 4 (a tab row's click: TabAdapter sets its own listener, nothing makes this kind) is left out.
            // There is no already-selected check. Every click reports fromData.code and sets the
            // selection.
            case 5:
                BindingViewHolder bindingViewHolder = (BindingViewHolder) first;
                SelectableAdapter selectableAdapter4 = (SelectableAdapter) second;
                FromData fromData = (FromData) third;
                int defaultType = BindingViewHolder.DEFAULT_TYPE;
                // Marks the row view selected, reports the entry's code, then records the row's
                // layout position through setSelectedPosition.
                bindingViewHolder.itemView.setSelected(true);
                selectableAdapter4.getSelectListener().invoke(fromData.code);
                selectableAdapter4.setSelectedPosition(bindingViewHolder.getLayoutPosition());
                return;
            case 6:
                SelectableAdapter selectableAdapter5 = (SelectableAdapter) first;
                SingleLineTextHolderA singleLineTextHolderA = (SingleLineTextHolderA) second;
                String value6 = (String) third;
                if (selectableAdapter5.selectedPosition != singleLineTextHolderA.getLayoutPosition()) {
                    singleLineTextHolderA.itemView.setSelected(true);
                    selectableAdapter5.previousPosition = selectableAdapter5.selectedPosition;
                    // Unlike branch 1, the selection fields are updated before the listener runs.
                    selectableAdapter5.selectedPosition = singleLineTextHolderA.getLayoutPosition();
                    Function1 selectListener = selectableAdapter5.getSelectListener();
                    // 第一项表示不选择
                    selectListener.invoke(singleLineTextHolderA.getLayoutPosition() == 0 ? null : value6);
                    selectableAdapter5.notifyItemChanged(selectableAdapter5.selectedPosition);
                    selectableAdapter5.notifyItemChanged(selectableAdapter5.previousPosition);
                    return;
                }
                return;
            case 7:
                SelectableAdapter selectableAdapter6 = (SelectableAdapter) first;
                Integer selectedValue = (Integer) second;
                SingleLineTextHolderB singleLineTextHolderB = (SingleLineTextHolderB) third;
                // A null value always passes this guard; otherwise, as in branch 3,
                // selectedPosition stores the clicked value itself rather than a row index.
                if ((selectedValue == null || selectableAdapter6.selectedPosition != selectedValue.intValue())) {
                    singleLineTextHolderB.itemView.setSelected(true);
                    selectableAdapter6.getSelectListener().invoke(selectedValue);
                    selectableAdapter6.previousPosition = selectableAdapter6.selectedPosition;
                    selectableAdapter6.selectedPosition = selectedValue;
                    Iterator<Integer> selectedIterator7 = ((List<Integer>) selectableAdapter6.getItems()).iterator();
                    int selectedIndex7 = 0;
                    while (true) {
                        if (selectedIterator7.hasNext()) {
                            Integer current = selectedIterator7.next();
                            int currentId = selectableAdapter6.selectedPosition;
                            // Null list entries never match, so they only move the index forward.
                            if ((current == null || current.intValue() != currentId)) {
                                selectedIndex7++;
                            } else {
                                break;
                            }
                        } else {
                            selectedIndex7 = -1;
                            break;
                        }
                    }
                    selectableAdapter6.notifyItemChanged(selectedIndex7);
                    Iterator<Integer> previousIterator7 = ((List<Integer>) selectableAdapter6.getItems()).iterator();
                    int previousIndex7 = 0;
                    while (true) {
                        if (previousIterator7.hasNext()) {
                            Integer candidate = previousIterator7.next();
                            int previousId = selectableAdapter6.previousPosition;
                            if ((candidate == null || candidate.intValue() != previousId)) {
                                previousIndex7++;
                            } else {
                                break;
                            }
                        } else {
                            previousIndex7 = -1;
                            break;
                        }
                    }
                    selectableAdapter6.notifyItemChanged(previousIndex7);
                    return;
                }
                return;
            case 8:
                FilterAdapter filterAdapter = (FilterAdapter) first;
                Series series = (Series) second;
                SingleLineTextHolderD singleLineTextHolderD = (SingleLineTextHolderD) third;
                // Only a series whose id differs from the current selection reaches select; the
                // row view is marked selected before that call.
                if (filterAdapter.selectedPosition != series.id) {
                    singleLineTextHolderD.itemView.setSelected(true);
                    filterAdapter.select(series.id);
                    return;
                }
                return;
            default:
                // Every action not handled above, including 4, ends here: the same steps as branch
                // 5, with a TitleHolder supplying the layout position.
                TitleHolder titleHolder = (TitleHolder) first;
                SelectableAdapter selectableAdapter7 = (SelectableAdapter) second;
                FromData fromData2 = (FromData) third;
                titleHolder.itemView.setSelected(true);
                selectableAdapter7.getSelectListener().invoke(fromData2.code);
                selectableAdapter7.setSelectedPosition(titleHolder.getLayoutPosition());
                return;
        }
    }
}
