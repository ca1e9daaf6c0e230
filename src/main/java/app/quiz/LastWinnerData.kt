package app.quiz

import kotlinx.serialization.Serializable

/**
 * The last winner of the monthly daily-quiz pool: name and reward.
 */
@Serializable
data class LastWinnerData(val name: String?, val rewardDescription: String?) : java.io.Serializable
