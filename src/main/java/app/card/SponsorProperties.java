/*
 * Declares the typed keys for the sponsor screen's six properties and passes them, in a fixed
 * order, to DirtyTrackedModel. SponsorViewModel reads habsLogo through getTeamLogo and fills it
 * through its builder's setTeamLogo, while every other key keeps matching getter and setter names
 * there.
 */
package app.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SponsorProperties extends DirtyTrackedModel {
    public static final NamedFieldKey<ButtonViewModel> nextButton = new NamedFieldKey("nextButton", "getNextButton", "setNextButton", ButtonViewModel.class);
    public static final NamedFieldKey<ImageSource> habsLogo = new NamedFieldKey("habsLogo", "getHabsLogo", "setHabsLogo", ImageSource.class);
    public static final NamedFieldKey<TextModel> title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey<TextModel> poweredBy = new NamedFieldKey("poweredBy", "getPoweredBy", "setPoweredBy", TextModel.class);
    public static final NamedFieldKey<ImageSource> sponsorLogo = new NamedFieldKey("sponsorLogo", "getSponsorLogo", "setSponsorLogo", ImageSource.class);
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Unmodifiable because the static list is shared; the order here is the order
     * DirtyTrackedModel receives, with isHidden last.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(nextButton, habsLogo, title, poweredBy, sponsorLogo, isHidden));

    /**
     * Passes holder, both flags and propertyFields straight to DirtyTrackedModel.
     */
    public SponsorProperties(SponsorViewModel holder, boolean dirtyOnIdentical, boolean initDirty) {
        super(holder, dirtyOnIdentical, initDirty, propertyFields);
    }
}
