// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.uimanager;

import android.view.View;

/** A view manager whose views have no children. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {}
