// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.bridge;

/** The answer that a native method gives back to JavaScript. */
public interface Promise {

  void resolve(Object value);

  void reject(String code, String message);
}
