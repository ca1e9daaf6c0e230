/*
 * Declares the five field keys under which ComparisonSectionModel stores its values. Each key
 * pairs a property name with getter and setter names and a value type, and all five go as one
 * fixed list to DirtyTrackedModel.
 */
package app.peltevo;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ComparisonSectionProperties extends DirtyTrackedModel {

    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class) TextModel.class);
    public static final NamedFieldKey awayTeamName = new NamedFieldKey("awayTeamName", "getAwayTeamName", "setAwayTeamName", (Class) TextModel.class);
    public static final NamedFieldKey homeTeamName = new NamedFieldKey("homeTeamName", "getHomeTeamName", "setHomeTeamName", (Class) TextModel.class);
    /**
     * Typed as a raw List, so the key does not constrain the element type; in the shown subclass
     * the list holds ComparisonBar items.
     */
    public static final NamedFieldKey stats = new NamedFieldKey("stats", "getStats", "setStats", (Class) List.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);
    /**
     * Read-only; its order fixes the key order given to DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, awayTeamName, homeTeamName, stats, isHidden));

    public ComparisonSectionProperties(ComparisonSectionModel model, boolean bindable, boolean allowCallbackWithOldValue) {
        super(model, bindable, allowCallbackWithOldValue, propertyFields);
    }

}
