/*
 * Two kinds of section a SportItem can be tagged with.
 */
package app.model.section;

public enum SectionType {
    PERIOD, SHOOTOUT
}
