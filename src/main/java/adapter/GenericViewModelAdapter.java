package adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import dp.BindingListAdapter;
import kotlin.jvm.functions.Function1;

/**
 * A list adapter that inflates a data-binding layout per item (one layout, or one chosen per item)
 * and binds the item to the layout's "viewModel" variable (or "item" when the layout has no
 * viewModel).
 */
public class GenericViewModelAdapter<T> extends BindingListAdapter {

    private static Integer variableId;

    public GenericViewModelAdapter(Function1<? super T, Integer> layoutMapper) {
        super(0, new ItemDiff(), layoutMapper);
    }

    public GenericViewModelAdapter(final int layoutId) {
        this(item -> layoutId);
    }

    /** The flag is accepted for the callers that pass one; every item is bound the same way. */
    public GenericViewModelAdapter(final int layoutId, boolean flag) {
        this(layoutId);
    }

    @Override
    public void bindViewHolder(@NonNull BindingViewHolder holder, int position) {
        Object item = getItem(position);
        if (!holder.getBinding().setVariable(variableId(holder.itemView.getContext()), item)) {
            holder.getBinding().setVariable(itemVariableId(holder.itemView.getContext()), item);
        }
        holder.getBinding().executePendingBindings();
    }

    public void onBindViewHolder(@NonNull BindingListAdapter.BindingViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    /** RecyclerView's call reaches the typed form above, which screens override for their own items. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BindingListAdapter.BindingViewHolder) holder, position);
    }

    /** The id of the binding variable, from the app's generated BR class. */
    private static synchronized int variableId(Context context) {
        if (variableId == null) {
            int id = 0;
            for (String name : new String[] {"viewModel", "item"}) {
                try {
                    id = Class.forName(context.getPackageName() + ".BR").getField(name).getInt(null);
                    break;
                } catch (ReflectiveOperationException ignored) {
                    // try the next variable name
                }
            }
            variableId = id;
        }
        return variableId;
    }

    /** The id of the "item" binding variable, for layouts that declare no viewModel. */
    private static int itemVariableId(Context context) {
        try {
            return Class.forName(context.getPackageName() + ".BR").getField("item").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    private static final class ItemDiff extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }
    }
}
