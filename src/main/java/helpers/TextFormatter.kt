package helpers

import androidx.core.text.HtmlCompat
import app.quiz.QuestionCategory
import app.translation.TranslationKey
import i18n.I18n

/**
 * The translated name of a daily quiz category.
 */
object TextFormatter {

    /**
     * asHtml keeps the translation as written; otherwise its markup is removed.
     */
    @JvmStatic
    fun format(category: QuestionCategory, i18n: I18n, asHtml: Boolean): String {
        val key = when (category) {
            QuestionCategory.ODD -> TranslationKey.DAILY_QUIZ_CATEGORY_ODD
            QuestionCategory.PHOTO -> TranslationKey.DAILY_QUIZ_CATEGORY_PHOTO
            QuestionCategory.LINEUP -> TranslationKey.DAILY_QUIZ_CATEGORY_LINEUP
            QuestionCategory.TRIVIA -> TranslationKey.DAILY_QUIZ_CATEGORY_TRIVIA
        }
        val text = i18n.getString(key)
        return if (asHtml) text else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
