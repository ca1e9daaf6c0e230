package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;

/**
 * Holds two divider views and a title around one TextModel item. The view fields are set
 * once in the constructor.
 */
public abstract class BaseItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View bottomSeparator;
    // variables
    protected TextModel mItem;
    protected BaseItemBinding2(@Nullable Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, android.view.View topDivider, android.widget.TextView titleText, android.view.View bottomSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.bottomSeparator = bottomSeparator;
    }
    /**
     * Null is accepted here; each subclass defines what binding a null item shows.
     */
    public abstract void setItem(@Nullable TextModel Item);
}
