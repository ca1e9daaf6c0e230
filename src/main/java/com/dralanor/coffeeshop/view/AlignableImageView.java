/*
 * Image view that scales its drawable up to cover the view when the drawable is smaller in either
 * dimension, then shifts it to one of several edge or corner positions. setImageAlignement turns a
 * name into either a built-in scale type or MATRIX plus an alignment code. setFrame applies the
 * code through alignImage on each frame change. setAlignment only stores the code, so a new
 * alignment takes effect at the next frame change.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlignableImageView extends ImageView {

    // 0 and unknown values leave the image anchored at the top left
    private int alignment = 0;


    public AlignableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the image matrix as a uniform scale followed by a translation, both in view pixels.
     * Taking the larger ratio makes the image cover the frame, so the other axis overflows.
     * Example: a 200x100 frame and a 100x100 drawable give scaleX 2, scaleY 1, factor 2 and a
     * 200x200 image; with code 2, translateY is (100-200)*0.5 = -50, centring it vertically at the
     * left edge. A drawable larger on both axes keeps factor 1 and overflows unscaled.
     */
    private void alignImage(int pFrameWidth, int pFrameHeight, int pDrawableWidth,
                            int pDrawableHeight) {
        final Matrix matrix = getImageMatrix();
        float scaleFactor = 1.0f;
        if (pDrawableHeight < pFrameHeight || pDrawableWidth < pFrameWidth) {
            float scaleX = (float) pFrameWidth / pDrawableWidth;
            float scaleY = (float) pFrameHeight / pDrawableHeight;
            scaleFactor = Math.max(scaleX, scaleY);
        }

        int imageFinalHeight = (int) (pDrawableHeight * scaleFactor);
        int imageFinalWidth = (int) (pDrawableWidth * scaleFactor);

        // Negative offsets are expected here: they shift an oversized image so that the chosen
        // edge stays in view.
        float translateX = 0, translateY = 0;
        // 1 centres horizontally at the top, 2 centres vertically at the left, 4 is bottom centre,
        // 5 is right centre, 6 is bottom-left, 3 is bottom-right and 7 is top-right. Any other
        // value, including 8, keeps both offsets at 0, which is the top-left.
        switch (alignment) {
            case 1: // top
                translateX = (pFrameWidth - imageFinalWidth) * 0.5f;
                break;
            case 2: // left
                translateY = (pFrameHeight - imageFinalHeight) * 0.5f;
                break;
            case 4: // bottom
                translateX = (pFrameWidth - imageFinalWidth) * 0.5f;
                translateY = pFrameHeight - imageFinalHeight;
                break;
            case 5: // right
                translateX = pFrameWidth - imageFinalWidth;
                translateY = (pFrameHeight - imageFinalHeight) * 0.5f;
                break;
            case 6: // bottom left
                translateY = pFrameHeight - imageFinalHeight;
                break;
            case 3: // bottom right
                translateX = pFrameWidth - imageFinalWidth;
                translateY = pFrameHeight - imageFinalHeight;
                break;
            case 7: // top right
                translateX = pFrameWidth - imageFinalWidth;
                break;
            default:
                break;
        }

        // Only the matrix is set here; setImageAlignement switches the scale type to MATRIX for
        // each code it assigns.
        if (matrix != null) {
            matrix.setScale(scaleFactor, scaleFactor);
            matrix.postTranslate(translateX, translateY);
            setImageMatrix(matrix);
        }
    }

    public void setAlignment(int pAlignment) {
        alignment = pAlignment;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Alignment is recomputed before super.setFrame with the new size r-l by b-t, so it
        // follows every resize; with no drawable the frame changes without a matrix update.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            alignImage(r - l, b - t, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        return super.setFrame(l, t, r, b);
    }

    /**
     * Matching ignores case. aspectFit and aspectFill set FIT_CENTER or CENTER_CROP and leave the
     * stored code as it was. Every other recognised name sets MATRIX and a code. An unrecognised
     * string or null changes nothing.
     */
    public void setImageAlignement(String pAlignement) {
        if ("aspectFit".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.FIT_CENTER);
        } else if ("aspectFill".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.CENTER_CROP);
        } else if ("top".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(1);
        } else if ("left".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(2);
        } else if ("bottom".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(4);
        } else if ("right".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(5);
        } else if ("bottomLeft".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(6);
        } else if ("bottomRight".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(3);
        } else if ("topRight".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(7);
        } else if ("topLeft".equalsIgnoreCase(pAlignement)) {
            setScaleType(ScaleType.MATRIX);
            setAlignment(8);
        }
    }
}
