/*
 * Declares the binding shape for a layout with a RecyclerView list and an emptyText label, both
 * public final and assigned once in the constructor. Subclasses implement setViewModel to take a
 * ChoiceQuestion.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ChoiceQuestion;

public abstract class MultiChoiceContentBinding extends ViewDataBinding {

    public final TextView emptyText;
    public final RecyclerView list;
    protected ChoiceQuestion viewModel;

    protected MultiChoiceContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(ChoiceQuestion viewModel);
}
