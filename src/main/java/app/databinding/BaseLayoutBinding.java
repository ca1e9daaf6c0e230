package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import components.GameStatusComponent;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import util.BindingUtil;

/**
 * Holds the views of the layout that DetailHeaderBinding3 binds; the subclass sets the bound model.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
