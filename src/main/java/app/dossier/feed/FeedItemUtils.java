/*
 * Static helpers that read a content card's button action and link type, and build string keys for
 * custom cards and feed modules.
 */
package app.dossier.feed;

import app.graph.ContentCard2;
import app.graph.FeedModule;
import app.graph.NewsContentType;
import app.graph.Notice;

import app.route.Route;

import logging.Logger;

import util.StringUtils;

public abstract class FeedItemUtils {
    private static final String TAG = DossierCard.class.getSimpleName();

    public static String getButtonAction(ContentCard2 card) {
        Notice button = card.getButton();
        if (button != null && StringUtils.isNotEmpty(button.getAction())) {
            return button.getAction();
        }
        return null;
    }

    /**
     * Order matters: a DETAILS card is "details" whatever its button holds; otherwise a link
     * starting with https is "external_url", and any other link is parsed as a Route whose
     * lower-cased first segment is the type. No button, an empty action, no path segments or a
     * parse failure, which is logged, all give null.
     */
    public static String getLinkType(ContentCard2 card) {
        if (card.getContentType() == NewsContentType.DETAILS) {
            return "details";
        }
        Notice button = card.getButton();
        if (button != null && StringUtils.isNotEmpty(button.getAction())) {
            String link = button.getAction();
            if (link.startsWith("https")) {
                return "external_url";
            }
            try {
                Route route = new Route(link);
                if (route.getPathSegments().size() < 1) {
                    return null;
                }
                return route.getFirstSegment().toLowerCase();
            } catch (Exception exc) {
                Logger.error(TAG, "Invalid url: " + link + ". Error: " + exc.getLocalizedMessage());
            }
        }
        return null;
    }

    public static String getCustomFeedKey(ContentCard2 custom) {
        return "feed_type_custom_" + custom.getId();
    }

    public static String getContentKey(FeedModule block) {
        // Title and date are joined with no separator, and a null one appears as the text null.
        return block.getTitle() + block.getPublishedAt();
    }
}
