package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.standings2.LabelPair;
import app.model.state.TextModel;

/**
 * Holds the views of the layout that SummaryItemBinding binds; the subclass sets the bound model.
 */
public abstract class SummaryBindingBase extends ViewDataBinding {
    protected LabelPair mViewModel;

    protected SummaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LabelPair value);
}
