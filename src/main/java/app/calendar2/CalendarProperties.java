/*
 * Declares the keys for calendar-wide state, such as the tabs, weekday labels, start month index,
 * legend, ad and loading indicator, each with its field name, getter, setter and value type.
 * propertyFields gathers them into an unmodifiable list, which the constructor hands to
 * DirtyTrackedModel with the parent state and both flags.
 */
package app.calendar2;

import ads.AdsHolder;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CalendarProperties extends DirtyTrackedModel {

    public static final NamedFieldKey loadingIndicator = new NamedFieldKey<>("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", LoadingState.class);
    /**
     * Typed as a raw List, so the element type of the stored tabs is not checked by the key.
     */
    public static final NamedFieldKey monthTabs = new NamedFieldKey<>("monthTabs", "getMonthTabs", "setMonthTabs", List.class);
    public static final NamedFieldKey daysOfWeek = new NamedFieldKey<>("daysOfWeek", "getDaysOfWeek", "setDaysOfWeek", List.class);
    public static final NamedFieldKey startMonthIndex = new NamedFieldKey<>("startMonthIndex", "getStartMonthIndex", "setStartMonthIndex", Integer.class);
    public static final NamedFieldKey legend = new NamedFieldKey<>("legend", "getLegend", "setLegend", GameLabels.class);
    public static final NamedFieldKey ad = new NamedFieldKey<>("ad", "getAd", "setAd", AdsHolder.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
        loadingIndicator,
        monthTabs,
        daysOfWeek,
        startMonthIndex,
        legend,
        ad
    ));

    public CalendarProperties(AbstractCalendarState parent, boolean listenAllFields, boolean compareAllFields) {
        super(parent, listenAllFields, compareAllFields, propertyFields);
    }
}
