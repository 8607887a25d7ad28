// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

/** The context that views are made with: the base context of the activity that shows them. */
public class ThemedReactContext extends ReactContext {

  public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
    // Ignores the application context, unlike React Native.
    super(base);
  }
}
