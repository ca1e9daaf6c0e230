/*
 * Abstract data-binding base whose constructor stores the title text, icon and badge images,
 * divider, guideline, two constraint layouts and an included item-icon binding as final public
 * fields, so callers reach those views directly. Subclasses keep the last bound values in
 * mSelection and mLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.obrera.ObreRa;

/**
 * Header views driven by a ObreRa selection and a loading flag; both setters are abstract.
 */
public abstract class DetailContentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Guideline guideline;
    /**
     * The included layout's own binding, exposed so callers can reach the views inside that
     * include.
     */
    public final ItemIconBinding toolbar;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout footerLayout;
    public final ImageView badgeView;
    public final View divider;
    protected ObreRa mSelection;
    /**
     * Boxed Boolean, so unlike a primitive flag it can hold null as well as true or false.
     */
    protected Boolean mLoading;

    protected DetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, Guideline guideline, ItemIconBinding toolbar, ConstraintLayout contentLayout, ImageView iconView, ConstraintLayout footerLayout, ImageView badgeView, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.guideline = guideline;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.badgeView = badgeView;
        this.divider = divider;
    }

    public abstract void setSelection(ObreRa Selection);

    public abstract void setLoading(Boolean Loading);
}
