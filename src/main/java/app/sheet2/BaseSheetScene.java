/*
 * Abstract base extending h_2 and implementing n_2, adding no members.
 */
package app.sheet2;

import com.bytedance.scene.h_2;
import com.bytedance.scene.navigation.n_2;

public abstract class BaseSheetScene extends h_2 implements n_2 {
}
