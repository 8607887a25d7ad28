// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Holds the application's one instance manager, made from the packages that the app returns. */
public abstract class ReactNativeHost {

  private final Application mApplication;
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
    }
    return mReactInstanceManager;
  }

  protected abstract List<ReactPackage> getPackages();
}
