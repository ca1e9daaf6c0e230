/*
 * Abstract base binding that exposes a layout's RecyclerView as a public final field and keeps a
 * protected SectionModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.SectionModel;

public abstract class RecyclerListBinding3 extends ViewDataBinding  {

    protected SectionModel mViewModel;
    public final RecyclerView recyclerView;

    protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
