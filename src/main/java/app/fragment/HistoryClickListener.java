/*
 * Handles two kinds of click on SearchFragment2. Kind 0 opens a dialog titled to delete search
 * history; its cancel button does nothing and its confirm button is an ActionClickListener(1,
 * host). Any other kind reads the hot-search view model's current UiState and, on Success, opens
 * the AdvertData target chosen by reqType. FailResult, LoadingResult and Uninitialized states make
 * the click do nothing.
 */
package app.fragment;

import android.view.View;

import app.device.DeviceFeatures;
import app.download2.RequestRunner;
import app.fragment.collectors.FailResult;
import app.fragment.collectors.LoadingResult;
import app.fragment.collectors.Success;
import app.fragment.collectors.UiState;
import app.fragment.collectors.Uninitialized;
import app.network.model.AdvertData;
import app.player.info.ActionClickListener;

public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFragment2 host;

    public HistoryClickListener(SearchFragment2 searchFragment2, int i) {
        this.kind = i;
        this.host = searchFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                i.j_2 dialogBuilder = new i.j_2(this.host.V()).setTitle("删除历史记录");
                dialogBuilder.a.f = "确定删除历史记录吗？";
                dialogBuilder.a("取消", new NoopDialogListener(0));
                dialogBuilder.b("确定", new ActionClickListener(1, this.host));
                dialogBuilder.c();
                return;
            default:
                UiState uiState;
                AdvertData advertData;
                String str;
                String str2;
                // The state is read once at click time and not observed, so a click before loading
                // succeeds does nothing.
                uiState = (UiState) this.host.getSearchHotViewModel().state.getValue();
                if (!(uiState instanceof FailResult)) {
                    if (!(uiState instanceof LoadingResult)) {
                        if (uiState instanceof Success) {
                            advertData = (AdvertData) ((Success) uiState).value;
                            // reqType mapping: 0 opens by numeric id, 1 opens a web page titled
                            // with name, and 2 runs RequestRunner.launch on reqContent. 3 uses
                            // openInApp, and 4 opens a web page with reqContent as both title and
                            // address. Any other value throws NoWhenBranchMatchedException.
                            switch (advertData.reqType) {
                                case 0:
                                    // reqContent must hold a decimal integer here, for example
                                    // "123" gives id 123. Non-numeric text makes Integer.parseInt
                                    // throw NumberFormatException.
                                    DeviceFeatures.openById(Integer.parseInt(advertData.reqContent), null, view, advertData.name);
                                    return;
                                case 1:
                                    DeviceFeatures.openWebPage(view, advertData.name, advertData.reqContent);
                                    return;
                                case 2:
                                    RequestRunner.launch(view.getContext(), advertData.reqContent);
                                    return;
                                case 3:
                                    str = advertData.name;
                                    str2 = advertData.reqContent;
                                    DeviceFeatures.openInApp(view, str, str2);
                                    return;
                                case 4:
                                    str = advertData.reqContent;
                                    str2 = advertData.reqContent;
                                    DeviceFeatures.openWebPage(view, str, str2);
                                    return;
                                default:
                                    throw new kotlin.NoWhenBranchMatchedException();
                            }
                        } else if (!o5.h_2.s(uiState, Uninitialized.instance)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
