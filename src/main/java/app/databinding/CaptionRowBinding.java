/*
 * Abstract binding for a caption row. It holds the row's six views, keeps the PromoCard it shows
 * in mViewModel, and leaves setRowModel to a concrete subclass that does the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.PromoCard;

public abstract class CaptionRowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.dordetro.app.common.view.LoadingButton actionButton;
    @NonNull
    public final android.widget.TextView bodyText;
    public final android.widget.LinearLayout rowContainer;
    public final android.widget.TextView footerText;
    // variables
    protected PromoCard mViewModel;

    /**
     * The views arrive already resolved and are stored as final fields. _localFieldCount goes
     * straight to ViewDataBinding as the number of observable slots a subclass may use.
     */
    protected CaptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.TextView headerText,
        @NonNull android.widget.ImageView iconView,
        @NonNull com.dordetro.app.common.view.LoadingButton actionButton,
        @NonNull android.widget.TextView bodyText,
        android.widget.LinearLayout rowContainer,
        android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.rowContainer = rowContainer;
        this.footerText = footerText;
    }
    public abstract void setRowModel(@Nullable PromoCard RowModel);
}
