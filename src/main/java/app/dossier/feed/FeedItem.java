/*
 * One feed entry as DossierCard reads it, whatever its source, with its type deciding which fields
 * the tap handler uses.
 */
package app.dossier.feed;

import app.graph.ContentCard2;

import java.util.Date;

public interface FeedItem {
    String getSubtitle();

    String getOriginId();

    String getSectionName();

    ContentCard2 getCustom();

    String getId();

    String getImageUrl();

    Date getPublishedAt();

    String getTitle();

    String getTrackingId();

    FeedItemType getType();

    String getUrl();
}
