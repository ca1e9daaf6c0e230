package app.postgame2;

/**
 * Kind of a post-game quiz row; it picks the row's layout and which of its models is bound.
 */
public enum ItemType {
    INFO,
    GENERIC_MULTI_CHOICES,
    SUBMISSION,
    LOCKED
}
