// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the React context and registers every package's native modules and view managers under the
 * names that their getName() returns, where JavaScript would look them up.
 */
public class ReactInstanceManager {

  private final ReactApplicationContext mReactContext;
  private final Map<String, NativeModule> mNativeModules = new HashMap<>();
  private final Map<String, ViewManager> mViewManagers = new HashMap<>();

  public ReactInstanceManager(Application application, List<ReactPackage> packages) {
    // Made at once here; React Native builds the context in the background, and it is null until
    // then.
    mReactContext = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
        mNativeModules.put(module.getName(), module);
      }
      for (ViewManager manager : reactPackage.createViewManagers(mReactContext)) {
        mViewManagers.put(manager.getName(), manager);
      }
    }
  }

  public ReactContext getCurrentReactContext() {
    return mReactContext;
  }

  public NativeModule getNativeModule(String name) {
    return mNativeModules.get(name);
  }

  public ViewManager getViewManager(String name) {
    return mViewManagers.get(name);
  }
}
