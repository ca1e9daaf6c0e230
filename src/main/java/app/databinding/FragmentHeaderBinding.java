package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.modeswitch.ModeSwitchModel;
import app.resources.LayoutIds;

// Data binding base for the header layout. Holds the header views plus a reference to the current ModeSwitchModel.
public abstract class FragmentHeaderBinding extends ViewDataBinding {

    /**
     * actionButton and closeButton are typed as ImageCardBinding2, not as views; the other three
     * fields are plain views.
     */
    public final ImageCardBinding2 actionButton;

    public final ImageCardBinding2 closeButton;

    public final View cardView;

    public final View divider;

    public final TextView titleText;

    /**
     * This class only reads it, through getViewModel; it stays null until the subclass
     * setViewModel assigns it.
     */
    protected ModeSwitchModel viewModel;

    // Calls the super constructor and assigns each bound view field.
    protected FragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ImageCardBinding2 actionButton, ImageCardBinding2 closeButton, View cardView, 
            View divider, TextView titleText) {
        // The fields are final, so the header views captured here are fixed for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.divider = divider;
        this.titleText = titleText;
    }

    // Setter for the data binding model; implemented by the generated binding.
    public abstract void setViewModel(ModeSwitchModel vm);

    // Returns the current view model.
    public ModeSwitchModel getViewModel() {
        return viewModel;
    }

    // Inflates the header layout without a parent, using the given binding component.
    public static FragmentHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root without parent layout
        // params; the caller must add it to a container.
        return (FragmentHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_HEADER, null, false, component);
    }

    // Inflates the header layout with the default binding component.
    public static FragmentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
