/*
 * Holds a mutable pair of strings, an external id and a name, behind the Cohort interface.
 * Instances come from the package-private empty constructor or the copy constructor, and the
 * nested builder calls one of these. Copying reads both values through the Cohort getters, so any
 * Cohort implementation can be the source, and the strings are shared by reference. equals and
 * hashCode use the same two fields, and two nulls count as equal.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class Cohort2 implements Cohort {
    String externalId;
    String name;

    /**
     * Holds one Cohort2 made at construction, either empty or copied from a source.
     */
    public static class CohortBuilder {
        private final Cohort2 instance;

        public CohortBuilder() {
            this.instance = new Cohort2();
        }

        public CohortBuilder(Cohort source) {
            this.instance = new Cohort2(source);
        }

    }

    public Cohort2(Cohort source) {
        this();
        copyFrom(source);
    }

    public static CohortBuilder builder() {
        return new CohortBuilder();
    }

    /**
     * Casts and delegates to the typed overload; a non-Cohort argument throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((Cohort) source);
    }

    public Object newCopy() {
        return newCopyTyped();
    }

    public static CohortBuilder builder(Cohort source) {
        return new CohortBuilder(source);
    }

    /**
     * A null source throws NullPointerException at the first getter call.
     */
    public void copyFrom(Cohort source) {
        this.externalId = source.getExternalId();
        this.name = source.getName();
    }

    public Cohort2 newCopyTyped() {
        return new Cohort2(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    Cohort2() {
    }

    public Cohort2 applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects subclasses, so the cast below cannot fail.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Cohort that = (Cohort) obj;
        if (getExternalId() != null) {
            if (!getExternalId().equals(that.getExternalId())) {
                return false;
            }
        } else if (that.getExternalId() != null) {
            return false;
        }
        if (getName() != null) {
            if (!getName().equals(that.getName())) {
                return false;
            }
        } else if (that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String getExternalId() {
        return this.externalId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Example: externalId "a" with name null gives 31*97 = 3007, while swapping the two gives
        // 97, so field order matters.
        return (31 * (getExternalId() != null ? getExternalId().hashCode() : 0)) + (getName() != null ? getName().hashCode() : 0);
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GraphCohort{externalId=" + externalId + ", name=" + name + "}";
    }
}
