/*
 * Declares the named field keys for game feed items. Each key ties a property name to its getter
 * and setter names and value type, and the full key list is passed to DirtyTrackedModel.
 */
package app.feed.game;

import action.Action;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameFeedPropertyFields extends DirtyTrackedModel {
    public static final NamedFieldKey awayLogo = new NamedFieldKey("awayLogo", "getAwayLogo", "setAwayLogo", ImageSource.class);
    public static final NamedFieldKey date = new NamedFieldKey("date", "getDate", "setDate", TextModel.class);
    public static final NamedFieldKey homeLogo = new NamedFieldKey("homeLogo", "getHomeLogo", "setHomeLogo", ImageSource.class);
    public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
    public static final NamedFieldKey ticketsButton = new NamedFieldKey("ticketsButton", "getTicketsButton", "setTicketsButton", ButtonViewModel.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey vsLabel = new NamedFieldKey("vsLabel", "getVsLabel", "setVsLabel", TextModel.class);
    /**
     * Its getter name is "isHidden", matching BaseGameFeedItem.isHidden(), not a get-prefixed
     * name.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Unmodifiable list of all eight keys, with title first and isHidden last; this order, not
     * declaration order, is what the superclass receives.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{title, date, awayLogo, vsLabel, homeLogo, ticketsButton, tapAction, isHidden}));


    /**
     * Forwards the item, both flags and the key list unchanged to DirtyTrackedModel.
     */
    public GameFeedPropertyFields(BaseGameFeedItem baseGameFeedItem, boolean dirtyTracking, boolean notifyOnApply) {
        super(baseGameFeedItem, dirtyTracking, notifyOnApply, propertyFields);
    }
}
