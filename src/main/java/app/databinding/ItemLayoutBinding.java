/*
 * Abstract data-binding base for a list item laid out in a ConstraintLayout: it keeps the item's
 * title, subtitle and caption texts, icon and logo images, barriers and spacers as final fields,
 * plus a protected ContentViewModel for subclasses. Callers create it through the static inflate
 * overloads, which pass the given parent and attachToRoot flag straight to inflateInternal with
 * the item_layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import content.ContentViewModel;
import app.resources.ResourceIdTable;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final Barrier topBarrier;
    public final ImageView logoView;
    public final Barrier bottomBarrier;
    public final Space leftSpace;
    public final Space rightSpace;
    public final TextView subtitleText;
    public final TextView captionText;
    public final Space bottomSpace;
    /**
     * No setter for this field is declared in this class, so it changes only through subclass
     * code.
     */
    protected ContentViewModel mViewModel;

    protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, TextView titleText, ImageView iconView, ConstraintLayout contentLayout, Barrier topBarrier, ImageView logoView, Barrier bottomBarrier, Space leftSpace, Space rightSpace, TextView subtitleText, TextView captionText, Space bottomSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.topBarrier = topBarrier;
        this.logoView = logoView;
        this.bottomBarrier = bottomBarrier;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.bottomSpace = bottomSpace;
    }

    public static app.databinding.ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; pass one explicitly through the
        // four-argument form to inflate with custom binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static app.databinding.ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a parent and attachToRoot false, the parent only provides layout params for the
        // inflated root; with true the root is added to that parent at once.
        return (app.databinding.ItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdTable.item_layout, root, attachToRoot, bindingComponent);
    }
}
