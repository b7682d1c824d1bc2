// Stand-in for MPAndroidChart's MarkerView (the library isn't served here): a layout holding the
// inflated marker layout.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Not measured or laid out, unlike MPAndroidChart.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }
}
