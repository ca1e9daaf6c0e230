/*
 * Appends a localized ordinal suffix to a number, picking the suffix key from the value and a
 * feminine flag and resolving it through the LocalizedStringSource given at construction;
 * formatOrdinal joins number and suffix.
 */
package app.deeplink2;

import app.constants.LocalizedStringKey;
import localization.LocalizedStringSource;

public class OrdinalSuffixFormatter {
    private final LocalizedStringSource translator;

    public OrdinalSuffixFormatter(LocalizedStringSource translator) {
        this.translator = translator;
    }

    /**
     * Drops every char that is not a digit, '.' or backslash, e.g. "12th" becomes "12".
     */
    public static String stripNonNumeric(String numberString) {
        return numberString.replaceAll("[^\\\\.0123456789]", "");
    }

    public String formatOrdinal(Integer number, boolean isFeminine) {
        String ordinalSuffix = getOrdinalSuffix(number, isFeminine);
        return number + ordinalSuffix;
    }

    public String getOrdinalSuffix(Integer number, boolean isFeminine) {
        // 1 is tested first and is the only value with a feminine form; a null number throws on
        // unboxing.
        if (number == 1) {
            return isFeminine ?
                    translator.getString(LocalizedStringKey.FIRST_POSITION_FEMININE_SUFFIX) :
                    translator.getString(LocalizedStringKey.FIRST_POSITION_SUFFIX);
        }

        if (number == 11 || number == 12) {
            return translator.getString(LocalizedStringKey.POSITION_SUFFIX);
        }

        // The last digit decides: 21 → FIRST_REMAINING, 22 → SECOND, 23 → THIRD, 10 or 24 →
        // POSITION_SUFFIX.
        switch (number % 10) {
            case 1:
                return translator.getString(LocalizedStringKey.FIRST_REMAINING_POSITION_SUFFIX);
            case 2:
                return translator.getString(LocalizedStringKey.SECOND_POSITION_SUFFIX);
            case 3:
                return translator.getString(LocalizedStringKey.THIRD_POSITION_SUFFIX);
            default:
                return translator.getString(LocalizedStringKey.POSITION_SUFFIX);
        }
    }
}
