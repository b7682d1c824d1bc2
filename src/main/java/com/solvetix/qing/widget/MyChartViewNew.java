/*
 * One call to calculatePoints on a laid-out cell computes the points and control points for the
 * whole row, using this view's width as the cell width. The caller then gives each cell, through
 * setItemInfo, a ChartViewItemInfo carrying those lists and its position. onDraw shifts the canvas
 * left by position cells, so it draws in row coordinates while drawing outside the view is
 * normally clipped. Every cell must match the width and height used in the calculation, or the
 * curve pieces will not meet.
 */
package com.solvetix.qing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvetix.qing.bean.ChartViewItemInfo;

import java.util.ArrayList;

/**
 * One cell of a temperature curve that runs across a row of equal cells. calculatePoints lays out
 * the whole list, one point centred in each cell; each cell then draws the part of the curve that
 * passes through it, its own dot and its value.
 */
public class MyChartViewNew extends View {

    public ChartViewItemInfo[] itemInfos;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final float dotRadius;
    /**
     * Room kept above and below the curve for a dot and its value.
     */
    public final float margin;

    public MyChartViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // applyDimension of 1 dp gives the pixels per dp, which scales every size below.
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        dotRadius = 3 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // At density 2: text 24 + dot 6 + 12 = 42 px.
        margin = textPaint.getTextSize() + dotRadius + 6 * density;
    }

    /**
     * Index 0: a point per value, x at the centre of cell i of this view's width, y from max (top)
     * to min (bottom) within the margins. Index 1: the two bezier control points of each segment
     * i to i+1 (2i and 2i+1), which make the curve pass smoothly through every point.
     */
    public ArrayList<ArrayList<PointF>> calculatePoints(int max, int min, ArrayList<Integer> values) {
        // getWidth and getHeight are 0 before layout, so this must be called after the view is
        // measured. The width here is one cell's width.
        float width = getWidth();
        float height = getHeight() - 2 * margin;
        // Equal max and min would divide by zero; with a range of 1, values equal to max sit on
        // the top margin.
        int range = max > min ? max - min : 1;
        ArrayList<PointF> points = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Example: width 100, view height 300, margin 50, max 30, min 20. Value 25 at i 2
            // gives x 250 and y 50 + 200 * 5 / 10 = 150.
            points.add(new PointF(width * i + width / 2, margin + height * (max - values.get(i)) / range));
        }
        ArrayList<PointF> controlPoints = new ArrayList<>();
        for (int i = 0; i + 1 < points.size(); i++) {
            PointF before = points.get(Math.max(i - 1, 0));
            PointF start = points.get(i);
            PointF end = points.get(i + 1);
            PointF after = points.get(Math.min(i + 2, points.size() - 1));
            // Catmull-Rom tangents turned into Bezier handles: each handle moves off its point by
            // a sixth of the chord between that point's neighbours, and at the ends the missing
            // neighbour is clamped to the point itself. n points give 2(n - 1) control points;
            // fewer than two give none.
            controlPoints.add(new PointF(start.x + (end.x - before.x) / 6, start.y + (end.y - before.y) / 6));
            controlPoints.add(new PointF(end.x - (after.x - start.x) / 6, end.y - (after.y - start.y) / 6));
        }
        ArrayList<ArrayList<PointF>> result = new ArrayList<>();
        result.add(points);
        result.add(controlPoints);
        return result;
    }

    public void setItemInfo(ChartViewItemInfo... infos) {
        itemInfos = infos;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemInfos == null) {
            return;
        }
        for (ChartViewItemInfo info : itemInfos) {
            // position indexes both lists. index - 1 is read only when first is false, and index +
            // 1 only when last is false, so first must be set at 0 and last at the final index.
            int index = info.position;
            PointF point = info.points.get(index);
            canvas.save();
            // The points are laid out over the whole row: shift cell `index` onto this view.
            canvas.translate(-getWidth() * index, 0);
            path.reset();
            // The path runs from the previous point, through segment index - 1 and on to the next
            // point, so each cell draws both halves touching its point. The parts outside the view
            // are cut off, which leaves the curve continuous across cells.
            if (info.first) {
                path.moveTo(point.x, point.y);
            } else {
                PointF previous = info.points.get(index - 1);
                path.moveTo(previous.x, previous.y);
                cubicTo(info, index - 1, point);
            }
            if (!info.last) {
                cubicTo(info, index, info.points.get(index + 1));
            }
            linePaint.setColor(info.lineColor);
            canvas.drawPath(path, linePaint);
            dotPaint.setColor(info.lineColor);
            // The current item's dot is drawn 1.5 times larger.
            canvas.drawCircle(point.x, point.y, info.current ? dotRadius * 1.5f : dotRadius, dotPaint);
            textPaint.setColor(info.textColor);
            // Above the dot, the baseline sits two radii over it. Below, it sits two radii plus
            // one text height under it, so the glyphs clear the dot.
            float textY = info.labelAbove ? point.y - dotRadius * 2 : point.y + dotRadius * 2 + textPaint.getTextSize();
            canvas.drawText(info.value + "°", point.x, textY, textPaint);
            canvas.restore();
        }
    }

    /**
     * Segment s, from point s to s + 1, uses control points 2s and 2s + 1, matching the order
     * calculatePoints adds them.
     */
    private void cubicTo(ChartViewItemInfo info, int segment, PointF end) {
        PointF c1 = info.controlPoints.get(2 * segment);
        PointF c2 = info.controlPoints.get(2 * segment + 1);
        path.cubicTo(c1.x, c1.y, c2.x, c2.y, end.x, end.y);
    }
}
