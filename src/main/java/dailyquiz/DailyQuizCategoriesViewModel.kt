package dailyquiz

/**
 * The category list of the daily quiz (DailyQuizCategoriesView): a greeting, a prompt and the four
 * category tiles.
 */
interface DailyQuizCategoriesViewModel : ContentState {
    val heading: String
    val subtitle: String
    val categories: List<DailyQuizCategoryContent>
}
