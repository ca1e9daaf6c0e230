/*
 * Declares the typed keys for the cards screen's eight properties and hands them, in a fixed
 * order, to DirtyTrackedModel through the constructor. CardsViewModel's getters and its builder's
 * setters read and write values under these same static key instances, so a key's identity, not
 * its name string, is what links the two classes.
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

public class CardsProperties extends DirtyTrackedModel {

    /**
     * Each key is built from the property name, getter and setter names and the value class; the
     * raw constructor call leaves the type parameter to the declared field type.
     */
    public static final NamedFieldKey<ButtonViewModel> nextButton = new NamedFieldKey("nextButton", "getNextButton", "setNextButton", ButtonViewModel.class);
    public static final NamedFieldKey<ImageSource> firstCard = new NamedFieldKey("firstCard", "getFirstCard", "setFirstCard", ImageSource.class);
    public static final NamedFieldKey<ImageSource> secondCard = new NamedFieldKey("secondCard", "getSecondCard", "setSecondCard", ImageSource.class);
    public static final NamedFieldKey<ImageSource> thirdCard = new NamedFieldKey("thirdCard", "getThirdCard", "setThirdCard", ImageSource.class);
    public static final NamedFieldKey<ImageSource> fourthCard = new NamedFieldKey("fourthCard", "getFourthCard", "setFourthCard", ImageSource.class);
    public static final NamedFieldKey<TextModel> title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey<TextModel> subTitle = new NamedFieldKey("subTitle", "getSubTitle", "setSubTitle", TextModel.class);
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Wrapped unmodifiable because the list is static and shared by every instance; the order here
     * is the order DirtyTrackedModel receives.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(nextButton, firstCard, secondCard, thirdCard, fourthCard, title, subTitle, isHidden));

    /**
     * holder is the view model whose values are tracked; both flags go straight to
     * DirtyTrackedModel together with propertyFields.
     */
    public CardsProperties(CardsViewModel holder, boolean dirtyOnIdentical, boolean initDirty) {
        super(holder, dirtyOnIdentical, initDirty, propertyFields);
    }
}
