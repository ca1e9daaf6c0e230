/*
 * Abstract data-binding base for a layout with two included panes of the same binding type,
 * exposed as left and right. Subclasses take an optional ActionButtonsViewModel through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tickets.ActionButtonsViewModel;

public abstract class DualPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageTwoTextBinding leftPane;
    @NonNull
    public final ImageTwoTextBinding rightPane;
    @Nullable
    protected ActionButtonsViewModel model;

    /**
     * Both pane bindings arrive already created and are kept as final fields.
     */
    protected DualPanelBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, ImageTwoTextBinding leftPane, ImageTwoTextBinding rightPane) {
        super(bindingComponent, root, localFieldCount);
        this.leftPane = leftPane;
        this.rightPane = rightPane;
    }

    public abstract void setModel(@Nullable ActionButtonsViewModel item);
}
