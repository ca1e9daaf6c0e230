/*
 * Abstract binding that exposes four views of a layout as public final fields: a ConstraintLayout
 * root, a FrameLayout container and top and bottom divider views. Each is set once by the subclass
 * constructor, and the class has no bindable variable and no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    protected ContentFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout frameContainer, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
