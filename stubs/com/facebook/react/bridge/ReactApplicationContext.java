// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.bridge;

import android.content.Context;

/** The React context of the whole application. */
public class ReactApplicationContext extends ReactContext {

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
