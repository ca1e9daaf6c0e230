/*
 * Declares the bindable fields of an intro item, each key pairing a field name with its getter and
 * setter names and value type, and hands the full list to DirtyTrackedModel for a given
 * IntroItemViewModel.
 */
package intro;

import scratch.binding.DirtyTrackedModel;

import app.indicator.ButtonViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

public class IntroItemProperties extends DirtyTrackedModel {

    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

    public static final NamedFieldKey frenchButton = new NamedFieldKey("frenchButton", "getFrenchButton", "setFrenchButton", ButtonViewModel.class);

    public static final NamedFieldKey englishButton = new NamedFieldKey("englishButton", "getEnglishButton", "setEnglishButton", ButtonViewModel.class);

    /**
     * Unlike the other keys, the getter name here is isHidden, matching the boolean accessor on
     * IntroItemViewModel.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, frenchButton, englishButton, isHidden));

    public IntroItemProperties(final IntroItemViewModel model, final boolean tx, final boolean recursive) {
        super(model, tx, recursive, propertyFields);
    }

}
