package app.season;

import app.graph.SeasonRange;

import localization.LocalizedStringSource;

/**
 * Season labels such as "2024-2025", the form both languages use.
 */
public final class SeasonFormatter {
    private SeasonFormatter() {
    }

    /**
     * An empty label for a missing season. The strings are taken so that a language with another
     * form can be added here.
     */
    public static String format(SeasonRange season, LocalizedStringSource strings) {
        if (season == null || season.getStartYear() == null || season.getEndYear() == null) {
            return "";
        }
        return season.getStartYear() + "-" + season.getEndYear();
    }
}
