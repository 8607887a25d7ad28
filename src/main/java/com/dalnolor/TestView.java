/*
 * Fills the screen with white and draws a 5x5 black and white grid. The direction string picks the
 * pattern and a millimetre size sets its side. Size and direction are static, so props,
 * MyIntentModule and swipes all change what every TestView draws. Lifting a finger chooses a
 * random direction that differs from the current one and redraws. The class also has brightness
 * helpers: they switch the system mode to manual, then save and write the system brightness, or
 * set the current activity's window brightness.
 */
package com.dalnolor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactContext;

import java.util.Arrays;

public class TestView extends View {

  /**
   * Shared by all instances; onDraw reads it as millimetres.
   */
  public static float chartViewWidth;
  /**
   * Shared by all instances; onDraw draws from it, and onTouchEvent reads it so that a new pick
   * never repeats it.
   */
  public static String chartDirector;
  /**
   * Set by setScreenBrightness to the value it replaces and written back by setNormalScreenBrightness.
   */
  public static int brightnessValue;

  private Paint mPaint = new Paint();

  float x1 = 0; // 手指按下时
  float x2 = 0; // 手指松开时
  float y1 = 0; // 手指按下时
  float y2 = 0; // 手指松开时

  /**
   * Index into directorArray of the latest pick.
   */
  int num;

  /**
   * Per-instance pick; onDraw never reads it and draws from the static chartDirector instead.
   */
  String director;

  /**
   * Last swipe direction; it keeps its previous value when a lift moves 50 px or less on both
   * axes.
   */
  String userDirector;

  /**
   * Screen size in pixels; onMeasure uses it as the view's size and onDraw uses it to centre the
   * grid.
   */
  int width;
  int height;

  public static Canvas currentCanvas;

  String[] directorArray = new String[]{"up", "down", "left", "right"};

  public TestView(Context context) {
    super(context);
    // Truncates to 0..3, always a valid index into directorArray.
    int randomNumber = (int)(Math.random() * directorArray.length);
    this.num = randomNumber;
    this.director = directorArray[randomNumber];
    setWillNotDraw(false);
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);
    this.width = outMetrics.widthPixels;
    this.height = outMetrics.heightPixels;
  }

  /**
   * Switches the system brightness mode from automatic to manual and leaves a manual mode as it
   * is. If the mode setting cannot be found, the error is printed and nothing is written.
   */
  public void setScreenManualMode(Context context) {
    ContentResolver cr = context.getContentResolver();
    try {
      // 首先检测是否是自动亮度调节
      int mode = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE);
      // 切换到手动调节
      if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
      }
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取屏幕的亮度
   *
   * @param context
   * @return 亮度值，读取失败时为 0
   */
  public int getScreenBrightness(Context context) {
    // Stays 0 when the read throws.
    int value = 0;
    ContentResolver cr = context.getContentResolver();
    try {
      value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Does nothing below API 23. Without write permission it only opens the app's settings page, so
   * the caller must call again after the permission is granted. Otherwise the order is: switch to
   * manual, save the current level into brightnessValue, then write the new one. Two calls in a
   * row save the first call's value: with 120 set, calling 40 saves 120, then calling 200 saves
   * 40.
   */
  public void setScreenBrightness(Context context, int value) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      // 检测是否有写系统设置的权限
      if (!Settings.System.canWrite(context)) {
        // 没有设置权限,则请求权限（页面跳转到Settings）
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } else {
        setScreenManualMode(context);
        brightnessValue = getScreenBrightness(context);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
      }
    }
  }

  /**
   * Writes back brightnessValue under the same version and permission rules; if no earlier set
   * succeeded in this process, that value is 0.
   */
  public void setNormalScreenBrightness(Context context) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      // 检测是否有写系统设置的权限
      if (!Settings.System.canWrite(context)) {
        // 没有设置权限,则请求权限（页面跳转到Settings）
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } else {
        setScreenManualMode(context);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightnessValue);
      }
    }
  }

  /**
   * The view's context must be a ReactContext with a current activity. The value is scaled from
   * 0..255 to the window's 0..1 range, so 128 becomes about 0.502.
   */
  public void setWindowBrightness(float brightness) {
    // 设置窗口亮度
    Activity activity = ((ReactContext) getContext()).getCurrentActivity();
    Window window = activity.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.screenBrightness = brightness / 255.0f;
    window.setAttributes(lp);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Takes the full screen size whatever specs the parent passes.
    setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      x1 = event.getX();
      y1 = event.getY();
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      x2 = event.getX();
      y2 = event.getY();
      // Swipes must move more than 50 px, and vertical movement is checked first. A lift from
      // (100, 400) to (180, 300) has both differences above 50 but counts as "up".
      if (y1 - y2 > 50) {
        userDirector = "up";
      } else if (y2 - y1 > 50) {
        userDirector = "down";
      } else if (x1 - x2 > 50) {
        userDirector = "left";
      } else if (x2 - x1 > 50) {
        userDirector = "right";
      }
      director.equals(userDirector);

      int randomNum = (int)(Math.random() * directorArray.length);
      // The new index always differs from the one drawn, so the pattern changes on every finger
      // lift.
      this.num = checkIsSame(Arrays.asList(directorArray).indexOf(chartDirector), randomNum);
      this.director = directorArray[this.num];
      // Publishing the pick to the static field makes onDraw, and every other TestView, show it.
      TestView.chartDirector = this.director;
      invalidate();
    }

    // Returning true for ACTION_DOWN is what lets this view receive the ACTION_UP of the same
    // gesture.
    return true;
  }

  /**
   * Returns randomNumber when it differs from num. Otherwise it draws again and recurses,
   * comparing the new draw with the same value, until one differs. Each draw matches with
   * probability 1/4.
   */
  public int checkIsSame(int num, int randomNumber) {
    if (num == randomNumber) {
      int nextNumber = (int)(Math.random() * directorArray.length);
      return checkIsSame(randomNumber, nextNumber);
    }
    return randomNumber;
  }

  /**
   * Sets both statics, changing what every TestView draws.
   */
  public void initViewSizeAndDirector(float size, String direction) {
    TestView.chartViewWidth = size;
    TestView.chartDirector = direction;
    invalidate();
  }

  public void setSize(float size) {
    TestView.chartViewWidth = size;
    invalidate();
  }

  public void setDirection(String direction) {
    TestView.chartDirector = direction;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Millimetres to pixels; 30 mm at an xdpi of 420 gives about 496 px.
    float size = applyDimension(TypedValue.COMPLEX_UNIT_MM, chartViewWidth, getResources().getDisplayMetrics());

    // 设置背景色
    mPaint.setColor(Color.WHITE);
    // Paints the whole screen white before the grid, so this view has no other background.
    canvas.drawRect(new Rect(0,0,width, height), mPaint);

    Paint paint = new Paint();
    // 开启抗锯齿
    paint.setAntiAlias(true);
    // 设置paint的样式为填充
    paint.setStyle(Paint.Style.FILL);
    // 设置画笔宽度
    paint.setStrokeWidth(2);


    // Centres the grid horizontally and places it 100 px above the screen's vertical centre.
    canvas.translate((width/2)-(size/2), (height/2)-(size/2)-100);


    // Side of one cell; 496 px gives cells of about 99 px.
    float lineLen = size/5;

    for (int i = 0; i < 5; i++) {
      float y = i * lineLen;
      for (int j = 0; j < 5; j++) {
        float x = j * lineLen;

        // Reads the static chartDirector, so a null direction draws an all-white grid.
        if (fillColor(chartDirector, i, j)) {
          paint.setColor(Color.BLACK);
        } else {
          paint.setColor(Color.WHITE);
        }

        canvas.drawRect(x,y,x+lineLen, y+lineLen, paint);
      }
    }
  }

  /**
   * Returns true for a black cell. "left" and "up" fill the full lines 0, 2 and 4 and the far
   * index 4 elsewhere. "right" and "down" use index 0. Other strings and null give white.
   */
  public boolean fillColor(String director, int i, int j) {
    if ("left".equals(director) || "up".equals(director)) {
      int p = director.equals("left") ? i: j;
      switch(p) {
        case 0:
          return true;
        case 1:
          if (director.equals("left")) {
            return j == 4;
          } else {
            return i == 4;
          }
        case 2:
          return true;
        case 3:
          if (director.equals("left")) {
            return j == 4;
          } else {
            return i == 4;
          }
        case 4:
          return true;
        default:
          return false;
      }
    } else if ("right".equals(director) || "down".equals(director)) {
      int p = director.equals("right") ? i: j;
      switch(p) {
        case 0:
          return true;
        case 1:
          if (director.equals("right")) {
            return j == 0;
          } else {
            return i == 0;
          }
        case 2:
          return true;
        case 3:
          if (director.equals("right")) {
            return j == 0;
          } else {
            return i == 0;
          }
        case 4:
          return true;
        default:
          return false;
      }
    }
    return false;
  }

  /**
   * Converts the value to pixels for the listed TypedValue units and returns 0 for any other unit.
   */
  public float applyDimension(int unit, float value, DisplayMetrics metrics) {
    switch (unit) {
      case TypedValue.COMPLEX_UNIT_PX:
        return value;
      case TypedValue.COMPLEX_UNIT_DIP:
        return value * metrics.density;
      case TypedValue.COMPLEX_UNIT_SP:
        return value * metrics.scaledDensity;
      case TypedValue.COMPLEX_UNIT_PT:
        return value * metrics.xdpi * (1.0f/72);
      case TypedValue.COMPLEX_UNIT_IN:
        return value * metrics.xdpi;
      case TypedValue.COMPLEX_UNIT_MM:
        return value * metrics.xdpi * (1.0f/25.4f);
    }
    return 0;
  }
}
