/*
 * Mutable holder for the news tag filter list, filled by NewsTagFiltersResponseMapper through
 * setNewsTagFilters and build. The list is stored as given and may be null, since no validation
 * runs.
 */
package app.api;

import java.util.List;

/**
 * Implements HasItems, so getItems exposes the news tag filters.
 */
public class NewsTagFiltersResponseImpl implements HasItems {
    List newsTagFilters;

    @Override
    public List getItems() {
        return newsTagFilters;
    }

    public NewsTagFiltersResponseImpl build() {
        return this;
    }

    public void setNewsTagFilters(List newsTagFilters) {
        this.newsTagFilters = newsTagFilters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because of the getClass match, only another NewsTagFiltersResponseImpl can be equal,
        // even though the cast is to HasItems.
        if (o == null || getClass() != o.getClass())
            return false;

        HasItems that = (HasItems) o;

        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (getItems() != null ? getItems().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FetchNewsTagFiltersResponse{" + "newsTagFilters=" + newsTagFilters + '}';
    }
}
