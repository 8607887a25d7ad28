/*
 * Draws one vertical bar, 100 px wide and 80 mm tall, with its top-left corner at (50, 100). It is
 * teal when adjustment is enabled and light grey otherwise. RulerViewManager sets the flag from a
 * React prop, and the setter calls invalidate so the bar repaints in the new colour. The grid
 * helpers fillColor and applyDimension match those in TestView, and onDraw uses only
 * applyDimension.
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

public class RulerView extends View {

    public static float chartViewWidth;
    public static String chartDirector;
    private Paint mPaint = new Paint();
    int width;
    int height;

    /**
     * Starts false, so the bar is grey until the prop enables it.
     */
    boolean isEnableAdjust;

    public RulerView(Context context) {
        super(context);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        this.width = outMetrics.widthPixels;
        this.height = outMetrics.heightPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar height is fixed at 80 mm; at an xdpi of 400 this gives 80 * 400 / 25.4, about
        // 1260 px.
        float size = applyDimension(TypedValue.COMPLEX_UNIT_MM, 80, getResources().getDisplayMetrics());

        if (isEnableAdjust) {
            mPaint.setColor(Color.parseColor("#06b197"));
        } else {
            mPaint.setColor(Color.parseColor("#eeeeee"));
        }

        // The rectangle runs from left 50 and top 100 to right 150 and bottom 100 plus the
        // converted height, all in pixels.
        canvas.drawRect(50, 100, 50 + 100, 100 + size, mPaint);
    }

    public void setIsEnableAdjust(boolean isEnable) {
        this.isEnableAdjust = isEnable;
        invalidate();
    }

    /**
     * The caller must pass a non-null director, because it calls equals on it directly. Indices
     * outside 0 to 4 fall out of the switch and give white.
     */
    public boolean fillColor(String director, int i, int j) {
        if (director.equals("left") || director.equals("up")) {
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
            }
            // Reached when p lies outside 0 to 4.
            return false;
        } else if (director.equals("right") || director.equals("down")) {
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
            }
            return false;
        }
        return false;
    }

    /**
     * Converts the value to pixels for the listed TypedValue units and returns 0 for any other
     * unit.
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
