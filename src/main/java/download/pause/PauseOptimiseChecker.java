/*
 * Decides whether a download task pauses, using one of three rules chosen by the constructor
 * argument: 0 for a small APK, 1 for a download past a percent threshold, and any other value for
 * a click too soon after the last one. Each rule reads its switch and threshold from the task's
 * settings and returns true only when it acts. The size and percent rules set a flag on the task
 * after showing their dialog, and they skip the task while that flag is set.
 */
package download.pause;

import dialog.PauseDialogHelper;
import app.download.task.DownloadInfo;
import app.download3.AdManager;
import app.media.MediaServiceHub;
import progress.InstallPermissionChecker;
import app.settings.SettingsStore;
import tasks.DownloadTask2;
import text.StringJoin;
import app.logging.FlowUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class PauseOptimiseChecker implements PauseCheck {

  public final int type;

  public PauseOptimiseChecker(int i) {
    this.type = i;
  }

  @Override
  public final boolean shouldPause(int fallbackInt, DownloadTask2 instance) {
    int type = this.type;
    if (type != 0) {
      if (type != 1) {
        if (SettingsStore.getConfig2(instance.extraSettings).getInt(
            "pause_optimise_mistake_click_interval_switch", 0) == 1) {
          long j = instance.lastClickTime;
          // Elapsed milliseconds since the last click are compared inclusively with the interval
          // setting; with the default of 300, a click 200 ms later reports mistake_click and
          // pauses.
          if (System.currentTimeMillis() - j <= SettingsStore.getConfig2(
              instance.extraSettings).getInt(
              "pause_optimise_mistake_click_interval", 300)) {
            JSONObject jSONObject = new JSONObject();
            try {
              jSONObject.putOpt("pause_optimise_type", "mistake_click");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            MediaServiceHub.sendUnityEvent("pause_optimise", jSONObject, instance);
            return true;
          }
        }
      } else {
        if (!instance.percentTipShown
            && FlowUtils.getSettings(instance).getInt("pause_optimise_download_percent_switch", 0) == 1
            && instance.pauseEnabled) {
          AdManager adManagerInstance = AdManager.getInstance(null);
          String str = instance.taskKey;
          adManagerInstance.getClass();
          DownloadInfo info = AdManager.getByName(str);
          if (info != null) {
            long downloaded = info.getDownloadedBytes();
            long total = info.totalBytes;
            // Both sizes must be positive, which also rules out dividing by zero.
            if (downloaded > 0 && total > 0) {
              // The raw percent is truncated before the status adjustment: 512 of 1000 bytes gives
              // 51, just above the default threshold of 50.
              int adjustPercent = InstallPermissionChecker.adjustPercent(info.getStatus(),
                  (int) ((downloaded * 100) / total));
              if (adjustPercent > SettingsStore.getConfig2(instance.extraSettings)
                  .getInt("pause_optimise_download_percent", 50)) {
                PauseDialogHelper.show(instance, 7,
                    String.format("已下载%s%%，即将下载完成，是否继续下载？", adjustPercent), "继续", "暂停");
                instance.percentTipShown = true;
                return true;
              }
            }
          }
        }
      }
    } else {
      if (instance.apkSizeTipShown
          || FlowUtils.getSettings(instance).getInt("pause_optimise_apk_size_switch", 0) != 1
          || !instance.pauseEnabled) {
        return false;
      }
      AdManager adManagerInstance2 = AdManager.getInstance(null);
      String str2 = instance.taskKey;
      adManagerInstance2.getClass();
      DownloadInfo info2 = AdManager.getByName(str2);
      if (info2 != null) {
        long remaining = InstallPermissionChecker.getRemainingSize(info2.getStatus(),
            info2.getDownloadedBytes(), info2.totalBytes);
        long jD = info2.totalBytes;
        // The limit is the setting times 1,048,576, so the default of 100 admits totals up to
        // 104,857,600 bytes.
        if (remaining > 0 && jD > 0
            && jD <= SettingsStore.getConfig2(instance.extraSettings).getInt(
            "pause_optimise_apk_size", 100) * 1024 * 1024) {
          long j2 = jD - remaining;
          NumberFormat decimalFormat = new DecimalFormat("0.00");
          // Whole units truncate, so 1,572,864 bytes gives 1 with an M suffix; under 1,048,576
          // bytes two decimals are used, so 524,288 bytes gives 0.50M.
          String size = j2 >= 1073741824L
              ? StringJoin.join(new StringBuilder(), j2 / 1073741824L, "G")
              : j2 >= 1048576L
                  ? StringJoin.join(new StringBuilder(), j2 / 1048576L, "M")
                  : decimalFormat.format(j2 / 1048576.0f) + "M";
          PauseDialogHelper.show(instance, 8, String.format("该下载任务仅需%s，即将下载完成，是否继续下载？", size), "继续", "暂停");
          instance.apkSizeTipShown = true;
          return true;
        }
      }
    }
    return false;
  }
}
