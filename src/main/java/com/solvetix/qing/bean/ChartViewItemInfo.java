/*
 * Immutable once built: every field is final and set by the constructors. The two point lists are
 * kept by reference, not copied, so cells built from the same lists share them and see any later
 * change to them. The shorter constructor fixes labelAbove to true, so a cell of the lower series
 * must come from the longer one.
 */
package com.solvetix.qing.bean;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * What one cell of a curve chart draws: its slice of the curve through the whole list's points,
 * with its own and its neighbours' values (0 where there is no neighbour).
 */
public class ChartViewItemInfo {
    public final boolean first;
    public final boolean last;
    public final boolean current;
    public final int max;
    public final int min;
    public final int prevValue;
    public final int nextValue;
    public final int value;
    public final int textColor;
    public final int lineColor;
    /**
     * Whether the value's label goes above the curve; false for the lower (minimum) series.
     */
    public final boolean labelAbove;
    public final ArrayList<PointF> points;
    public final ArrayList<PointF> controlPoints;
    public final int position;

    /**
     * Shorthand for the upper series: the same arguments minus labelAbove, which it passes as
     * true.
     */
    public ChartViewItemInfo(boolean first, boolean last, boolean current, int max, int min, int prevValue,
                             int nextValue, int value, int textColor, int lineColor, ArrayList<PointF> points,
                             ArrayList<PointF> controlPoints, int position) {
        this(first, last, current, max, min, prevValue, nextValue, value, textColor, lineColor, true, points,
                controlPoints, position);
    }

    /**
     * The only constructor that assigns fields; both paths end here.
     */
    public ChartViewItemInfo(boolean first, boolean last, boolean current, int max, int min, int prevValue,
                             int nextValue, int value, int textColor, int lineColor, boolean labelAbove,
                             ArrayList<PointF> points, ArrayList<PointF> controlPoints, int position) {
        this.first = first;
        this.last = last;
        this.current = current;
        this.max = max;
        this.min = min;
        this.prevValue = prevValue;
        this.nextValue = nextValue;
        this.value = value;
        this.textColor = textColor;
        this.lineColor = lineColor;
        this.labelAbove = labelAbove;
        this.points = points;
        this.controlPoints = controlPoints;
        this.position = position;
    }
}
