/*
 * Abstract binding that exposes a content frame and a toolbar from its layout as public final
 * fields and declares no view model; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final FrameLayout contentView;
    public final Toolbar toolbar;

    protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = frameLayout;
        this.toolbar = toolbar;
    }
}
