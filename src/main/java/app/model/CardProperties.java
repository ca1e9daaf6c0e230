/*
 * Declares the thirteen keys a BaseCard stores its fields under, each naming a field, its getter
 * and setter and its value type. They are gathered in declaration order into an unmodifiable list.
 * The constructor hands that list, the card and two flags to DirtyTrackedModel.
 */
package app.model;

import action.Action;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class CardProperties extends DirtyTrackedModel {

    public static final NamedFieldKey background = new NamedFieldKey("background", "getBackground", "setBackground", ImageSource.class);
    public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey subtitle = new NamedFieldKey("subtitle", "getSubtitle", "setSubtitle", TextModel.class);
    /**
     * Typed as LabelContent, unlike the other text fields, which are TextModel.
     */
    public static final NamedFieldKey presentedBy = new NamedFieldKey("presentedBy", "getPresentedBy", "setPresentedBy", LabelContent.class);
    public static final NamedFieldKey subtitleShort = new NamedFieldKey("subtitleShort", "getSubtitleShort", "setSubtitleShort", TextModel.class);
    public static final NamedFieldKey messageShort = new NamedFieldKey("messageShort", "getMessageShort", "setMessageShort", TextModel.class);
    public static final NamedFieldKey date = new NamedFieldKey("date", "getDate", "setDate", TextModel.class);
    public static final NamedFieldKey message = new NamedFieldKey("message", "getMessage", "setMessage", TextModel.class);
    public static final NamedFieldKey actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", ButtonState.class);
    public static final NamedFieldKey retryButton = new NamedFieldKey("retryButton", "getRetryButton", "setRetryButton", ButtonViewModel.class);
    /**
     * The only key typed as Action; BaseCard writes it through setAction rather than through its
     * builder.
     */
    public static final NamedFieldKey action = new NamedFieldKey("action", "getAction", "setAction", Action.class);

    /**
     * Getter name is "isHidden", matching the Boolean isHidden() getter on BaseCard.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, so this shared static list cannot be changed by callers.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            CardProperties.background
            , CardProperties.logo
            , CardProperties.title
            , CardProperties.subtitle
            , CardProperties.presentedBy
            , CardProperties.subtitleShort
            , CardProperties.messageShort
            , CardProperties.date
            , CardProperties.message
            , CardProperties.actionButton
            , CardProperties.retryButton
            , CardProperties.action
            , CardProperties.isHidden
    ));

    public CardProperties(final BaseCard source, final boolean allowSetNonNullable, final boolean throwChangeErrors) {
        super(source, allowSetNonNullable, throwChangeErrors, propertyFields);
    }
}
