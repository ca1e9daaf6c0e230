/*
 * Binds calendar day cells, sizing each cell's height once when its holder is created and choosing
 * its foreground on each bind. The column count from the constructor turns the item count into a
 * row count, and the total height and spacing are read from dimension resources once.
 */
package app.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GenericViewModelAdapter;
import app.calendar2.CalendarDay;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import dp.BindingListAdapter;
import ui.statusbar.ContextUtils;
import ui.statusbar.ViewExtensionsKt;

public final class CalendarDayAdapter extends GenericViewModelAdapter {
    private final Context context;
    private final int spanCount;
    private final int foregroundAttr;
    private final int totalHeight;
    private final int spacing;

    public CalendarDayAdapter(int spanCount, Context context) {
        super(ResourceIdTable.dayItemLayout, false);
        this.spanCount = spanCount;
        this.context = context;
        // Resolved attribute value, later passed to ContextCompat.getDrawable as a drawable id for
        // visible days.
        this.foregroundAttr = ContextUtils.resolveAttr(context, android.R.attr.selectableItemBackground);

        this.spacing = ContextUtils.getDimensionPixels(context, ResourceIdGroupTwo.gridSpacing);
        this.totalHeight = ContextUtils.getDimensionPixels(context, ResourceIdGroupTwo.calendarHeight);
    }

    @Override
    public void onBindViewHolder(BindingListAdapter.BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        // Hidden days get no selectable foreground.
        Boolean isHidden = ((CalendarDay) getItem(holder.getAdapterPosition())).getInfo().isHidden();
        if (isHidden) {
            // Setting null is needed so a recycled holder last bound to a visible day loses its
            // foreground.
            holder.itemView.setForeground(null);
        } else {
            holder.itemView.setForeground(ContextCompat.getDrawable(this.context, this.foregroundAttr));
        }
    }

    @Override
    public BindingListAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingListAdapter.BindingViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Split the available height evenly between the rows.
        int rval = this.getItemCount() / this.spanCount;
        int availableHeight = this.totalHeight - parent.getPaddingTop() - parent.getPaddingBottom() - (rval - 1) * this.spacing;
        View itemView = viewHolder.itemView;
        ViewExtensionsKt.setHeight(itemView, availableHeight / rval);
        return viewHolder;
    }

}
