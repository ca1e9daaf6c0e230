/*
 * Mutable GraphNhlPage implementation carrying an id, one content item and a League type. Copies
 * come from the copy constructor, copyFrom or newCopy. The content item is rebuilt as a new
 * GraphNhlPageContentMessage, while id and type are shared by reference. equals, hashCode and
 * toString all use the three fields in the order id, nhl, type.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class StaticPage implements GraphNhlPage {

    String id;

    /**
     * May be null; a copy rebuilds this item rather than sharing it.
     */
    ContentItem2 nhl;

    League type;

    /**
     * Copies every field from the source through copyFrom. A null source throws
     * NullPointerException at its first getter.
     */
    public StaticPage(GraphNhlPage copyStaticPageSource) {
        this();
        copyFrom(copyStaticPageSource);
    }

    /**
     * Leaves all fields null; the annotation silences the matching FindBugs warning.
     */
    @SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    StaticPage() {
    }

    public static StaticPageBuilder builder() {
        return new StaticPageBuilder();
    }

    public static StaticPageBuilder builder(GraphNhlPage copyStaticPageSource) {
        return new StaticPageBuilder(copyStaticPageSource);
    }

    public void copyFrom(Object source) {
        // Casts and delegates, so a source that is not a GraphNhlPage throws ClassCastException.
        copyFrom((GraphNhlPage) source);
    }

    public void copyFrom(GraphNhlPage copyStaticPageSource) {
        this.id = copyStaticPageSource.getId();
        // The content item is wrapped only when present, so a missing one stays null.
        this.nhl = (copyStaticPageSource.getNhl() == null) ? null : new GraphNhlPageContentMessage(copyStaticPageSource.getNhl());
        this.type = copyStaticPageSource.getType();
    }

    public StaticPage newStaticPageCopy() {
        return new StaticPage(this);
    }

    public Object newCopy() {
        return newStaticPageCopy();
    }

    public StaticPage applyDefaults() {
        // Changes nothing and returns this. StaticPageMapper.fromGraph calls it as its last step.
        return this;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Exact-class check, so other GraphNhlPage implementations never compare equal to this
        // one.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        GraphNhlPage other = ((GraphNhlPage) that);
        if (getId()!= null) {
            if (!getId().equals(other.getId())) {
                return false;
            }
        } else {
            if (other.getId()!= null) {
                return false;
            }
        }
        if (getNhl()!= null) {
            if (!getNhl().equals(other.getNhl())) {
                return false;
            }
        } else {
            if (other.getNhl()!= null) {
                return false;
            }
        }
        if (getType()!= null) {
            if (!getType().equals(other.getType())) {
                return false;
            }
        } else {
            if (other.getType()!= null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ContentItem2 getNhl() {
        return nhl;
    }

    @Override
    public League getType() {
        return type;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds id, nhl and type as result*31+h, using 0 for null. For example, with only type
        // null the result is (idHash*31+nhlHash)*31.
        result = ((result* 31)+(getId()== null? 0 :getId().hashCode()));
        result = ((result* 31)+(getNhl()== null? 0 :getNhl().hashCode()));
        result = ((result* 31)+(getType()== null? 0 :getType().hashCode()));
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNhl(ContentItem2 nhl) {
        this.nhl = nhl;
    }

    public void setType(League type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints id, nhl and type after a fixed label, with nulls shown as the text null.
        return (((((((((("GraphStaticPage"+"{")+"id=")+ id)+", ")+"nhl=")+ nhl)+", ")+"type=")+ type)+"}");
    }

    public static class StaticPageBuilder {

        private final StaticPage instance;

        public StaticPageBuilder() {
            instance = new StaticPage();
        }

        public StaticPageBuilder(GraphNhlPage copyStaticPageSource) {
            instance = new StaticPage(copyStaticPageSource);
        }

    }

}
