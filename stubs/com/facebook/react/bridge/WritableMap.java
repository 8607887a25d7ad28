// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/** A map handed to JavaScript. */
public class WritableMap {

  private final Map<String, String> mValues = new HashMap<>();

  public void putString(String key, String value) {
    mValues.put(key, value);
  }

  public String getString(String key) {
    return mValues.get(key);
  }
}
