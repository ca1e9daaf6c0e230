/*
 * Abstract binding whose fields are themselves bindings: two PlayerAttributesItemBinding groups
 * and a MultiImageBinding header. A subclass implements setGroupModel and keeps the
 * PlayerAttributes in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.buttonlist.PlayerAttributes;

public abstract class GroupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.PlayerAttributesItemBinding firstGroup;
    @NonNull
    public final app.databinding.PlayerAttributesItemBinding secondGroup;
    public final app.databinding.MultiImageBinding headerGroup;
    // variables
    protected PlayerAttributes mViewModel;

    /**
     * The nested bindings are passed in already built and kept as final fields, so this binding
     * exposes them without creating them.
     */
    protected GroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull app.databinding.PlayerAttributesItemBinding firstGroup,
        @NonNull app.databinding.PlayerAttributesItemBinding secondGroup,
        app.databinding.MultiImageBinding headerGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.headerGroup = headerGroup;
    }
    public abstract void setGroupModel(@Nullable PlayerAttributes GroupModel);
}
