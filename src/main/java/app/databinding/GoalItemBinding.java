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
import app.model.section.PeriodItem;
import app.model.section.SportItem;
import app.model.state.TextModel;

/**
 * Holds the views of the layout that GameDetailsSummaryBinding binds; the subclass sets the bound model.
 */
public abstract class GoalItemBinding extends ViewDataBinding {
    public final TextView assistsView;
    public final ImageView imageView;
    public final ImageView teamLogoView;
    public final TextView scorerView;
    public final TextView playStrengthView;
    public final TextView timeView;
    protected SportItem viewModel;

    protected GoalItemBinding(Object bindingComponent, View root, int localFieldCount, TextView assistsView, ImageView imageView, ImageView teamLogoView, TextView scorerView, TextView playStrengthView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.assistsView = assistsView;
        this.imageView = imageView;
        this.teamLogoView = teamLogoView;
        this.scorerView = scorerView;
        this.playStrengthView = playStrengthView;
        this.timeView = timeView;
    }
}
