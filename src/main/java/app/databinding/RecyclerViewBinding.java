package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings3.SwitchGroupItem;

/**
 * Holds one RecyclerView and a SwitchGroupItem field, and declares no abstract setter.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected SwitchGroupItem mViewModel;

    protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
