/*
 * Declares the two field keys of a card list model, each with its name, accessor names and value
 * type, and passes them as a fixed, unmodifiable list to DirtyTrackedModel together with the model
 * and two flags.
 */
package app.cards;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class CardListFields extends DirtyTrackedModel {
    public static final NamedFieldKey cardList = new NamedFieldKey("cardList", "getCardList", "setCardList", List.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(cardList, isHidden));


    public CardListFields(CardListModel model, boolean fail, boolean tracking) {
        super(model, fail, tracking, propertyFields);
    }
}
