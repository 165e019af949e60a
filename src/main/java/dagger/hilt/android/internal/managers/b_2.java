package dagger.hilt.android.internal.managers;

import android.app.Activity;

/**
 * Hands on to dagger.hilt.android.internal.managers.ActivityComponentManager under the shrunk name
 * the code uses: a = generatedComponent.
 */
public final class b_2 extends ActivityComponentManager {

    public b_2(Activity activity) {
        super(activity);
    }

    public final Object a() {
        return generatedComponent();
    }
}
