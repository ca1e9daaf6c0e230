/*
 * Abstract binding that holds a recycler view and a title view and keeps a SectionList model slot,
 * which a subclass stores and binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.match.model.SectionList;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView title;
    protected SectionList viewModel;

    public abstract void setViewModel(SectionList sectionList);

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2, TextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
        this.title = title2;
    }
}
