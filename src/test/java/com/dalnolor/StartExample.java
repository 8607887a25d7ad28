/*
 * Starts the app under Robolectric with native graphics, prints the effect of each RNBridge
 * method, then mounts the three views through their managers and saves a PNG of the whole window
 * for each under target/. It asserts nothing, so it fails only on an exception.
 */
package com.dalnolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app and does what its JavaScript side would do: calls each RNBridge method and mounts
 * each view through its manager. Run with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

  @Test
  public void start() throws Exception {
    // setup() drives the activity to resumed, which records it as the React context's current
    // activity.
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactInstanceManager manager = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    MyIntentModule bridge = (MyIntentModule) manager.getNativeModule("RNBridge");
    ContentResolver resolver = activity.getContentResolver();

    bridge.getChannel(new Promise() {
      @Override
      public void resolve(Object value) {
        for (String key : new String[] {"CHANNEL", "CHANNEL_MARKETING", "CHANNEL_ORGANIZATION", "CHANNEL_STAFF"}) {
          System.out.println("getChannel: " + key + " = " + ((WritableMap) value).getString(key));
        }
      }

      @Override
      public void reject(String code, String message) {
        System.out.println("getChannel rejected: " + code + " " + message);
      }
    });

    // Seeding 90 makes the next three prints show the value before, after writing 180, and after
    // the restore; BridgeTest expects 90, 180 and 90.
    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 90);
    System.out.println("system brightness: " + Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
    bridge.setScreenBrightness(180);
    System.out.println("after setScreenBrightness(180): " + Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
    bridge.setNormalScreenBrightness();
    System.out.println("after setNormalScreenBrightness(): " + Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
    bridge.setWindowBrightness(51);
    System.out.println("window screenBrightness after setWindowBrightness(51): " + activity.getWindow().getAttributes().screenBrightness);
    bridge.openTestView("{\"targetSize\": 15, \"direction\": \"left\"}");
    System.out.println("after openTestView: " + TestView.chartViewWidth + " mm, " + TestView.chartDirector);

    // The themed context wraps the activity, so views take its resources and metrics; createView
    // hands each map entry to the manager's @ReactProp setter of that name, as a float where the
    // setter takes one.
    ThemedReactContext context = new ThemedReactContext((ReactApplicationContext) manager.getCurrentReactContext(), activity);
    // 15.0 is a double, as a JavaScript number arrives; Map.of takes no null values, so a prop can
    // only be left out, not set to null.
    show(activity, manager.getViewManager("ViewManage").createView(context, Map.of("size", 15.0, "direction", "right")), "ViewManage");
    show(activity, manager.getViewManager("AdjuestEViewAndroidManager").createView(context, Map.of("size", 15.0, "direction", "up")), "AdjuestEViewAndroidManager");
    show(activity, manager.getViewManager("RulerViewManager").createView(context, Map.of("isEnableAdjust", true)), "RulerViewManager");
  }

  private void show(Activity activity, View view, String name) throws Exception {
    // Idling the main looper runs the pending layout pass, so the content frame now holding the
    // view has its size before it is read below.
    activity.setContentView(view);
    shadowOf(Looper.getMainLooper()).idle();
    // React Native gives each view its frame itself: here the whole content area
    View parent = (View) view.getParent();
    view.layout(0, 0, parent.getWidth(), parent.getHeight());
    View screen = activity.getWindow().getDecorView();
    // The bitmap has the decor view's size, so the picture covers the whole window, not only the
    // view.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The relative path is resolved against the working directory, so target/ must already exist
    // there or FileOutputStream throws; try-with-resources closes the file even if compress fails.
    try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved target/" + name + ".png");
  }
}
