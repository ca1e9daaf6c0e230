/*
 * Abstract binding exposing a RecyclerView list and a title text view, with a SectionsContainer
 * view model that concrete subclasses receive through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dossier.model.SectionsContainer;

public abstract class ListBinding2 extends ViewDataBinding {

    public final RecyclerView listView;
    public final TextView titleView;
    protected SectionsContainer viewModel;

    /**
     * Left to the concrete layout binding, which decides how the sections reach the list and the
     * title.
     */
    public abstract void setViewModel(SectionsContainer sectionsContainer);

    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = recyclerView;
        this.titleView = textView;
    }
}
