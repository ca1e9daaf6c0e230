/*
 * Enumerates standings clinch states. Each constant's key string is identical to its name, and
 * getKey returns that key.
 */
package app.graph;

import enums.KeyedEnum;

public enum ClinchStatus implements KeyedEnum
{

    CLINCHED_CONFERENCE("CLINCHED_CONFERENCE"),
    CLINCHED_DIVISION("CLINCHED_DIVISION"),
    CLINCHED_PLAYOFF_SPOT("CLINCHED_PLAYOFF_SPOT"),
    PRESIDENT_TROPHY("PRESIDENT_TROPHY");


    private final String key;

    private ClinchStatus(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
