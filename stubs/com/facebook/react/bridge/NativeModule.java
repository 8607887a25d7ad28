// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.bridge;

/** A module that JavaScript finds by its name. */
public interface NativeModule {

  String getName();
}
