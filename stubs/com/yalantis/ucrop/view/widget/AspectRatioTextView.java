package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * Replacement for uCrop's AspectRatioTextView, written from the calls in crop/ (members keep
 * uCrop's names, which crop/ calls): an aspect-ratio chip's label holding the ratio
 * {@link #mAspectRatio} = mAspectRatioX / mAspectRatioY (0 for the image's own ratio) and its two
 * sides {@link #mAspectRatioX} and {@link #mAspectRatioY}.
 */
public class AspectRatioTextView extends TextView {

    public float mAspectRatio;
    public float mAspectRatioX;
    public float mAspectRatioY;
    private String title;

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFE65100, 0xFF424242}));
    }

    /** Sets the title (shown instead of the sides when not null) and the sides x : y. */
    public void setAspectRatio(String title, float ratioX, float ratioY) {
        this.title = title;
        mAspectRatioX = ratioX;
        mAspectRatioY = ratioY;
        mAspectRatio = ratioX == 0 || ratioY == 0 ? 0 : ratioX / ratioY;
        setTitle();
    }

    /** Shows the title, or else the sides as "x:y". */
    public void setTitle() {
        setText(title != null ? title : String.format(Locale.US, "%d:%d", (int) mAspectRatioX, (int) mAspectRatioY));
    }
}
