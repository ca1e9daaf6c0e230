/*
 * Declares the two field keys of an ad unit, its id as a String and its size as an AdSize, and
 * passes them as one list to the DirtyTrackedModel base with the AdUnitImpl being tracked.
 */
package ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class AdProperties extends DirtyTrackedModel {
    public static final NamedFieldKey adUnitId = new NamedFieldKey("adUnitId", "getAdUnitId", "setAdUnitId", String.class);
    public static final NamedFieldKey adSize = new NamedFieldKey("adSize", "getAdSize", "setAdSize", AdSize.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Unmodifiable, so no caller can add or remove keys from this shared list; the order is
        // adUnitId, then adSize.
        propertyFields = Collections.unmodifiableList(Arrays.asList(adUnitId, adSize));
    }

    public AdProperties(final AdUnitImpl model, final boolean generateMap, final boolean includeDirtyProperties) {
        super(model, generateMap, includeDirtyProperties, propertyFields);
    }
}
