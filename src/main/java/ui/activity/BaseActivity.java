/*
 * Abstract Activity base that adds nothing to the platform Activity.
 */
package ui.activity;

import android.app.Activity;

public abstract class BaseActivity extends Activity {

}
