package app.richtext;

/**
 * One entry that an EntryRow shows (the component factory only passes it through).
 */
public interface Entry {
}
