/*
 * Provides initializeFlipper as a hook that does nothing with its arguments.
 */
package com.dalnolor;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {}
}
