/*
 * Declares one NamedFieldKey per card-details property, each pairing a property name with its
 * getter name, setter name and value type, and collects all eleven into an unmodifiable list. The
 * static block assigns every key before it builds that list, so the list holds no nulls. The
 * constructor passes that list to DirtyTrackedModel together with the view model and the two
 * flags, so the base model covers exactly these properties. The same key constants are used by
 * BaseCardDetailsViewModel's getters and its Builder, which ties reads and writes to one key per
 * property.
 */
package app.carddetails;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ColoredItem;
import app.button.ErrorState2;
import app.button.ImageSource;
import app.button.LoadingState;
import app.game.model.GameListItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class CardDetailsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey collapsedCloseButton;
    public static final NamedFieldKey closeButton;
    public static final NamedFieldKey contentTitle;
    public static final NamedFieldKey error;
    public static final NamedFieldKey gameCard;
    public static final NamedFieldKey headerCategoryTitle;
    public static final NamedFieldKey headerImage;
    public static final NamedFieldKey headerTitle;
    public static final NamedFieldKey htmlDescription;
    public static final NamedFieldKey loadingIndicator;
    public static final NamedFieldKey actionButton;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // The raw double cast lets each specific class be passed where a Class<Object> is
        // expected.
        loadingIndicator = new NamedFieldKey("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", (Class<Object>) (Class) LoadingState.class);
        headerTitle = new NamedFieldKey("headerTitle", "getHeaderTitle", "setHeaderTitle", (Class<Object>) (Class) TextModel.class);
        headerCategoryTitle = new NamedFieldKey("headerCategoryTitle", "getHeaderCategoryTitle", "setHeaderCategoryTitle", (Class<Object>) (Class) TextModel.class);
        closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", (Class<Object>) (Class) ButtonViewModel.class);
        collapsedCloseButton = new NamedFieldKey("collapsedCloseButton", "getCollapsedCloseButton", "setCollapsedCloseButton", (Class<Object>) (Class) ButtonViewModel.class);
        headerImage = new NamedFieldKey("headerImage", "getHeaderImage", "setHeaderImage", (Class<Object>) (Class) ImageSource.class);
        contentTitle = new NamedFieldKey("contentTitle", "getContentTitle", "setContentTitle", (Class<Object>) (Class) TextModel.class);
        gameCard = new NamedFieldKey("gameCard", "getGameCard", "setGameCard", (Class<Object>) (Class) GameListItem.class);
        htmlDescription = new NamedFieldKey("htmlDescription", "getHtmlDescription", "setHtmlDescription", (Class<Object>) (Class) TextModel.class);
        actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", (Class<Object>) (Class) ColoredItem.class);
        error = new NamedFieldKey("error", "getError", "setError", (Class<Object>) (Class) ErrorState2.class);
        // Must stay last in this block: Java assigns these static finals in textual order, so
        // building the list earlier would capture null keys.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{CardDetailsProperties.loadingIndicator, CardDetailsProperties.headerTitle, CardDetailsProperties.headerCategoryTitle, CardDetailsProperties.closeButton, CardDetailsProperties.collapsedCloseButton, CardDetailsProperties.headerImage, CardDetailsProperties.contentTitle, CardDetailsProperties.gameCard, CardDetailsProperties.htmlDescription, CardDetailsProperties.actionButton, CardDetailsProperties.error}));
    }

    public CardDetailsProperties(BaseCardDetailsViewModel model, boolean optimizeForWrite, boolean modifiable) {
        super(model, optimizeForWrite, modifiable, CardDetailsProperties.propertyFields);
    }
}
