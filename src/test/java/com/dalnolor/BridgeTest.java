/*
 * Boots MainActivity under Robolectric, takes the module registered as "RNBridge" from the app's
 * own instance manager and calls it directly, checking each method by a visible effect: TestView's
 * static fields, window attributes, system settings, the next started intent or a resolved value.
 */
package com.dalnolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "RNBridge" module, called as JavaScript would, through the app's own React Native host. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

  private Activity activity;
  private ReactInstanceManager manager;
  private MyIntentModule bridge;
  private ContentResolver resolver;

  @Before
  public void startApp() {
    // setup() drives the activity through create, start and resume, and resume records it as the
    // React context's current activity, which the first test checks.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    manager = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    bridge = (MyIntentModule) manager.getNativeModule("RNBridge");
    resolver = activity.getContentResolver();
  }

  @Test
  public void appStartsWithItsModuleAndViewManagers() {
    assertTrue(activity.getApplication() instanceof MainApplication);
    assertSame(activity, manager.getCurrentReactContext().getCurrentActivity());
    assertNotNull(bridge);
    // These must equal the managers' getName() values exactly; any other spelling finds no manager
    // and the getName() call throws.
    for (String name : new String[] {"ViewManage", "AdjuestEViewAndroidManager", "RulerViewManager"}) {
      assertEquals(name, manager.getViewManager(name).getName());
    }
  }

  @Test
  public void openTestViewSetsSizeAndDirectionAndBadJsonChangesNothing() {
    bridge.openTestView("{\"targetSize\": 12.5, \"direction\": \"left\"}");
    // Truncated JSON: the assertions expect the values from the first call to survive, so a parse
    // failure must leave both fields untouched.
    bridge.openTestView("{\"targetSize\": 30");
    assertEquals(12.5f, TestView.chartViewWidth, 0);
    assertEquals("left", TestView.chartDirector);
  }

  @Test
  public void setWindowBrightnessScalesTheOpenWindowsBrightness() {
    bridge.setWindowBrightness(51);
    // 51 / 255 = 0.2, so the window value is expected as a fraction of 255 in the 0..1 range.
    assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
  }

  @Test
  public void setScreenBrightnessSwitchesToManualAndWrites() throws Exception {
    // Starting in automatic mode shows that the call itself switches to manual before writing.
    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    bridge.setScreenBrightness(180);
    assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
    assertEquals(180, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
  }

  @Test
  public void setNormalScreenBrightnessPutsBackTheReplacedBrightness() throws Exception {
    // Seeds a known value; setNormalScreenBrightness is expected to restore what
    // setScreenBrightness replaced, so the calls must come in this order.
    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 90);
    bridge.setScreenBrightness(180);
    bridge.setNormalScreenBrightness();
    assertEquals(90, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
  }

  @Test
  public void setScreenBrightnessWithoutPermissionOpensSettingsPage() {
    // Denies the write-settings app op for this app's uid, so the module is expected to send the
    // user to the settings page instead of writing.
    shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, activity.getApplicationInfo().uid, "com.dalnolor", AppOpsManager.MODE_ERRORED);
    bridge.setScreenBrightness(180);
    Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
    assertEquals("package:com.dalnolor", intent.getDataString());
    assertEquals(-1, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
  }

  @Test
  public void getChannelResolvesTheManifestChannels() {
    WritableMap[] answer = new WritableMap[1];
    // The assertions read answer[0] right after the call, so the test relies on resolve running
    // before getChannel returns; the one-element array lets the anonymous class store the value.
    bridge.getChannel(new Promise() {
      @Override
      public void resolve(Object value) {
        answer[0] = (WritableMap) value;
      }

      @Override
      public void reject(String code, String message) {
        fail(code + " " + message);
      }
    });
    assertEquals("developer-default", answer[0].getString("CHANNEL"));
    assertEquals("marketing", answer[0].getString("CHANNEL_MARKETING"));
    assertEquals("organization", answer[0].getString("CHANNEL_ORGANIZATION"));
    assertEquals("staff", answer[0].getString("CHANNEL_STAFF"));
  }
}
