package resource

import content.ItemContent
import icon.IconModel

/** An icon, with the description read to accessibility services. */
data class ImageResource(val image: IconModel, val contentDescription: String? = null) : ItemContent

/** A text. */
data class TextResource(val text: String) : ItemContent
