/*
 * Declares the five bindable fields of the ticket list screen, each with its name, getter and
 * setter names and value type, and registers them with the dirty-tracked model.
 */
package app.eventcard;

import app.button.ErrorState2;
import app.button.LoadingState;
import tabs.TabsView;
import app.tickets.HeaderViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TicketsProperties extends DirtyTrackedModel {

    public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", HeaderViewModel.class);
    public static final NamedFieldKey promotionCategoriesButtonsPicker = new NamedFieldKey("promotionCategoriesButtonsPicker", "getPromotionCategoriesButtonsPicker", "setPromotionCategoriesButtonsPicker", TabsView.class);
    public static final NamedFieldKey events = new NamedFieldKey("events", "getEvents", "setEvents", List.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);

    /**
     * Unmodifiable list handed to the base constructor as this model's field set.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
        Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { header, promotionCategoriesButtonsPicker, events, loading, error }));

    public TicketsProperties(EventSection presenter, boolean enableInstrumentation, boolean strictMode) {
        super(presenter, enableInstrumentation, strictMode, propertyFields);
    }

}
