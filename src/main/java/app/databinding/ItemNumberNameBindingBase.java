package app.databinding;

import app.binding.BindingAdapters;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.roster2.Team;

/**
 * Holds the views of the layout that ItemNumberNameBinding binds; the subclass sets the bound model.
 */
public abstract class ItemNumberNameBindingBase extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView labelText;
    protected Team viewModel;

    protected ItemNumberNameBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(Team value);
}
