package io.detect;

/**
 * Constants are declared from weakest to strongest match. Ordinal order, and so compareTo, follows
 * this order, so reordering changes comparisons.
 */
public enum MatchStrength
{
    /**
     * Enumeration value used to indicate that data checked indicates that
     * format in question is definitely NOT detected.
     */
    NO_MATCH,

    /**
     * Enumeration value used to indicate that there is not enough data
     * available to decide whether format matches or not.
     */
    INCONCLUSIVE,

    /**
     * Enumeration value used to indicate that based on available data it is
     * somewhat likely that format is as expected
     */
    WEAK_MATCH,

    /**
     * Enumeration value used to indicate that based on available data it is
     * VERY likely that format is as expected
     */
    SOLID_MATCH,

    /**
     * Enumeration value used to indicate that based on data seen so far it is
     * certain that format is as expected (i.e. input does not have to be
     * read to verify)
     */
    FULL_MATCH,
    ;
}
