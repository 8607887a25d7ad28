/*
 * Supplies the native module and the three view managers that the instance manager registers, each
 * keyed by what its own getName() returns.
 */
package com.dalnolor;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the "RNBridge" module and the three view managers of the app.
 */
public class MyIntentPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(new MyIntentModule(reactContext));
  }

  @Override
  public List<com.facebook.react.uimanager.ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // List order does not matter for lookup; two managers with the same name would leave only the
    // later one registered.
    return Arrays.<com.facebook.react.uimanager.ViewManager>asList(
        new ViewManager(), new AdjustResultViewAndroidManager(), new RulerViewManager());
  }
}
