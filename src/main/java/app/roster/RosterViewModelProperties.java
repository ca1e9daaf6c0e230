/*
 * Names the three bindable properties of the roster container: loading indicator, error and
 * section list. Each key gives a field name, getter and setter names and a value type. Their
 * read-only list is given, together with the roster view model, to the dirty-tracking base class.
 */
package app.roster;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class RosterViewModelProperties extends DirtyTrackedModel {
    public static final NamedFieldKey loadingIndicator = new NamedFieldKey("loadingIndicator", "getLoadingIndicator",
            "setLoadingIndicator", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError",
            "setError", ErrorState2.class);
    public static final NamedFieldKey rosterListContainer = new NamedFieldKey("rosterListContainer", "getRosterListContainer",
            "setRosterListContainer", RosterSections.class);

    /**
     * Static and unmodifiable, so all instances share one fixed key list in this order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(loadingIndicator, error
            , rosterListContainer));

    public RosterViewModelProperties(RosterViewModelImpl model, boolean weak, boolean singleThreaded) {
        super(model, weak, singleThreaded, propertyFields);
    }
}
