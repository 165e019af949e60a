/*
 * Mutable holder for one j0_2 value in field a, which stays null until it is assigned.
 */
package com.bytedance.scene;

import androidx.lifecycle.j0_2;

public final class g_2 {
   public j0_2 a;
}
