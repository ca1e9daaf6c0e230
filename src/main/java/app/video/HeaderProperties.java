/*
 * Declares HeaderModel's five field keys, each naming its field, getter, setter and value type. It
 * passes them as one unmodifiable list to DirtyTrackedModel, together with the model and its
 * observable and fetchable flags.
 */
package app.video;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.indicator.ButtonViewModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class HeaderProperties
        extends DirtyTrackedModel
{
    public static final NamedFieldKey habsTvLogo = new NamedFieldKey("habsTvLogo", "getHabsTvLogo",
            "setHabsTvLogo", (Class)ImageSource.class);
    public static final NamedFieldKey promoLabel = new NamedFieldKey("promoLabel", "getPromoLabel",
            "setPromoLabel", (Class)TextModel.class);
    public static final NamedFieldKey sponsorLogo = new NamedFieldKey("sponsorLogo", "getSponsorLogo",
            "setSponsorLogo", (Class)ImageSource.class);
    public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton",
            "setBackButton", (Class)ButtonViewModel.class);
    /**
     * The getter name is "isHidden", matching HeaderModel.isHidden() rather than a get-prefixed
     * name.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden",
            "setIsHidden", (Class)Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;
    /**
     * Runs after the static field initializers above, so all five keys exist when listed; list
     * order is declaration order.
     */
    static
    {
        propertyFields = Collections.unmodifiableList(Arrays.asList(habsTvLogo, promoLabel, sponsorLogo, backButton, isHidden));
    }

    public HeaderProperties(HeaderModel model, boolean observable, boolean fetchable)
    {
        super(model, observable, fetchable, propertyFields);
    }
}
