/*
 * Declares the field keys that name each ComparisonBarModel value. Each key pairs a property name
 * with its getter name, setter name and value type, and all of them are grouped in propertyFields
 * for DirtyTrackedModel. The model's getters and builder setters look values up by these same key
 * objects.
 */
package app.peltevo;

import color.Color2;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ComparisonBarProperties extends DirtyTrackedModel {

    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", (Class) TextModel.class);
    public static final NamedFieldKey awayValueLabel = new NamedFieldKey("awayValueLabel", "getAwayValueLabel", "setAwayValueLabel", (Class) TextModel.class);
    /**
     * Typed as Double, matching the boxed value that the builder's double setter stores and the
     * getter's Double cast.
     */
    public static final NamedFieldKey homeSideRatio = new NamedFieldKey("homeSideRatio", "getHomeSideRatio", "setHomeSideRatio", (Class) Double.class);
    public static final NamedFieldKey homeValueLabel = new NamedFieldKey("homeValueLabel", "getHomeValueLabel", "setHomeValueLabel", (Class) TextModel.class);
    public static final NamedFieldKey awayColor = new NamedFieldKey("awayColor", "getAwayColor", "setAwayColor", (Class) Color2.class);
    public static final NamedFieldKey homeColor = new NamedFieldKey("homeColor", "getHomeColor", "setHomeColor", (Class) Color2.class);
    /**
     * Fixed, read-only order of all six keys handed to DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(name, awayValueLabel, homeSideRatio, homeValueLabel, awayColor, homeColor));

    public ComparisonBarProperties(ComparisonBarModel model, boolean bindable, boolean allowCallbackWithOldValue) {
        super(model, bindable, allowCallbackWithOldValue, propertyFields);
    }

}
