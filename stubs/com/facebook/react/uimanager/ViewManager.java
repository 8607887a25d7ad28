// Stand-in for React Native (which needs native libraries that do not load on the JVM).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

/** Makes the views of one JavaScript component and sets their props through its @ReactProp methods. */
public abstract class ViewManager<T extends View> {

  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public T createView(ThemedReactContext reactContext, Map<String, Object> props) {
    T view = createViewInstance(reactContext);
    for (Map.Entry<String, Object> prop : props.entrySet()) {
      for (Method setter : getClass().getMethods()) {
        ReactProp reactProp = setter.getAnnotation(ReactProp.class);
        if (reactProp == null || !reactProp.name().equals(prop.getKey())) {
          continue;
        }
        Object value = prop.getValue();
        // JavaScript numbers arrive as doubles
        if (setter.getParameterTypes()[1] == float.class) {
          // A null number throws here; React Native passes the prop's defaultFloat instead.
          value = ((Number) value).floatValue();
        }
        try {
          setter.invoke(this, view, value);
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException(e);
        }
      }
    }
    return view;
  }
}
