/*
 * Icon keys, one per enum constant, usable wherever an IconModel is expected.
 */
package app.quiz.asset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import icon.IconModel;

public enum DailyQuizAsset implements IconModel  {
    DAILY_QUIZ_TRIVIA,
    DAILY_QUIZ_ODD,
    DAILY_QUIZ_PHOTO,
    DAILY_QUIZ_LINEUP,
    QUIZ_CLOSE,
    QUIZ_INFORMATION,
    DAILY_QUIZ_LOGO_EN,
    DAILY_QUIZ_LOGO_FR,
    PLACEHOLDER,
    ERROR,
    DAILY_QUIZ_POINTS_ACCENT_WHITE,
    DAILY_QUIZ_POINTS_ACCENT_RED_BLUE,
    DAILY_QUIZ_POOL_DIALOG_ICON;

    /**
     * Built once at class load from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return entries;
    }
}
