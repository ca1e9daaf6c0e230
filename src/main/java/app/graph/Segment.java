/*
 * Holds two string lists, headers and values, either of which may be null. copyFrom builds new
 * ArrayLists through copyList, so a copy's lists are independent of the source's lists. The
 * setters and getters, however, hand over the stored lists themselves. equals and hashCode use
 * List equality and hashing, so element order and every element count.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Segment implements HeaderValues {
    List<String> headers;
    List<String> values;

    public Segment(final HeaderValues copy) {
        // Starts from the empty state, then copies both lists. A null source fails with a
        // NullPointerException inside copyFrom.
        this();
        copyFrom(copy);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void copyFrom(final Object other) {
        // Casts the argument, so an object that is not a HeaderValues throws a ClassCastException
        // before any field changes.
        copyFrom((HeaderValues) other);
    }

    public Object newCopy() {
        return copy();
    }

    public static Builder builder(final HeaderValues copy) {
        return new Builder(copy);
    }

    public void copyFrom(final HeaderValues copy) {
        this.headers = copyList(copy.getHeaders());
        this.values = copyList(copy.getValues());
    }

    public Segment copy() {
        return new Segment(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    Segment() {
    }

    /**
     * Returns null for a null list. Otherwise it returns a new ArrayList with the same elements in
     * the same order, null elements included. An element that is not a String throws a
     * ClassCastException partway through.
     */
    private List copyList(final List list) {
        if (list == null) {
            return null;
        }
        List newList = new ArrayList();
        for (Iterator i = (list.iterator()); (i.hasNext()); ) {
            String value = (String) i.next();
            newList.add(value);
        }
        return newList;
    }

    public Segment applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass results means a subclass, or another HeaderValues implementation,
        // never counts as equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HeaderValues instance = (HeaderValues) obj;
        if (this.getHeaders() != null ? !this.getHeaders().equals(instance.getHeaders()) : instance.getHeaders() != null) {
            return false;
        }
        if (this.getValues() != null ? !this.getValues().equals(instance.getValues()) : instance.getValues() != null) {
            return false;
        }
        return true;
    }

    @Override
    public List<String> getHeaders() {
        return headers;
    }

    @Override
    public List<String> getValues() {
        return values;
    }

    @Override
    public int hashCode() {
        // Multiplies the headers list hash by 31 and adds the values list hash, counting null as
        // 0. Headers ["x"] with values null: 31*1 + 120 = 151, and 151*31 + 0 = 4681.
        return ((this.getHeaders() != null ? this.getHeaders().hashCode() : 0) * 31 + (this.getValues() != null ? this
                .getValues().hashCode() : 0));
    }

    /**
     * Stores the caller's list itself, so later changes to that list also change this segment and
     * its equals and hashCode results.
     */
    public void setHeaders(final List<String> headers) {
        this.headers = headers;
    }

    public void setValues(final List<String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return new StringBuilder("GraphSegment{headers=").append(headers).append(", values=").append(values).append("}")
                .toString();
    }

    public static class Builder {
        private final Segment target;

        public Builder() {
            target = new Segment();
        }

        public Builder(final HeaderValues copy) {
            target = new Segment(copy);
        }
    }
}
