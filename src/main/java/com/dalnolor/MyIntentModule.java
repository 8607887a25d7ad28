/*
 * Exposes a React Native module named RNBridge whose methods open the grid test, change brightness
 * and report channel values from the manifest. The view and brightness methods build a fresh
 * TestView from the application context only to reach its methods. They take effect through static
 * fields of TestView and through system or window settings, so separate calls share state even
 * though each uses a new instance.
 */
package com.dalnolor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIntentModule extends ReactContextBaseJavaModule {

    ReactApplicationContext context;


    public MyIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @ReactMethod
    public void openTestView(String params) {

        try {
            // Invalid JSON lands in the catch block, where the error is printed and nothing
            // changes.
            JSONObject jsonObject = new JSONObject(params);
            // optDouble yields NaN and optString an empty string when the key is absent; both
            // values are passed on unchanged.
            double targetSize  = jsonObject.optDouble("targetSize");
            String direction = jsonObject.optString("direction");

            // The new view is not attached anywhere, so the call matters because it writes
            // TestView's static size and direction, which every TestView reads when it draws.
            new TestView(context).initViewSizeAndDirector((float)targetSize, direction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void setWindowBrightness(float brightness) {
        // 设置窗口亮度
        // Brightness is expected on the 0..255 scale. TestView divides it by 255 to get the window
        // value.
        new TestView(context).setWindowBrightness(brightness);
    }

    /**
     * Writes the system-wide brightness setting. Without permission to write settings, it opens
     * the settings screen instead and writes nothing.
     */
    @ReactMethod
    public void setScreenBrightness(int brightness) {
        new TestView(context).setScreenBrightness(context, brightness);
    }

    @ReactMethod
    public void setNormalScreenBrightness() {
        // Writes back the value that the last setScreenBrightness replaced.
        new TestView(context).setNormalScreenBrightness(context);
    }

    @ReactMethod
    public void getChannel(Promise promise) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null for an absent key, and that null is passed into the result
            // map as is.
            String CHANNEL_KEY = appInfo.metaData.getString("JPUSH_CHANNEL");
            String CHANNEL_KEY_MARKETING = appInfo.metaData.getString("CHANNEL_MARKETING");
            String CHANNEL_KEY_ORGANIZATION = appInfo.metaData.getString("CHANNEL_ORGANIZATION");
            String CHANNEL_KEY_STAFF = appInfo.metaData.getString("CHANNEL_STAFF");

            WritableMap params = Arguments.createMap();
            params.putString("CHANNEL", CHANNEL_KEY);
            params.putString("CHANNEL_MARKETING", CHANNEL_KEY_MARKETING);
            params.putString("CHANNEL_ORGANIZATION", CHANNEL_KEY_ORGANIZATION);
            params.putString("CHANNEL_STAFF", CHANNEL_KEY_STAFF);

            promise.resolve(params);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package's own info cannot be found, the promise is rejected with code "2".
            promise.reject("2",e.getMessage());
        }
    }

    @Override
    public String getName() {
        return "RNBridge";
    }
}
