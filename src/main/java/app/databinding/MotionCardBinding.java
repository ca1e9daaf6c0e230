/*
 * Base binding for a MotionLayout card with a title, a subtitle and an image. It keeps a
 * MessageScreen in mViewModel, and a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import app.connections.MessageScreen;

public abstract class MotionCardBinding extends ViewDataBinding {

    protected MessageScreen mViewModel;

    public final TextView title;
    public final ImageView image;
    public final MotionLayout motionLayout;
    public final TextView subtitle;

    /**
     * Views are stored as found by the caller; localFieldCount goes to ViewDataBinding.
     */
    protected MotionCardBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView image, MotionLayout motionLayout, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
        this.motionLayout = motionLayout;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(MessageScreen messageScreen);
}
