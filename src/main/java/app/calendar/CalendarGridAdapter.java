/*
 * Pages month calendars, one per tab: each page holder inflates a binding with a weekday header
 * list and a day grid, and both use one column per entry in the state's days of the week. Page
 * count and tab titles come from the month tab list, and page content comes from getTabAt, matched
 * by position.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.HabsTabLayoutMediator;
import com.google.android.material.tabs.TabLayout;

import adapter.GenericViewModelAdapter;
import app.model.state.TextModel;
import app.databinding.RecyclerListBinding8;
import app.calendar2.CalendarState;
import app.calendar2.CalendarView;
import app.recycler2.GridSpacingDecoration;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import ui.statusbar.ContextUtils;

/**
 * Shows one calendar grid page per tab and supplies the tab titles.
 */
public final class CalendarGridAdapter extends RecyclerView.Adapter<CalendarGridAdapter.GridViewHolder> implements HabsTabLayoutMediator.HabsOnConfigureTabCallback {
    /**
     * Shared source for page count, tab titles, weekday labels and per-page calendar views; it is
     * read on every create and bind call.
     */
    private final CalendarState gridContainer;

    public CalendarGridAdapter(CalendarState calendarGridContainer) {
        gridContainer = calendarGridContainer;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final CalendarView calendarView = gridContainer.getTabAt(position);
        if (calendarView != null) {
            holder.getBinding().setVariable(5, calendarView);
            // executePendingBindings applies the variable immediately rather than on the next
            // frame, so the page shows the new month before it is drawn.
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerListBinding8 binding = RecyclerListBinding8.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Header list with one column per day of the week.
        int numColumns = gridContainer.getDaysOfWeek().size();
        binding.secondaryList.setLayoutManager(new GridLayoutManager(parent.getContext(), numColumns));
        ListAdapter labelAdapter = new GenericViewModelAdapter(ResourceIdTable.gridItemLayout, false);
        labelAdapter.submitList(gridContainer.getDaysOfWeek());
        binding.secondaryList.setAdapter(labelAdapter);

        // Day grid with the same number of columns.
        binding.primaryList.setLayoutManager(new GridLayoutManager(parent.getContext(), numColumns));
        // The day adapter gets the same column count, so its row count, and with it each cell's
        // height, matches this grid's layout.
        binding.primaryList.setAdapter(new CalendarDayAdapter(numColumns, parent.getContext()));

        // don't animate changes.
        binding.primaryList.setItemAnimator(null);

        // adds spacing between all the grid items.
        int spacing = ContextUtils.getDimensionPixels(parent.getContext(), ResourceIdGroupTwo.gridSpacing);
        // This is the same spacing dimension that CalendarDayAdapter subtracts between rows, which
        // keeps cell heights consistent with the gaps this decoration adds.
        binding.primaryList.addItemDecoration(new GridSpacingDecoration(numColumns, spacing, false, false, false, spacing));

        return new GridViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return gridContainer.getMonthTabs().size();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The cast requires every month tab entry to be a TextModel; position is the tab index
        // given by the mediator.
        tab.setText(((TextModel) gridContainer.getMonthTabs().get(position)).getText());
    }

    /**
     * Holds the inflated binding so onBindViewHolder can set its variable without looking views up
     * again.
     */
    public final class GridViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerListBinding8 binding;

        public GridViewHolder(RecyclerListBinding8 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RecyclerListBinding8 getBinding() {
            return this.binding;
        }
    }
}
