/*
 * Base binding for a ConstraintLayout with a guideline and two included layouts, exposed as the
 * nested bindings header and content, plus a bindable DemoScreenModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.DemoScreenModel;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    /**
     * header and content are binding objects, not views, so their own views are reached through
     * them.
     */
    @NonNull
    public final TwoLineHeaderBinding header;

    @NonNull
    public final FrameContentBinding content;

    @NonNull
    public final ConstraintLayout container;

    /**
     * No setter is declared here, so subclasses decide how this field is set and applied.
     */
    @Bindable
    protected DemoScreenModel viewModel;

    protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, TwoLineHeaderBinding header, FrameContentBinding content, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.header = header;
        this.content = content;
        this.container = container;
    }
}
