/*
 * Exposes EView to React Native and forwards its size and direction props to the matching EView
 * setters, each of which stores the value and schedules a redraw.
 */
package com.dalnolor;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class AdjustResultViewAndroidManager extends SimpleViewManager<View> {

    /**
     * getName returns this string, and JavaScript must use it exactly as written to find this
     * manager.
     */
    private static final String MANAGER_NAME = "AdjuestEViewAndroidManager";

    private ThemedReactContext mContext;

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        mContext = reactContext;
        return new EView(reactContext);
    }

    @ReactProp(name = "size")
    public void setSize(EView view, float size) {
        view.setSize(size);
    }

    @ReactProp(name = "direction")
    public void setDirection(EView view, String direction) {
        view.setDirection(direction);
    }

    @Override
    public String getName() {
        return MANAGER_NAME;
    }
}
