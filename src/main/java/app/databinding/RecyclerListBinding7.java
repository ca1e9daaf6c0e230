/*
 * Abstract holder for a layout with a single recycler view, bound to a nullable roster view model
 * that subclasses apply through setViewModel. The static inflate methods create an instance from
 * the recycler_list layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIdTable;
import app.roster.RosterViewModel;

public abstract class RecyclerListBinding7 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @Nullable
    protected RosterViewModel mViewModel;

    protected RecyclerListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setViewModel(@Nullable RosterViewModel viewModel);

    /**
     * Falls back to the default binding component registered on DataBindingUtil.
     */
    @NonNull
    public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerListBinding7 inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
        // container. The cast requires the resource to produce this binding type.
        return (RecyclerListBinding7) ViewDataBinding.inflateInternal(inflater, ResourceIdTable.recycler_list, null, false, bindingComponent);
    }
}
