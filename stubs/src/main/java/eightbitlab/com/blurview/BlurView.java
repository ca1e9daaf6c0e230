// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry here serves: a plain
// FrameLayout that shows the frame-clear drawable under its children instead of blurring what lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        setBackground(frameClearDrawable);
        return this;
    }

    /** With no blur drawn, the overlay colour is shown as the view's background. */
    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        setBackgroundColor(overlayColor);
        return this;
    }
}
