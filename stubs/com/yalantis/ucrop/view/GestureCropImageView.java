package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replacement for uCrop's GestureCropImageView, written from the calls in crop/: the crop image
 * view that the crop screen holds. crop/ calls no touch gesture, so none is rebuilt here.
 */
public class GestureCropImageView extends CropImageView {

    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
