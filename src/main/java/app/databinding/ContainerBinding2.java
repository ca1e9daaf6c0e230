/*
 * Abstract binding that exposes one LinearLayout container and holds an UpcomingGameItem view
 * model for the concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.game.model.UpcomingGameItem;

public abstract class ContainerBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    protected UpcomingGameItem viewModel;

    /**
     * Declared abstract so each concrete layout binding decides how the game item reaches the
     * container.
     */
    public abstract void setViewModel(UpcomingGameItem upcomingGameItem);

    protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = linearLayout;
    }
}
