package dailyquiz

import kotlinx.coroutines.CoroutineScope
import ui.element.BaseElement

/**
 * Base of CategoryListViewModel: the heading is given once; the prompt is the subclass's title.
 */
abstract class BaseListViewModel(
    override val heading: String,
    coroutineScope: CoroutineScope,
) : BaseElement(coroutineScope), DailyQuizCategoriesViewModel {

    abstract fun getTitle(): String

    override val subtitle: String
        get() = getTitle()
}
