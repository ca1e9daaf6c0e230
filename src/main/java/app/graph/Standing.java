/*
 * Mutable layout holding a list of TeamAssignment sections and a PlayoffType, implementing
 * ContentLayout. copyFrom rebuilds the section list through copySections and shares the type
 * value, so newCopy, the copying constructor and the builder give a Standing with its own list and
 * section objects. equals and hashCode use both fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class Standing implements ContentLayout {
    public Standing(ContentLayout from) {
        this();
        copyFrom(from);
    }
    public void copyFrom(ContentLayout from) {
        sections = copySections(from.getSections());
        type = from.getType();
    }
    public Standing newCopy() {
        return new Standing(this);
    }
/**
 * Package-private no-arg constructor leaves sections and type null until copyFrom or the setters
 * fill them.
 */
@SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    Standing() {
    }
    /**
     * Builds a new list with one StandingSection copy per element in the same order, keeping null
     * entries null; a null input returns null and an empty input yields an empty list. Elements
     * that are not TeamAssignment instances throw ClassCastException in the loop.
     */
    private List copySections(List sections) {
        if (sections == null) return null;
        List copies = new ArrayList();
        for (TeamAssignment section : (List<TeamAssignment>) sections) {
            copies.add(section == null ? null : new StandingSection(section));
        }
        return copies;
    }
    public static class StandingBuilder {
        private final Standing instance;
        public StandingBuilder() {
            instance = new Standing();
        }
        public StandingBuilder(ContentLayout source) {
            instance = new Standing(source);
        }
    }
    public static StandingBuilder builder(ContentLayout source) {
        return new StandingBuilder(source);
    }
    public static StandingBuilder builder() {
        return new StandingBuilder();
    }
    List<TeamAssignment> sections;
    PlayoffType type;
    public Standing applyDefaults() {
        return this;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ContentLayout that = (ContentLayout)other;
        // Two standings are equal only if their sections match in count, in order and element by
        // element.
        if (getSections() != null ? !getSections().equals(that.getSections()) : that.getSections() != null) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }
    public List<TeamAssignment> getSections() {
        return sections;
    }
    public PlayoffType getType() {
        return type;
    }
    @Override
    public int hashCode() {
        // If sections is null the hash reduces to the type's hash; if type is null it is 31 times
        // the sections hash.
        int result = getSections() != null ? getSections().hashCode() : 0;
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }
    public void setSections(List<TeamAssignment> sections) {
        this.sections = sections;
    }
    public void setType(PlayoffType type) {
        this.type = type;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GraphStanding{");
        sb.append("sections=");
        sb.append(sections);
        sb.append(", type=");
        sb.append(type);
        sb.append('}');
        return sb.toString();
    }
}
