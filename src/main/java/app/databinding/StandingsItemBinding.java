package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.model.state.TextModel;
import app.standings2.LabelPair;

/**
 * Holds the views of the layout that LinearStatBinding binds; the subclass sets the bound model.
 */
public abstract class StandingsItemBinding extends ViewDataBinding {
    protected LabelPair viewModel;

    protected StandingsItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LabelPair value);
}
