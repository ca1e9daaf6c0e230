package dailyquiz

import ui.element.TestableElement

/**
 * What the daily quiz shows between its header and footer: the category list, a question, or the
 * correct or wrong answer.
 */
interface ContentState : TestableElement
