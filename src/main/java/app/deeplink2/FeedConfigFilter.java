package app.deeplink2;

import app.graph.ChallengeType;
import app.graph.FeedModule;

/**
 * Tells which feed modules the feed can show: those with a type that FeedCard maps to a card.
 */
public final class FeedConfigFilter {
    private FeedConfigFilter() {
    }

    public static boolean isSupported(Object module) {
        ChallengeType type = ((FeedModule) module).getType();
        return type != null && type != ChallengeType.BINGO;
    }
}
