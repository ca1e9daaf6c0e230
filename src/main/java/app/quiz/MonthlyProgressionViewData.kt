package app.quiz

import kotlinx.serialization.Serializable

/**
 * The month's daily-quiz progression: correct answers so far (count) against the monthly goal
 * (total).
 */
@Serializable
data class MonthlyProgressionViewData(val count: Int, val total: Int) : java.io.Serializable
