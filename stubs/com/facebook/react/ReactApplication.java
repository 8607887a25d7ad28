// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react;

/** An application that owns a React Native host. */
public interface ReactApplication {

  ReactNativeHost getReactNativeHost();
}
