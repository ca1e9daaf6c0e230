/*
 * Declares the view fields and the LoginScreenModel variable slot for a layout with an included
 * ItemContentBinding header, two images and a divider; a subclass passes its mapped views to the
 * constructor, which stores each once in a final field, and mLoginScreenModel starts null and is
 * not set here.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.card.LoginScreenModel;

public abstract class BaseSectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.ItemContentBinding header;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.view.View divider;
    // variables
    protected LoginScreenModel mLoginScreenModel;
    protected BaseSectionBinding(@Nullable Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, app.databinding.ItemContentBinding header, android.widget.ImageView thumbnail, android.widget.ImageView icon, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.divider = divider;
    }
}
