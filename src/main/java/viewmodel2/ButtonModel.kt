package viewmodel2

import app.ui.model.ItemViewModel
import content.ItemContent
import icon.IconModel
import kotlinx.coroutines.CoroutineScope
import property.PropertyDelegateFactory
import resource.ImageResource

/**
 * A button element: its content (an icon or a text), whether it shows a spinner, and the action a
 * tap runs.
 */
open class ButtonModel(coroutineScope: CoroutineScope, content: ItemContent) : ItemViewModel(coroutineScope) {

    private var contentState: ItemContent by PropertyDelegateFactory.create(content, this, coroutineScope)

    private var loadingState: Boolean by PropertyDelegateFactory.create(false, this, coroutineScope)

    var action: () -> Unit = {}

    val onClick: () -> Unit
        get() = { action() }

    /** The icon of an image button, null for a text button. */
    val image: IconModel?
        get() = (contentState as? ImageResource)?.image

    override fun getContent(): ItemContent = contentState

    fun setContent(content: ItemContent) {
        contentState = content
    }

    override fun getClickAction(): () -> Unit = action

    fun isLoading(): Boolean = loadingState

    fun setLoading(isLoading: Boolean) {
        loadingState = isLoading
    }
}
