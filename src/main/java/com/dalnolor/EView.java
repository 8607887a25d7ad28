/*
 * Draws a 5x5 grid of black and white cells centred on the screen over a solid teal background.
 * The pattern comes from the direction string and the grid side from the size value, both set by
 * AdjustResultViewAndroidManager. Each setter stores its value and calls invalidate, so onDraw
 * runs again and asks fillColor for the colour of every cell.
 */
package com.dalnolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

public class EView extends View {

  /**
   * Set from the size prop, and onDraw converts it from millimetres to pixels; before the prop
   * arrives it is 0.
   */
  float chartViewWidth;
  /**
   * Direction string passed to fillColor; while it is null, every cell is drawn white.
   */
  String chartDirector;
  private Paint mPaint = new Paint();
  /**
   * Screen size in pixels, read once in the constructor and used to centre the grid on the screen,
   * not within the view's own bounds.
   */
  int width;
  int height;

  public static Canvas currentCanvas;

  String[] directorArray = new String[]{"up", "down", "left", "right"};

  public EView(Context context) {
    super(context);
    // define view background color
    setWillNotDraw(false);
    setBackgroundColor(Color.parseColor("#06b197" ));
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);
    this.width = outMetrics.widthPixels;
    this.height = outMetrics.heightPixels;
    // Measures at once with unspecified specs, so onMeasure records a 0 by 0 size, because
    // chartViewWidth is still 0 at this point.
    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension((int)chartViewWidth, (int)chartViewWidth);
  }

  public void setSize(float size) {
    this.chartViewWidth = size;
    invalidate();
  }

  public void setDirection(String direction) {
    this.chartDirector = direction;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Converts millimetres to pixels by value * xdpi / 25.4; for example, 20 mm at an xdpi of 400
    // gives about 315 px.
    float size = applyDimension(TypedValue.COMPLEX_UNIT_MM, chartViewWidth, getResources().getDisplayMetrics());


    Paint paint = new Paint();
    // 开启抗锯齿
    paint.setAntiAlias(true);
    // 设置paint的样式为填充
    paint.setStyle(Paint.Style.FILL);
    // 设置画笔宽度
    paint.setStrokeWidth(2);


    // Moves the origin so the grid's top-left corner places the grid at the screen's centre; with
    // a 1080 by 2000 screen and size 315 that corner is about (382, 842).
    canvas.translate((width/2)-(size/2), (height/2)-(size/2));


    // Side of one cell; 315 px gives cells about 63 px wide.
    float lineLen = size/5;

    // i is the row and j the column, and they are passed to fillColor in that order.
    for (int i = 0; i < 5; i++) {
      float y = i * lineLen;
      for (int j = 0; j < 5; j++) {
        float x = j * lineLen;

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
   * Returns true for a black cell. For "left", rows 0, 2 and 4 are full and rows 1 and 3 fill only
   * column 4. "up" is the same with rows and columns swapped. "right" and "down" mirror these
   * using index 0. Any other string, or none, gives an all-white grid.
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
   * Converts a value in the given TypedValue unit to pixels using the display metrics, and returns
   * 0 for any unit not listed.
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
