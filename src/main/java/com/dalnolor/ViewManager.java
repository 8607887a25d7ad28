/*
 * Registers TestView with React Native under the name ViewManage and forwards the size and
 * direction props. Because TestView keeps both values in static fields, a prop set on one mounted
 * view changes what every TestView draws from its next redraw.
 */
package com.dalnolor;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ViewManager extends SimpleViewManager<View> {

  private static final String MANAGER_NAME = "ViewManage";

  private ThemedReactContext mContext;

  @Override
  protected View createViewInstance(ThemedReactContext reactContext) {
    mContext = reactContext;
    // The constructor's random direction is kept per instance, but drawing uses the shared static
    // direction.
    return new TestView(reactContext);
  }

  @ReactProp(name = "size")
  public void setSize(TestView view, float size) {
    view.setSize(size);
  }

  @ReactProp(name = "direction")
  public void setDirection(TestView view, String direction) {
    view.setDirection(direction);
  }

  @Override
  public String getName() {
    return MANAGER_NAME;
  }
}
