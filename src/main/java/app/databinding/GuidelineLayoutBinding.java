/*
 * Holds the views of the R.layout.headline_guideline layout (a Guideline, a root ConstraintLayout
 * and two other binding objects) as public final fields assigned once in the constructor, plus a
 * DemoScreenModel presenter that subclasses set. The static inflate methods are how callers create
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.card.DemoScreenModel;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {

    public final FrameContentBinding content;
    public final Guideline guideline;
    public final TwoLineHeaderBinding header;
    public final ConstraintLayout root;
    protected DemoScreenModel presenter;

    protected GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, TwoLineHeaderBinding header
        , FrameContentBinding content
        , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.header = header;
        this.content = content;
        this.root = root;
    }
    public abstract void setPresenter(DemoScreenModel presenter);

    public static GuidelineLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GuidelineLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout with the given parent and returns its binding;
        // attachToRoot decides whether the inflated view is added to that parent.
        return ViewDataBinding.<GuidelineLayoutBinding>inflateInternal(inflater, R.layout.headline_guideline, root, attachToRoot, bindingComponent);
    }
}
