/*
 * Holds typed references to the views of an action panel: a loading button, an icon, title,
 * subtitle, footer and caption texts, a constraint container and a nested image-only binding. It
 * also has a protected Challenge field that this class never assigns. The constructor passes the
 * binding component, root view and observed-slot count to ViewDataBinding and stores each view in
 * a final field. The two guidelines are marked nullable, so a layout variant may leave them out,
 * while every other view reference is marked non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.challenges.Challenge;

public abstract class ActionPanelBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton actionButton;
    @NonNull
    public final ImageView iconView;
    @Nullable
    public final Guideline startGuideline;
    @Nullable
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageOnlyBinding progressPanel;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView captionView;
    /**
     * Protected and never assigned in this class, so only a subclass can fill it and bind it to
     * the views above.
     */
    protected Challenge mViewModel;

    /**
     * localFieldCount is the number of observable slots that ViewDataBinding reserves for this
     * binding; the view arguments are stored exactly as passed.
     */
    protected ActionPanelBinding(Object bindingComponent, View root_, int localFieldCount, LoadingButton actionButton, ImageView iconView, Guideline startGuideline, Guideline endGuideline, ConstraintLayout container, TextView titleView, TextView subtitleView, ImageOnlyBinding progressPanel, TextView footerView, TextView captionView) {
        super(bindingComponent, root_, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressPanel = progressPanel;
        this.footerView = footerView;
        this.captionView = captionView;
    }
}
