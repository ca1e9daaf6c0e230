package app.quiz

import app.quiz.asset.DailyQuizAsset

/**
 * A state of the daily quiz session that QuizDataSource.observeState emits: the header shows its
 * asset (the quiz logo for the app's language) over the countdown slot.
 */
data class QuizAction(val asset: DailyQuizAsset?)
