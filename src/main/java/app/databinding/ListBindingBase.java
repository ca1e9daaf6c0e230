/*
 * Abstract base of a data binding. It keeps the layout's RecyclerView and title TextView, plus a
 * protected ListSection slot that a subclass sets through setListModel and reads when it binds.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;
import app.list.section.ListSection;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.resources.ResourceIdGroupTwo;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout that ListBindingImpl binds; the subclass sets the bound model.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView listTitleView;
    protected ListSection mListModel;

    /**
     * The two views arrive already resolved by the caller. localFieldCount passes straight to
     * ViewDataBinding and sizes its table of observed slots.
     */
    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView listTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.listTitleView = listTitleView;
    }

    public abstract void setListModel(ListSection value);
}
