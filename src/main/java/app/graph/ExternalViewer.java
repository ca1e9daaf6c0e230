/*
 * Mutable value holder for a list of Cohort entries, implementing ExternalViewers. The copy
 * constructor and copyFrom rebuild the list, wrapping each non-null cohort in a new Cohort2, so a
 * copy gets its own list. equals and hashCode depend only on that list. The builder creates its
 * instance through either constructor.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class ExternalViewer implements ExternalViewers {

    /**
     * Package-private and left null by the no-argument constructor. setCohorts stores the caller's
     * list without copying it.
     */
    List<Cohort> cohorts;

    public ExternalViewer(ExternalViewers copyExternalViewerSource) {
        this();
        copyFrom(copyExternalViewerSource);
    }

    /**
     * Leaves cohorts null; the annotation silences the FindBugs warning about the uninitialized
     * field.
     */
    @SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    ExternalViewer() {
    }

    public static ExternalViewerBuilder builder() {
        return new ExternalViewerBuilder();
    }

    public static ExternalViewerBuilder builder(ExternalViewers copyExternalViewerSource) {
        return new ExternalViewerBuilder(copyExternalViewerSource);
    }

    public void copyFrom(Object source) {
        // Casts first, so a source of any other type throws ClassCastException.
        copyFrom((ExternalViewers) source);
    }

    public void copyFrom(ExternalViewers copyExternalViewerSource) {
        this.cohorts = copyCohorts(copyExternalViewerSource.getCohorts());
    }

    private List copyCohorts(List copyCohortsInput) {
        // A null source list stays null rather than becoming empty, so equals can still tell the
        // two apart.
        if (copyCohortsInput == null) {
            return null;
        }
        List copyCohortsOutput = new ArrayList<>();
        for (Cohort cohortsItem: ((List<Cohort> ) copyCohortsInput)) {
            // Null items are kept as null at the same position.
            copyCohortsOutput.add(((cohortsItem == null)?null:new Cohort2(cohortsItem)));
        }
        return copyCohortsOutput;
    }

    public ExternalViewer newExternalViewerCopy() {
        return new ExternalViewer(this);
    }

    public Object newCopy() {
        return newExternalViewerCopy();
    }

    public ExternalViewer applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // ExternalViewer.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        ExternalViewers other = ((ExternalViewers) that);
        if (getCohorts()!= null) {
            if (!getCohorts().equals(other.getCohorts())) {
                return false;
            }
        } else {
            if (other.getCohorts()!= null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public List<Cohort> getCohorts() {
        return cohorts;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With null cohorts the hash is 0. Otherwise it is 0*31 plus the list's own hash, which is
        // just the list hash.
        result = ((result* 31)+(getCohorts()== null? 0 :getCohorts().hashCode()));
        return result;
    }

    public void setCohorts(List<Cohort> cohorts) {
        this.cohorts = cohorts;
    }

    @Override
    public String toString() {
        return (((("GraphExternalViewer"+"{")+"cohorts=")+ cohorts)+"}");
    }

    public static class ExternalViewerBuilder {

        private final ExternalViewer instance;

        public ExternalViewerBuilder() {
            instance = new ExternalViewer();
        }

        public ExternalViewerBuilder(ExternalViewers copyExternalViewerSource) {
            instance = new ExternalViewer(copyExternalViewerSource);
        }

    }

}
