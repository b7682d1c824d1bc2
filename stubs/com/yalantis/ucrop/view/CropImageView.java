package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Replacement for uCrop's CropImageView, written from the calls in crop/ (members keep uCrop's
 * names, which crop/ calls): shows the image through a matrix that holds its current angle and
 * scale, under a crop rectangle {@link #mCropRect} of the target aspect ratio, and rotates, zooms
 * and scales it.
 */
public class CropImageView extends ImageView {

    /** The largest scale, as a multiple of the smallest scale that covers the crop rectangle. */
    private static final float MAX_SCALE_MULTIPLIER = 10.0f;

    /** The crop rectangle, in the view's coordinates. */
    public final RectF mCropRect = new RectF();

    private final Matrix imageMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final Paint framePaint = new Paint();
    private final Runnable wrapCropBoundsRunnable = this::wrapCropBounds;
    private float targetAspectRatio;
    private float minScale = 1.0f;
    private float maxScale = MAX_SCALE_MULTIPLIER;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setBackgroundColor(Color.DKGRAY);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public float getCurrentScale() {
        imageMatrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    /** The image's angle in degrees, clockwise, in (-180, 180]. */
    public float getCurrentAngle() {
        imageMatrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Sets the crop rectangle's width / height ratio; 0 takes the image's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        setCropRect();
    }

    /** Rotates the image by deltaAngle degrees around the crop rectangle's centre. */
    public void postRotate(float deltaAngle) {
        imageMatrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        setImageMatrix(imageMatrix);
    }

    /** Zooms the image to the given scale, or to the max scale if that is less, around (centerX, centerY). */
    public void zoomInImage(float scale, float centerX, float centerY) {
        postScale(Math.min(scale, maxScale) / getCurrentScale(), centerX, centerY);
    }

    /** Multiplies the image's scale by deltaScale around (px, py). */
    public void postScale(float deltaScale, float px, float py) {
        imageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(imageMatrix);
    }

    /** Cancels a wrap of the image around the crop rectangle that is still to come. */
    public void cancelAllAnimations() {
        removeCallbacks(wrapCropBoundsRunnable);
    }

    /**
     * Enlarges and moves the image, as little as it takes, so that it covers the crop rectangle;
     * with animate the image moves in one step on the next frame, unless
     * {@link #cancelAllAnimations()} cancels it.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        cancelAllAnimations();
        if (animate) {
            post(wrapCropBoundsRunnable);
        } else {
            wrapCropBounds();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        resetImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetImage();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mCropRect, framePaint);
    }

    /** Sets the crop rectangle, then shows the whole image at the smallest scale that covers it. */
    private void resetImage() {
        if (!setCropRect()) {
            return;
        }
        Drawable drawable = getDrawable();
        imageMatrix.setScale(minScale, minScale);
        imageMatrix.postTranslate(mCropRect.centerX() - drawable.getIntrinsicWidth() * minScale / 2,
                mCropRect.centerY() - drawable.getIntrinsicHeight() * minScale / 2);
        setImageMatrix(imageMatrix);
    }

    /** Centres the largest rectangle of the target ratio in the view; false without an image or size. */
    private boolean setCropRect() {
        Drawable drawable = getDrawable();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || width <= 0 || height <= 0) {
            return false;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : imageWidth / imageHeight;
        float cropWidth = Math.min(width, height * ratio);
        float cropHeight = cropWidth / ratio;
        float left = getPaddingLeft() + (width - cropWidth) / 2;
        float top = getPaddingTop() + (height - cropHeight) / 2;
        mCropRect.set(left, top, left + cropWidth, top + cropHeight);
        minScale = Math.max(cropWidth / imageWidth, cropHeight / imageHeight);
        maxScale = minScale * MAX_SCALE_MULTIPLIER;
        invalidate();
        return true;
    }

    private void wrapCropBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || mCropRect.isEmpty()) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        RectF crop = cropRectInImage();
        float grow = Math.max(crop.width() / imageWidth, crop.height() / imageHeight);
        if (grow > 1.0f) {
            imageMatrix.postScale(grow, grow, mCropRect.centerX(), mCropRect.centerY());
            crop = cropRectInImage();
        }
        // How far the crop rectangle must move, in the image's coordinates, to lie inside it.
        float[] shift = {
                Math.max(0, -crop.left) + Math.min(0, imageWidth - crop.right),
                Math.max(0, -crop.top) + Math.min(0, imageHeight - crop.bottom)};
        imageMatrix.mapVectors(shift);
        imageMatrix.postTranslate(-shift[0], -shift[1]);
        setImageMatrix(imageMatrix);
    }

    /** The bounds of the crop rectangle's corners in the image's own coordinates. */
    private RectF cropRectInImage() {
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] corners = {mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.top,
                mCropRect.right, mCropRect.bottom, mCropRect.left, mCropRect.bottom};
        inverse.mapPoints(corners);
        RectF crop = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            crop.union(corners[i], corners[i + 1]);
        }
        return crop;
    }
}
