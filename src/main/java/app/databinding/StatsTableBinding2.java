package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.header.TableContainerViewModel;
import com.dordetro.app.common.statstable.StatsTableView;

/**
 * Base binding for two StatsTableView panels, home and away, fed from one nullable
 * TableContainerViewModel through setViewModel.
 */
public abstract class StatsTableBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final StatsTableView away;
    @NonNull
    public final StatsTableView home;
    // variables
    @Nullable
    protected TableContainerViewModel model;

    protected StatsTableBinding2(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, StatsTableView away, StatsTableView home) {
        super(bindingComponent, root, localFieldCount);
        this.away = away;
        this.home = home;
    }

    public abstract void setViewModel(@Nullable TableContainerViewModel viewModel);
}
