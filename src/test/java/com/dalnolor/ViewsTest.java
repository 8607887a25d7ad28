/*
 * Creates each view through its registered manager with props as JavaScript would send them, draws
 * it at full screen size and checks pixels. grid() samples the centre of each cell of a 5x5 square
 * of the given millimetres and spells it in the form of GRIDS; the test view's square is read 100
 * px above centre, the adjust view's at centre.
 */
package com.dalnolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The three views, made through their managers with props as JavaScript would, and their drawn pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

  /** The 5x5 grid read row by row: '#' black, '.' white. */
  static final Map<String, String> GRIDS = Map.of(
      "left", "#####/....#/#####/....#/#####",
      "right", "#####/#..../#####/#..../#####",
      "up", "#.#.#/#.#.#/#.#.#/#.#.#/#####",
      "down", "#####/#.#.#/#.#.#/#.#.#/#.#.#",
      "north", "...../...../...../...../.....");

  private ReactInstanceManager manager;
  private ThemedReactContext context;
  private DisplayMetrics metrics;

  @Before
  public void startApp() {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    manager = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    // ThemedReactContext wraps only the activity, so views get its resources and display metrics,
    // the same ones grid() reads.
    context = new ThemedReactContext((ReactApplicationContext) manager.getCurrentReactContext(), activity);
    metrics = activity.getResources().getDisplayMetrics();
  }

  private View create(String managerName, Map<String, Object> props) {
    return manager.getViewManager(managerName).createView(context, props);
  }

  private Bitmap draw(View view) {
    // EXACTLY specs force the full screen size whatever the view would ask for, so every view is
    // drawn on the frame grid() assumes.
    view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** Reads the centre of each cell of a grid of the given millimetres whose centre is raised by lift pixels. */
  private String grid(Bitmap bitmap, float millimetres, float lift) {
    // Millimetres to pixels at 25.4 mm per inch: 15 mm at 160 dpi is 15 * 160 / 25.4 ≈ 94.5 px, so
    // each cell is about 18.9 px.
    float size = millimetres * metrics.xdpi / 25.4f;
    float left = metrics.widthPixels / 2f - size / 2;
    float top = metrics.heightPixels / 2f - size / 2 - lift;
    StringBuilder cells = new StringBuilder();
    for (int i = 0; i < 5; i++) {
      cells.append(i == 0 ? "" : "/");
      for (int j = 0; j < 5; j++) {
        // Each sample is the cell's centre, truncated to int: with the numbers above, column 0 is
        // read about 9.4 px right of left.
        int pixel = bitmap.getPixel((int) (left + (j + 0.5f) * size / 5), (int) (top + (i + 0.5f) * size / 5));
        // Anything neither pure black nor pure white, such as an antialiased edge or another
        // colour, gives '?', which no expected pattern contains.
        cells.append(pixel == Color.BLACK ? '#' : pixel == Color.WHITE ? '.' : '?');
      }
    }
    return cells.toString();
  }

  @Test
  public void testViewDrawsTheGridOfEachDirectionOnWhite() {
    for (Map.Entry<String, String> direction : GRIDS.entrySet()) {
      Bitmap bitmap = draw(create("ViewManage", Map.of("size", 15.0, "direction", direction.getKey())));
      assertEquals(direction.getKey(), direction.getValue(), grid(bitmap, 15, 100));
      assertEquals(Color.WHITE, bitmap.getPixel(1, 1));
    }
  }

  @Test
  public void gridsWithoutADirectionAreWhite() {
    Map<String, Object> directionRemoved = new HashMap<>(Map.of("size", 15.0));
    // Map.of rejects null values, so a HashMap carries the explicit null that the direction setter
    // then receives.
    directionRemoved.put("direction", null);
    assertEquals(GRIDS.get("north"), grid(draw(create("ViewManage", directionRemoved)), 15, 100));
    // Here the direction prop is absent, so its setter is never called; both cases are expected to
    // leave the grid white.
    assertEquals(GRIDS.get("north"), grid(draw(create("AdjuestEViewAndroidManager", Map.of("size", 15.0))), 15, 0));
  }

  @Test
  public void eachSwipeOnTheTestViewDrawsANewDirection() {
    View view = create("ViewManage", Map.of("size", 15.0, "direction", "down"));
    String drawn = GRIDS.get("down");
    for (int lift = 0; lift < 5; lift++) {
      // A down at y 300 and an up at y 100, same x, is an upward drag of 200 px; each one is
      // expected to draw a different direction, never the blank grid.
      view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
      view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
      String next = grid(draw(view), 15, 100);
      assertNotEquals(drawn, next);
      assertTrue(next, GRIDS.containsValue(next) && !next.equals(GRIDS.get("north")));
      drawn = next;
    }
  }

  @Test
  public void adjustViewDrawsTheWholeGridCentredOnTeal() {
    Bitmap bitmap = draw(create("AdjuestEViewAndroidManager", Map.of("size", 15.0, "direction", "up")));
    assertEquals(GRIDS.get("up"), grid(bitmap, 15, 0));
    // The corner lies outside the grid, so it shows the background: teal here, white for the test
    // view.
    assertEquals(Color.parseColor("#06b197"), bitmap.getPixel(1, 1));
  }

  @Test
  public void rulerIsTealWhenEnabledAndGreyWhenNot() {
    assertEquals(Color.parseColor("#06b197"), draw(create("RulerViewManager", Map.of("isEnableAdjust", true))).getPixel(100, 200));
    assertEquals(Color.parseColor("#eeeeee"), draw(create("RulerViewManager", Map.of("isEnableAdjust", false))).getPixel(100, 200));
  }
}
