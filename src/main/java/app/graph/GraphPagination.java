package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * The most basic implementation of a {@link GraphPaginationMeta}.
 *
 * @see GraphPaginationMeta
 */
public class GraphPagination implements GraphPaginationMeta {

    /**
     * All five fields are nullable and start out null. Nothing in this class checks their ranges
     * or how they relate, so nextPage may exceed totalPages and currentPage may be negative.
     */
    Integer currentPage;
    Integer nextPage;
    Integer previousPage;
    Integer totalEntries;
    Integer totalPages;

    /**
     * Creates a new {@code GraphPagination} with fields instantiated from the given {@code GraphPaginationMeta}
     *
     * @param source the {@code GraphPaginationMeta} to instantiate from
     */
    public GraphPagination(GraphPaginationMeta source) {
        // Runs the no-argument constructor first, then copyFrom overwrites every field. A null
        // source throws NullPointerException inside copyFrom.
        this();
        copyFrom(source);
    }

    /**
     * Returns a new {@code GraphPaginationBuilder}
     *
     * @return a new {@code GraphPaginationBuilder}
     */
    public static GraphPaginationBuilder builder() {
        return new GraphPaginationBuilder();
    }

    /**
     * Returns a new {@code GraphPaginationBuilder} with fields instantiated from the given {@code GraphPaginationMeta}
     *
     * @param source the {@code GraphPaginationMeta} to base the new builder on
     * @return a {@code GraphPaginationBuilder} with fields instantiated from the given {@code GraphPaginationMeta}
     */
    public static GraphPaginationBuilder builder(GraphPaginationMeta source) {
        return new GraphPaginationBuilder(source);
    }

    /**
     * Copies fields from a given {@code GraphPaginationMeta} to this {@code GraphPagination}
     *
     * @param source the {@code GraphPaginationMeta} to copy fields from
     */
    public void copyFrom(GraphPaginationMeta source) {
        // Every field is replaced, null included, so nothing from the previous state survives.
        // Integer values are immutable, so sharing them with the source leaves the two objects
        // independent.
        currentPage = source.getCurrentPage();
        nextPage = source.getNextPage();
        previousPage = source.getPreviousPage();
        totalEntries = source.getTotalEntries();
        totalPages = source.getTotalPages();
    }

    /**
     * Returns a new copy of this {@code GraphPagination}
     *
     * @return a new copy of this {@code GraphPagination}
     */
    public GraphPagination newCopy() {
        // Goes through the copy constructor, so the copy is equal to this object and has the same
        // hash code until either one is changed.
        return new GraphPagination(this);
    }

    /**
     * Package-private, so code outside this package gets instances through the builder or the copy
     * constructor. The annotation silences the SpotBugs warning raised because every field is left
     * null here.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphPagination() {
    }

    /**
     * Returns this {@code GraphPagination} after applying defaults to all relevant fields
     *
     * @return this {@code GraphPagination} after applying defaults to all relevant fields
     */
    public GraphPagination applyDefaults() {
        // Returns this unchanged, so callers that chain on the result keep working with the same
        // instance.
        return this;
    }

    /**
     * Indicates whether an object is equal to this {@code GraphPagination}
     *
     * @param o the object to compare with this graph pagination
     * @return true if the given {@code GraphPaginationMeta} has identical field values, else false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a subclass instance is never equal to a GraphPagination. It
        // also guarantees that the interface cast below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        GraphPaginationMeta that = (GraphPaginationMeta) o;

        // A field matches when both values are null or when Integer.equals holds. That compares
        // values, not identity, so two separately boxed 1000s still match.
        if (getCurrentPage() != null ? !getCurrentPage().equals(that.getCurrentPage()) : that.getCurrentPage() != null)
            return false;

        if (getNextPage() != null ? !getNextPage().equals(that.getNextPage()) : that.getNextPage() != null)
            return false;

        if (getPreviousPage() != null ? !getPreviousPage().equals(that.getPreviousPage()) : that.getPreviousPage() != null)
            return false;

        if (getTotalEntries() != null ? !getTotalEntries().equals(that.getTotalEntries()) : that.getTotalEntries() != null)
            return false;

        return !(getTotalPages() != null ? !getTotalPages().equals(that.getTotalPages()) : that.getTotalPages() != null);
    }

    /**
     * Returns the current page the this {@code GraphPaginationMeta} represents
     *
     * @return the current page the this {@code GraphPaginationMeta} represents
     */
    @Override
    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the next page that can be retrieved using this {@code GraphPaginationMeta}
     *
     * @return the next page that can be retrieved using this {@code GraphPaginationMeta}
     */
    @Override
    public Integer getNextPage() {
        return nextPage;
    }

    /**
     * Returns the previous page that can be retrieved using this {@code GraphPaginationMeta}
     *
     * @return the previous page that can be retrieved using this {@code GraphPaginationMeta}
     */
    @Override
    public Integer getPreviousPage() {
        return previousPage;
    }

    /**
     * Returns the total number of entries across all pages available viewing using this {@code GraphPaginationMeta}
     *
     * @return the total number of entries across all pages available viewing using this {@code GraphPaginationMeta}
     */
    @Override
    public Integer getTotalEntries() {
        return totalEntries;
    }

    /**
     * Returns the total number of pages available for viewing using this {@code GraphPagination}
     *
     * @return the total number of pages available for viewing using this {@code GraphPagination}
     */
    @Override
    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     * Returns a hash code representation of this {@code GraphPagination}
     *
     * @return a hash code representation of this {@code GraphPagination}
     */
    @Override
    public int hashCode() {
        // Combines the same five fields as equals, in the same order, so equal objects hash alike.
        // A null field contributes 0. Example: currentPage 2 with the rest null gives 2, then 62,
        // 1922, 59582 and 1847042. Large values wrap on int overflow without error.
        int result = getCurrentPage() != null ? getCurrentPage().hashCode() : 0;
        result = 31 * result + (getNextPage() != null ? getNextPage().hashCode() : 0);
        result = 31 * result + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0);
        result = 31 * result + (getTotalEntries() != null ? getTotalEntries().hashCode() : 0);
        result = 31 * result + (getTotalPages() != null ? getTotalPages().hashCode() : 0);
        return result;
    }

    /**
     * Sets the current page the this {@code GraphPaginationMeta} represents
     *
     * @param currentPage the current page
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Sets the next page that can be retrieved using this {@code GraphPaginationMeta}
     *
     * @param nextPage the next page
     */
    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * Sets the previous page that can be retrieved using this {@code GraphPaginationMeta}
     *
     * @param previousPage the previous page
     */
    public void setPreviousPage(Integer previousPage) {
        this.previousPage = previousPage;
    }

    /**
     * Sets the total number of entries across all pages available viewing using this {@code GraphPaginationMeta}
     *
     * @param totalEntries the total number of entries
     */
    public void setTotalEntries(Integer totalEntries) {
        this.totalEntries = totalEntries;
    }

    /**
     * Sets the total number of pages available for viewing using this {@code GraphPaginationMeta}
     *
     * @param totalPages the total number of pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns a string representation of this {@code GraphPagination}
     *
     * @return a string representation of this {@code GraphPagination}
     */
    @Override
    public String toString() {
        // A null field prints as the text "null".
        return "GraphPagination{" +
                "currentPage=" + currentPage +
                ", nextPage=" + nextPage +
                ", previousPage=" + previousPage +
                ", totalEntries=" + totalEntries +
                ", totalPages=" + totalPages +
                '}';
    }


    /**
     * Builds instances of type {@code GraphPagination}.
     *
     * @see GraphPagination
     */
    public static class GraphPaginationBuilder {

        /**
         * The builder creates its one target at construction and never replaces it.
         */
        private final GraphPagination target;


        public GraphPaginationBuilder() {
            target = new GraphPagination();
        }


        public GraphPaginationBuilder(GraphPaginationMeta source) {
            target = new GraphPagination(source);
        }

    }

}
