/*
 * Navigation payload for the daily quiz pool dialog, carrying monthly progression data and an
 * optional last winner.
 */
package app.quiz.pooldialog

import app.quiz.LastWinnerData
import app.quiz.MonthlyProgressionViewData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type identifier separate from this class's Kotlin
 * package.
 */
@Serializable
@SerialName("com.dordetro.app.common.viewmodel.dialogs.dailyquizpool.DailyQuizPoolDialogNavigationData")
data class DailyQuizPoolDialogNavigationData(
    val monthlyProgressionViewData: MonthlyProgressionViewData,
    val lastWinner: LastWinnerData?
)
