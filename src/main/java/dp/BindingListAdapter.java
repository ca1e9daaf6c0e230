/*
 * RecyclerView list adapter built on data binding. For each item, getItemViewType asks the layout
 * mapper for a layout resource. onCreateViewHolder inflates that resource as a binding.
 * onBindViewHolder then sets the item on the binding under the stored variable id and flushes it.
 * The second constructor supplies a mapper that gives every item the same layout, and diffing
 * comes from the callback handed to ListAdapter.
 */
package dp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.ViewModel2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BindingListAdapter extends ListAdapter {
    /**
     * Despite its name, this holds the binding variable id passed to setVariable, not a layout
     * resource.
     */
    private int layoutId;
    /**
     * Maps an item to the layout resource that serves as its view type.
     */
    private final Function1 layoutMapper;

    public BindingListAdapter(int i, DiffUtil.ItemCallback diffCallback, Function1 layoutMapper) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        Intrinsics.checkNotNullParameter(layoutMapper, "layoutMapper");
        this.layoutId = i;
        this.layoutMapper = layoutMapper;
    }

    /**
     * Single-layout form: i becomes the layout for every item, and variableId is stored as
     * layoutId.
     */
    public BindingListAdapter(int i, int variableId, DiffUtil.ItemCallback diffCallback) {
        this(variableId, diffCallback, new ConstantLayoutMapper(i));
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    /**
     * Sets the item at position i into the binding, then executes pending bindings at once so the
     * row reflects this item before it is drawn.
     */
    public void bindViewHolder(BindingViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().setVariable(this.layoutId, getItem(i));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // i is the view type, which getItemViewType made a layout id. attachToParent is false
        // because RecyclerView attaches the row itself.
        return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), i, parent, false));
    }

    // The view type is the item's layout resource, inflated in onCreateViewHolder.
    @Override
    public int getItemViewType(int i) {
        // Position -1 (RecyclerView.NO_POSITION) skips the mapper and yields view type -1.
        if (i != -1) {
            return ((Number) this.layoutMapper.invoke(getItem(i))).intValue();
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder this adapter creates comes from onCreateViewHolder.
        bindViewHolder((BindingViewHolder) viewHolder, i);
    }
    
    /**
     * Row holder that keeps the inflated binding, whose root view is the row.
     */
    public final class BindingViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Mapper built by the second constructor: after a null check it ignores the item and returns
     * the same layout id.
     */
    static final class ConstantLayoutMapper extends Lambda implements Function1 {
        final int layoutId;

        ConstantLayoutMapper(int i) {
            super(1);
            this.layoutId = i;
        }

        public final Integer invoke(ViewModel2 it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return this.layoutId;
        }

        /**
         * Untyped bridge required by Function1. It casts to ViewModel2, so an item of another type
         * throws here.
         */
        @Override
        public Object invoke(Object o) {
            return invoke((ViewModel2) o);
        }
    }
}
