/*
 * Keeps an ordered list of pause checks chosen by the constructor mode; modes 1 and 2 leave it
 * empty.
 */
package download.pause;

import java.util.ArrayList;

public final class PauseCheckRegistry {

  public static PauseCheckRegistry instance;
  public final ArrayList checks;

  public PauseCheckRegistry(int i) {
    if (i != 1) {
      if (i != 2) {
        ArrayList arrayList = new ArrayList();
        this.checks = arrayList;
        // Any other mode fills it in this order: mistaken-click, Wi-Fi reservation,
        // download-percent and APK-size checks.
        arrayList.add(new PauseOptimiseChecker(2));
        arrayList.add(new PauseReserveWifiCheck());
        arrayList.add(new PauseOptimiseChecker(1));
        arrayList.add(new PauseOptimiseChecker(0));
        return;
      }
      this.checks = new ArrayList();
      return;
    }
    this.checks = new ArrayList();
  }
}
