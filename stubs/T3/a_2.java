// Stand-in for the ad SDK's context check interface (ttdownloader internals, which no registry serves).
package T3;

import android.content.Context;

public interface a_2 {
    boolean h(Context context);
}
