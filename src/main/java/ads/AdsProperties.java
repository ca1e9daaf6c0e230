/*
 * Declares the four field keys of the ads item, the phone and tablet ad units, a title and a
 * hidden flag, and passes them as one unmodifiable list to DirtyTrackedModel together with the
 * AdsHolderBase being tracked.
 */
package ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class AdsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey phoneAd = new NamedFieldKey("phoneAd", "getPhoneAd", "setPhoneAd", AdUnit.class);
    public static final NamedFieldKey tabletAd = new NamedFieldKey("tabletAd", "getTabletAd", "setTabletAd", AdUnit.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    /**
     * The getter name is isHidden rather than getIsHidden, the Boolean accessor that AdsHolderBase
     * declares for this key.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        propertyFields = Collections.unmodifiableList(Arrays.asList(phoneAd, tabletAd, title, isHidden));
    }

    public AdsProperties(final AdsHolderBase model, final boolean generateMap, final boolean includeDirtyProperties) {
        super(model, generateMap, includeDirtyProperties, propertyFields);
    }
}
