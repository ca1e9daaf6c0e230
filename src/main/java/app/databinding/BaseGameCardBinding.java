/*
 * Abstract base of a data binding. It keeps the two text views the layout maps, plus a protected
 * IntroItem slot that a concrete subclass fills through setViewModel and reads when it binds.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdapters;
import app.indicator.ButtonViewModel;
import intro.IntroItem;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

/**
 * Holds the views of the layout that GameCardBinding binds; the subclass sets the bound model.
 */
public abstract class BaseGameCardBinding extends ViewDataBinding {
    public final TextView englishButtonView;
    public final TextView frenchButtonView;
    protected IntroItem viewModel;

    /**
     * Both text views are handed in already resolved. localFieldCount goes straight to
     * ViewDataBinding and sets how many observable slots the subclass may register.
     */
    protected BaseGameCardBinding(Object bindingComponent, View root, int localFieldCount, TextView englishButtonView, TextView frenchButtonView) {
        super(bindingComponent, root, localFieldCount);
        this.englishButtonView = englishButtonView;
        this.frenchButtonView = frenchButtonView;
    }

    public abstract void setViewModel(IntroItem value);
}
