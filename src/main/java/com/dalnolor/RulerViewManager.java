/*
 * Registers RulerView with React Native under the name RulerViewManager and forwards the
 * isEnableAdjust prop, which switches the bar's colour and repaints it.
 */
package com.dalnolor;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RulerViewManager extends SimpleViewManager<View> {

  private static final String MANAGER_NAME = "RulerViewManager";

  private ThemedReactContext mContext;

  @Override
  protected View createViewInstance(ThemedReactContext reactContext) {
    mContext = reactContext;
    return new RulerView(reactContext);
  }

  @ReactProp(name = "isEnableAdjust")
  public void setIsEnableAdjust(RulerView view, boolean isEnable) {
    view.setIsEnableAdjust(isEnable);
  }

  @Override
  public String getName() {
    return MANAGER_NAME;
  }
}
