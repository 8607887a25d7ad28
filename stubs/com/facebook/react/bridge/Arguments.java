// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.bridge;

/** Makes the values handed to JavaScript. */
public class Arguments {

  public static WritableMap createMap() {
    return new WritableMap();
  }
}
