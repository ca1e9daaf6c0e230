package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.standings2.StandingsRow;
import app.model.state.TextModel;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout that ThreeLabelBinding binds; the subclass sets the bound model.
 */
public abstract class FooterPanel extends ViewDataBinding {
    protected StandingsRow model;

    protected FooterPanel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(StandingsRow value);
}
