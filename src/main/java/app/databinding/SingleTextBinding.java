/*
 * Abstract binding holding a single message TextView and a protected PointsViewState slot;
 * concrete subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.club.PointsViewState;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView messageText;

    protected PointsViewState viewModel;

    protected SingleTextBinding(final Object obj, final View root, final int n, final TextView messageText) {
        super(obj, root, n);
        this.messageText = messageText;
    }

    public abstract void setViewModel(final PointsViewState viewModel);
}
