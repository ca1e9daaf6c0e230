/*
 * Kinds of content item, read through ContentItem.getType and stored under ContentItemFields.type.
 */
package app.article;

public enum ContentType {
    HTML,
    HTML_TWITTER,
    IMAGE,
    VIDEO,
    YOUTUBE
}
