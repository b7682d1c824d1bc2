/*
 * Checks MyChartViewNew.calculatePoints on a 100x200 view with max 30, min 10 and the values 10,
 * 30, 20. It must put one point at the centre of each 100-pixel cell, map the range between the
 * top and bottom margins, and also return the control points for smoothing.
 */
package com.solvetix.qing.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyChartViewNewTest {

    @Test
    public void pointsSpanTheCellsAndTheRangeWithSmoothControls() {
        MyChartViewNew view = new MyChartViewNew(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 200);
        ArrayList<ArrayList<PointF>> result = view.calculatePoints(30, 10, new ArrayList<>(Arrays.asList(10, 30, 20)));

        ArrayList<PointF> points = result.get(0);
        // Min maps to the bottom margin and max to the top margin; 20, halfway between them, lands
        // in the middle.
        float bottom = 200 - view.margin;
        assertPoint(50, bottom, points.get(0));
        assertPoint(150, view.margin, points.get(1));
        assertPoint(250, (view.margin + bottom) / 2, points.get(2));
        ArrayList<PointF> controls = result.get(1);
        // Three points give two segments with two controls each.
        assertEquals(4, controls.size());
        // The first segment starts along itself; inner points take the slope of their neighbours.
        assertPoint(50 + 100 / 6f, bottom + (view.margin - bottom) / 6, controls.get(0));
        assertPoint(150 - 200 / 6f, view.margin - (points.get(2).y - bottom) / 6, controls.get(1));
        assertPoint(150 + 200 / 6f, view.margin + (points.get(2).y - bottom) / 6, controls.get(2));
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 0.01f);
        assertEquals(y, point.y, 0.01f);
    }
}
