// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.bridge;

/** Base of the native modules that keep the React context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {

  /**
   * Drops the context; React Native keeps it.
   */
  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {}
}
