/*
 * Builds a goalie statistics table inside a LinearLayout by inflating views in code. bind clears
 * the container and adds one header row, holding the title in the name column and one column title
 * per stat group. It then adds one row per goalie, holding a thumbnail bound to the goalie and
 * then one cell per stat group. Header and data rows share one row layout, and each stat cell gets
 * an equal layout weight so the stat columns split the width evenly. Values are matched to goalies
 * by position: goalie i shows value i of every group.
 */
package app.gamedetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.databinding.ItemTitleBinding;
import app.databinding.ListBinding3;
import app.databinding.TextBindingBase;
import app.databinding.ThumbnailBinding;
import app.databinding.TitleBinding3;

import app.model.state.TextModel;

import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdTable;

import app.roster2.Team;
import app.roster2.TitledValues;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class GoalieStatsTable {
    /**
     * Keeps a running index because it picks both the row styling and which value of each stat
     * group the row shows.
     */
    private static final void addStatRows(ViewGroup container, List<Team> goalies, List<TitledValues> stats) {
        int index = 0;
        for (Object item : goalies) {
            int i = index + 1;

            // Stops with an exception if the index wraps negative after more than
            // Integer.MAX_VALUE items; the check runs before any view is built.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Team team = (Team) item;

            View rowView = LayoutInflater.from(container.getContext())
                    .inflate(ResourceIdTable.statsTableRow, container, false);

            ViewGroup leftColumn = (ViewGroup) rowView.findViewById(ResourceIdGroupFive.nameColumn);
            ViewGroup rightColumn = (ViewGroup) rowView.findViewById(ResourceIdGroupFive.statsColumn);

            Intrinsics.checkNotNull(rowView);
            // Styling takes the full goalie list so it can tell whether this index is the last
            // row.
            styleRow(index, rowView, goalies);

            Intrinsics.checkNotNull(leftColumn);
            addNameRow(leftColumn, team);

            Intrinsics.checkNotNull(rightColumn);
            addStatColumns(index, rightColumn, stats);

            container.addView(rowView);
            index = i;
        }
    }

    private static final void addNameRow(ViewGroup container, Team goalie) {
        ThumbnailBinding binding = ThumbnailBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.setViewModel(goalie);
        container.addView(binding.getRoot());
    }

    private static final void addStatColumns(int index, ViewGroup container, List<TitledValues> stats) {
        for (TitledValues group : stats) {
            TextBindingBase binding = TextBindingBase.inflate(
                    LayoutInflater.from(container.getContext()), container, false);
            // Reads the value at this goalie's position, so every group must hold at least as many
            // values as there are goalies, or get throws IndexOutOfBoundsException.
            binding.setViewModel((TextModel) group.getValues().get(index));
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            LinearLayout.LayoutParams linearParams = null;

            // The weight is set only when the inflated root carries LinearLayout parameters; any
            // other parameter type is left as inflated.
            if (params instanceof LinearLayout.LayoutParams) {
                linearParams = (LinearLayout.LayoutParams) params;
            }

            if (linearParams != null) {
                linearParams.weight = weightOf(stats);
            }

            container.addView(binding.getRoot());
        }
    }

    /**
     * Uses the same row layout as the data rows, so the title and the stat titles line up over the
     * name and stat columns below.
     */
    private static final void addHeaderRow(ViewGroup container, TextModel title, List<TitledValues> stats) {
        View header = LayoutInflater.from(container.getContext())
                .inflate(ResourceIdTable.statsTableRow, container, false);

        ViewGroup leftColumn = (ViewGroup) header.findViewById(ResourceIdGroupFive.nameColumn);
        ViewGroup rightColumn = (ViewGroup) header.findViewById(ResourceIdGroupFive.statsColumn);

        Intrinsics.checkNotNull(leftColumn);
        addTitleCell(leftColumn, title);

        Intrinsics.checkNotNull(rightColumn);
        addNameCells(rightColumn, stats);

        container.addView(header);
    }

    private static final void addTitleCell(ViewGroup container, TextModel text) {
        ItemTitleBinding binding = ItemTitleBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.setViewModel(text);
        container.addView(binding.getRoot());
    }

    private static final void addNameCells(ViewGroup container, List<TitledValues> stats) {
        for (TitledValues group : stats) {
            TitleBinding3 binding = TitleBinding3.inflate(
                    LayoutInflater.from(container.getContext()), container, false);
            binding.setItem(group.getTitle());
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            LinearLayout.LayoutParams linearParams = null;

            if (params instanceof LinearLayout.LayoutParams) {
                linearParams = (LinearLayout.LayoutParams) params;
            }

            if (linearParams != null) {
                linearParams.weight = weightOf(stats);
            }

            container.addView(binding.getRoot());
        }
    }

    /**
     * Gives each column an equal share: with four stat groups each cell gets 0.25. It is only
     * called from inside loops over this same list, so the list is never empty here.
     */
    private static final float weightOf(List<?> items) {
        return (float) 1 / items.size();
    }

    public static final void bind(ListBinding3 binding, TextModel goaliesNameTitle,
                                  List<Team> goalieNames, List<TitledValues> goalieStats) {
        LinearLayout content;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(goaliesNameTitle, "goaliesNameTitle");
        Intrinsics.checkNotNullParameter(goalieNames, "goalieNames");
        Intrinsics.checkNotNullParameter(goalieStats, "goalieStats");

        content = binding.container;
        Intrinsics.checkNotNullExpressionValue(content, "content");
        // Clearing first lets bind run again on the same binding without stacking a second header
        // and duplicate rows.
        binding.container.removeAllViews();

        // The header is added first so it stays the top child, above the rows added next.
        addHeaderRow(content, goaliesNameTitle, goalieStats);
        addStatRows(content, goalieNames, goalieStats);
    }

    /**
     * The index is zero-based, so with three goalies the row at index 1 gets the alternate
     * background and the row at index 2 loses its divider; a lone goalie's row is both first and
     * last.
     */
    private static final void styleRow(int index, View row, List<?> items) {
        // The last row hides its divider.
        if (index == items.size() - 1) {
            View divider = row.findViewById(ResourceIdGroupFive.divider);
            Intrinsics.checkNotNullExpressionValue(divider, "findViewById(...)");
            divider.setVisibility(View.GONE);
        }

        if (index % 2 == 1) {
            row.setBackgroundColor(ContextCompat.getColor(row.getContext(), ResourceIdGroupOne.alternateRowBackground));
        }
    }
}
