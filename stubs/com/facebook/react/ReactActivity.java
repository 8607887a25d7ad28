// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react;

import android.app.Activity;

/** The activity that hosts the app; on resume it becomes the React context's current activity. */
public abstract class ReactActivity extends Activity {

  protected String getMainComponentName() {
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
        .getCurrentReactContext().onHostResume(this);
  }
}
