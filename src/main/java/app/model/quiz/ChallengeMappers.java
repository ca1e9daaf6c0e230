/*
 * Translates graph enums to model enums with static switches.
 */
package app.model.quiz;

import app.graph.MembershipTier;
import app.graph.PostType;

/**
 * Mapping between graph types and model types
 */
public abstract class ChallengeMappers {

    public static ChallengeTier toChallengeTier(MembershipTier tier) {
        // Unmatched values map to CLASSIC. A null tier throws NullPointerException at the switch.
        switch (tier) {
            case FREEMIUM: return ChallengeTier.FREE;
            case REGULAR: return ChallengeTier.CLASSIC;
            case BRONZE: return ChallengeTier.BRONZE;
            case SILVER: return ChallengeTier.SILVER;
            case GOLD: return ChallengeTier.GOLD;
            case PLATINUM: return ChallengeTier.PLATINUM;
            default: return ChallengeTier.CLASSIC;
        }
    }

    public static QuestionCategory toQuestionCategory(PostType type) {
        // Unmatched post types return null, which ChallengeSummary filters out. A null type throws
        // NullPointerException at the switch.
        switch (type) {
            case ODD: return QuestionCategory.ODD;
            case PHOTO: return QuestionCategory.PHOTO;
            case ROSTER: return QuestionCategory.ROSTER;
            case TRIVIA: return QuestionCategory.TRIVIA;
            default: return null;
        }
    }
}
