/*
 * Shows a Wi-Fi reservation dialog and requests a pause when the task's pause_reserve_on_wifi
 * switch is 1, pausing is enabled, the connection check on fallbackInt passes and the context is
 * not blocked. Once the download info is found, the switch state is reported as an event before
 * any of those checks.
 */
package download.pause;

import config.Constants;
import dialog.PauseDialogHelper;
import app.download.task.DownloadInfo;
import app.download4.AdGlobals;
import log.EventLogger;
import app.download3.AdManager;
import app.media.MediaServiceHub;
import monitor.Logger2;
import tasks.DownloadTask2;
import app.logging.FlowUtils;

import org.json.JSONObject;

public final class PauseReserveWifiCheck implements PauseCheck {

  @Override
  public final boolean shouldPause(int fallbackInt, DownloadTask2 instance) {
    AdManager adManagerInstance = AdManager.getInstance(null);
    String str = instance.taskKey;
    adManagerInstance.getClass();
    DownloadInfo info = AdManager.getByName(str);
    EventLogger logger = Logger2.logger;
    boolean z = false;
    // Missing download info is logged, and the method neither reports an event nor pauses.
    if (info == null) {
      logger.log(true, "tryReverseWifi info null");
      return false;
    }
    info.getStatus();
    boolean z2 = FlowUtils.getSettings(instance).getInt("pause_reserve_on_wifi", 0) == 1
        && instance.pauseEnabled;
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.putOpt("switch_status", z2 ? 1 : 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    MediaServiceHub.sendUnityEvent("pause_reserve_wifi_switch_status", jSONObject, instance);
    if (!z2
        || !FlowUtils.isConnectedTo(fallbackInt)
        || Constants.isBlocked(AdGlobals.getContext())) {
      return false;
    }
    info.refresh();
    int i = 0;
    try {
      // A failed read leaves 0, whose clear low bit lets the dialog show.
      i = info.extraJson.optInt("pause_reserve_on_wifi", 0);
    } catch (Exception e2) {
    }
    // Lowest bit set means the reservation was already offered
    if ((i & 1) <= 0) {
      PauseDialogHelper.show(instance, 5, "", "", "");
      z = true;
    }
    return z;
  }
}
