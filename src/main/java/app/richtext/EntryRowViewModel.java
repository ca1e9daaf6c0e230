/*
 * Observable row model for an Entry and a nullable hidden flag. It is created through Builder or
 * changed later through its setters.
 */
package app.richtext;

import androidx.databinding.BaseObservable;

/**
 * The EntryRow view model: the entry and the hidden flag; setters notify the property callbacks.
 */
public class EntryRowViewModel extends BaseObservable implements EntryRow {
    private Entry entry;
    private Boolean hidden;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
        // notifyChange signals that every property changed, not only entry, so all of the row's
        // bound expressions are re-evaluated.
        notifyChange();
    }

    @Override
    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
        notifyChange();
    }

    public static class Builder {
        private Entry entry;
        private Boolean hidden;

        public Builder entry(Entry entry) {
            this.entry = entry;
            return this;
        }

        public Builder hidden(Boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        /**
         * build writes the fields directly, so no change callback fires; any value not given to
         * the builder stays null, hidden included.
         */
        public EntryRowViewModel build() {
            EntryRowViewModel model = new EntryRowViewModel();
            model.entry = entry;
            model.hidden = hidden;
            return model;
        }
    }
}
