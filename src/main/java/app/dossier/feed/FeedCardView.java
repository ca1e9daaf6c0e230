/*
 * Read-only view of a feed card's displayed values plus a cache key, extending DiffItem so card
 * lists can be compared.
 */
package app.dossier.feed;

import app.button.DiffItem;
import app.button.HeaderItem;
import app.button.ImageSource;

import app.model.state.TextModel;

import action.Action;

public interface FeedCardView extends DiffItem {
    String getCacheKey();

    ImageSource getPlayIcon();

    Action getTapAction();

    TextModel getSubTitle();

    ImageSource getImage();

    TextModel getTitle();

    HeaderItem getClockTime();
}
