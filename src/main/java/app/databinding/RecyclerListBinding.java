/*
 * Holds the list and title views of a list layout plus a ListViewModel field. setViewModel is left
 * abstract, so the concrete subclass decides how the model is observed and applied to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import videos.ListViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    protected ListViewModel viewModel;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ListViewModel viewModel);

}
