/*
 * Abstract data-binding base for an item layout that may hold an included team-stats binding. The
 * static inflate methods build the concrete binding from a fixed layout resource, and subclasses
 * apply a ContentViewModel through bindModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.header.ContentViewModel;
import app.resources.ResourceIdTable;

public abstract class ItemBaseBinding2 extends ViewDataBinding {

    @Nullable
    public final TeamStatsBaseBinding item;
    @Nullable
    protected ContentViewModel model;

    protected ItemBaseBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, TeamStatsBaseBinding item) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
    }

    @NonNull
    public static ItemBaseBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The cast holds only if the layout's
        // generated binding extends this class.
        return (ItemBaseBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdTable.itemBaseLayout, null, false, component);
    }

    public abstract void bindModel(@Nullable ContentViewModel item);
}
