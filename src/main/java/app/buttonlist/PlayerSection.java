/*
 * Four player detail sections, from main attributes to bio.
 */
package app.buttonlist;

public enum PlayerSection {
    MAIN_ATTRIBUTES,
    SECONDARY_ATTRIBUTES,
    CAREER_STATS,
    BIO

}
