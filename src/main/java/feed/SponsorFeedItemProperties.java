/*
 * Defines the named field keys for info, sponsorLogo and isHidden, each with its getter and setter
 * names and value type. The double cast widens each class to Class<Object> for the key
 * constructor. propertyFields lists them in that order, unmodifiable, for dirty tracking.
 */
package feed;

import scratch.binding.DirtyTrackedModel;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SponsorFeedItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey info = new NamedFieldKey("info", "getInfo", "setInfo", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey sponsorLogo = new NamedFieldKey("sponsorLogo", "getSponsorLogo", "setSponsorLogo", (Class<Object>) (Class) ImageSource.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(info, sponsorLogo, isHidden));

    public SponsorFeedItemProperties(BaseFeedItem baseFeedItem, boolean trackChanges, boolean notifyChanges) {
        super(baseFeedItem, trackChanges, notifyChanges, propertyFields);
    }
}
