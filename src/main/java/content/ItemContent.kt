package content

/** What an item element shows: an icon or a text (resource.ImageResource, resource.TextResource). */
interface ItemContent
