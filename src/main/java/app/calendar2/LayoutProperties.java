/*
 * Field keys for the calendar layout: a GameViewModel header, a CalendarState grid and a
 * status-bar darkness flag. propertyFields passes all three keys, in order, to DirtyTrackedModel
 * along with a CalendarContentBase model and two tracking flags.
 */
package app.calendar2;

import app.viewmodel2.NamedFieldKey;

import app.game.GameViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class LayoutProperties extends DirtyTrackedModel {
    public static final NamedFieldKey<GameViewModel> header = new NamedFieldKey<>("header", "getHeader", "setHeader", GameViewModel.class);
    /**
     * The grid property holds a whole CalendarState, so the layout carries the calendar state as
     * one of its values.
     */
    public static final NamedFieldKey<CalendarState> grid = new NamedFieldKey<>("grid", "getGrid", "setGrid", CalendarState.class);
    public static final NamedFieldKey<Boolean> isStatusBarDark = new NamedFieldKey<>("isStatusBarDark", "isStatusBarDark", "setIsStatusBarDark", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(header, grid, isStatusBarDark));

    public LayoutProperties(CalendarContentBase model, boolean dirtyTrackingImmutables, boolean dirtyChangesCallback) {
        super(model, dirtyTrackingImmutables, dirtyChangesCallback, propertyFields);
    }
}
