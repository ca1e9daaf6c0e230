package app.challenges.ui

import androidx.compose.runtime.Composable
import dailyquiz.ContentState
import dailyquiz.CorrectAnswerContent
import dailyquiz.DailyQuizCategoriesViewModel
import dailyquiz.DailyQuizViewModel
import dailyquiz.WrongAnswerContent

/**
 * The view of the daily quiz content: the category list, a question, or the answer's result.
 */
@Composable
fun DailyQuizContentView(content: ContentState) {
    when (content) {
        is DailyQuizCategoriesViewModel -> DailyQuizCategoriesView(content)
        is DailyQuizViewModel -> DailyQuizQuestionView(content)
        is CorrectAnswerContent -> DailyQuizCorrectAnswerView(content)
        is WrongAnswerContent -> DailyQuizWrongAnswerView(content)
    }
}
