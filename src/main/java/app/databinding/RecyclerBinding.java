/*
 * Base binding that pairs a RecyclerView with an emptyText view and keeps a protected ItemList in
 * mAdapterHolder. No setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.section.ItemList;

public abstract class RecyclerBinding extends ViewDataBinding {

    protected ItemList mAdapterHolder;

    public final RecyclerView recycler;
    public final TextView emptyText;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.emptyText = emptyText;
    }
}
