package app.richtext;

import bindable.BindableModel;

/**
 * A row that shows one Entry and can be hidden.
 */
public interface EntryRow extends BindableModel {
    Entry getEntry();
}
