/*
 * Wraps MPAndroidChart's MarkerView, passing the context and layout resource through unchanged.
 */
package com.solvetix.qing.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

public class CustomMPLineChartMarkerView extends MarkerView {

    public CustomMPLineChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
