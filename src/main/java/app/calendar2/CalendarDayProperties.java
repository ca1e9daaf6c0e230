/*
 * Declares the nine keys under which a calendar day's values are stored. Each key names the field,
 * its getter and its setter, and gives the value type it holds. propertyFields gathers the keys
 * into an unmodifiable list, which the constructor passes to DirtyTrackedModel along with the
 * parent day and the two flags.
 */
package app.calendar2;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CalendarDayProperties extends DirtyTrackedModel {

    public static final NamedFieldKey dayOfMonth = new NamedFieldKey("dayOfMonth", "getDayOfMonth", "setDayOfMonth", TextModel.class);
    public static final NamedFieldKey isDayOfCurrentMonth = new NamedFieldKey("isDayOfCurrentMonth", "isDayOfCurrentMonth", "setIsDayOfCurrentMonth", Boolean.class);
    public static final NamedFieldKey isToday = new NamedFieldKey("isToday", "isToday", "setIsToday", Boolean.class);
    public static final NamedFieldKey result = new NamedFieldKey("result", "getResult", "setResult", TextModel.class);
    public static final NamedFieldKey info = new NamedFieldKey("info", "getInfo", "setInfo", TextModel.class);
    public static final NamedFieldKey gameTypeIndicator = new NamedFieldKey("gameTypeIndicator", "getGameTypeIndicator", "setGameTypeIndicator", ItemState.class);
    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public static final NamedFieldKey eventType = new NamedFieldKey("eventType", "getEventType", "setEventType", TeamSide.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);

    /**
     * Keeps the declaration order. Collections.unmodifiableList makes any add or remove on this
     * list throw UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
        dayOfMonth,
        isDayOfCurrentMonth,
        isToday,
        result,
        info,
        gameTypeIndicator,
        image,
        eventType,
        tap
    ));

    /**
     * Both flags and the parent are forwarded unchanged. This class adds no behaviour of its own
     * beyond the key list.
     */
    public CalendarDayProperties(AbstractCalendarDay parent, boolean listenAllFields, boolean compareAllFields) {
        super(parent, listenAllFields, compareAllFields, propertyFields);
    }

}
