/*
 * Lists the kinds of challenge, each constant holding a string key that is identical to its own
 * name. getKey exposes that key through KeyedEnum, so a type can be written out or looked up by
 * its key instead of by ordinal.
 */
package app.graph;

import enums.KeyedEnum;

public enum ChallengeType implements KeyedEnum {
    ARTICLE("ARTICLE"),
    BINGO("BINGO"),
    CUSTOM("CUSTOM"),
    DAILY_QUIZ("DAILY_QUIZ"),
    DAILY_VIEWING_CHALLENGE("DAILY_VIEWING_CHALLENGE"),
    DOSSIER("DOSSIER"),
    EXTERNAL_PREDICTOR("EXTERNAL_PREDICTOR"),
    GAME("GAME"),
    GAME_QUICK_ACTIONS("GAME_QUICK_ACTIONS"),
    ON_THE_FLY_CHALLENGE("ON_THE_FLY_CHALLENGE"),
    POST_GAME_QUIZ("POST_GAME_QUIZ"),
    RENDEZ_VOUS_CHALLENGE("RENDEZ_VOUS_CHALLENGE"),
    SURPRISE_CHALLENGE("SURPRISE_CHALLENGE"),
    SURVEY_CHALLENGE("SURVEY_CHALLENGE"),
    VIDEO("VIDEO");

    /**
     * Set once by the constructor and never changed.
     */
    private final String key;

    private ChallengeType(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
