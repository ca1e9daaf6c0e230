/*
 * Holds the views of the question detail layout (two images, two texts and a root) and the
 * GameSeldeZaHeaderModel that subclasses bind. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and return the binding typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.scoreboard2.GameSeldeZaHeaderModel;

public abstract class QuestionDetailBindingBase extends ViewDataBinding {
    protected GameSeldeZaHeaderModel viewModel;
    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;

    protected QuestionDetailBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView leadingImage, ImageView trailingImage, TextView titleView, ConstraintLayout rootLayout, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(GameSeldeZaHeaderModel viewModel);

    public static QuestionDetailBindingBase inflate(LayoutInflater inflate, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionDetailBindingBase inflate(LayoutInflater inflate, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding for question_detail extends this class; otherwise it
        // throws ClassCastException.
        return (QuestionDetailBindingBase) ViewDataBinding.inflateInternal(inflate, LayoutIds.question_detail, root, attachToRoot, component);
    }
}
