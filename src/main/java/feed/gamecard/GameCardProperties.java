/*
 * Declares the four field keys under which GameCard stores its values, each pairing the property
 * name with getter and setter names and the expected value class. The keys are created once in a
 * static initializer and gathered in an unmodifiable list that every instance hands to
 * DirtyTrackedModel along with a card and two flags.
 */
package feed.gamecard;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class GameCardProperties extends DirtyTrackedModel {
    public static final NamedFieldKey logo;
    public static final NamedFieldKey logoLabel;
    public static final NamedFieldKey descriptionLabel;
    public static final NamedFieldKey actionButton;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
        logoLabel = new NamedFieldKey("logoLabel", "getLogoLabel", "setLogoLabel", TextModel.class);
        descriptionLabel = new NamedFieldKey(
                "descriptionLabel",
                "getDescriptionLabel",
                "setDescriptionLabel",
                TextModel.class
        );
        actionButton = new NamedFieldKey(
                "actionButton",
                "getActionButton",
                "setActionButton",
                ButtonViewModel.class
        );
        // List order is logo, logoLabel, descriptionLabel, actionButton; Arrays.asList fixes the
        // size and unmodifiableList also blocks set(), so the key set can't change at runtime.
        propertyFields = Collections.unmodifiableList(Arrays.asList(logo, logoLabel, descriptionLabel, actionButton));
    }

    public GameCardProperties(GameCard viewModel, boolean valueSemantic, boolean copyOnChange) {
        super(viewModel, valueSemantic, copyOnChange, propertyFields);
    }
}
