/*
 * Declares the named keys under which a HeaderModel stores its values: title and subtitle text,
 * sponsor title, subtitle and logo, back button, and a hidden flag. Each key pairs a property name
 * with accessor names and a value class, and propertyFields hands all seven, in order, to
 * DirtyTrackedModel.
 */
package app.challenges;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class HeaderFields extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey subtitle = new NamedFieldKey("subtitle", "getSubtitle", "setSubtitle", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey sponsorTitle = new NamedFieldKey("sponsorTitle", "getSponsorTitle", "setSponsorTitle", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey sponsorSubtitle = new NamedFieldKey("sponsorSubtitle", "getSponsorSubtitle", "setSponsorSubtitle", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey sponsorLogo = new NamedFieldKey("sponsorLogo", "getSponsorLogo", "setSponsorLogo", (Class<Object>) (Class) ImageSource.class);
    public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton", "setBackButton", (Class<Object>) (Class) ButtonViewModel.class);
    /**
     * The getter name follows the boolean is-prefix convention to match HeaderModel.isHidden(),
     * while the setter keeps the set prefix; the value class is boxed Boolean, so the entry can be
     * absent until configure fills it.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

    /**
     * A fixed-size, unmodifiable view over an explicit array, so its order is the order shown,
     * like ChallengeFields.propertyFields.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{
            title,
            subtitle,
            sponsorTitle,
            sponsorSubtitle,
            sponsorLogo,
            backButton,
            isHidden}));

    /**
     * Passes the model, both dirty-tracking flags and the shared seven-key list to the base class.
     */
    public HeaderFields(HeaderModel model, boolean trackingDirty, boolean dirtyValue) {
        super(model, trackingDirty, dirtyValue, propertyFields);
    }
}
