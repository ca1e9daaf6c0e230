/*
 * Mutable GraphYoutubeVideo implementation holding one video id string. It can be created empty or
 * copied from any GraphYoutubeVideo through the copy constructor, copyFrom or newCopy. It is
 * compared, hashed and printed by that id alone.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class YoutubeBlock implements GraphYoutubeVideo {

    /**
     * Null until set or copied. setYoutubeVideoId stores the value without checks.
     */
    String youtubeVideoId;

    /**
     * Runs the empty constructor, then copyFrom. A null source throws NullPointerException.
     */
    public YoutubeBlock(GraphYoutubeVideo copyNewsArticleContentYoutubeBlockSource) {
        this();
        copyFrom(copyNewsArticleContentYoutubeBlockSource);
    }

    /**
     * Leaves the id null; the annotation silences the FindBugs warning about it.
     */
    @SuppressFBWarnings(value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    YoutubeBlock() {
    }

    public static YoutubeBlockBuilder builder() {
        return new YoutubeBlockBuilder();
    }

    public static YoutubeBlockBuilder builder(GraphYoutubeVideo copyNewsArticleContentYoutubeBlockSource) {
        return new YoutubeBlockBuilder(copyNewsArticleContentYoutubeBlockSource);
    }

    public void copyFrom(Object source) {
        // Casts and delegates, so any other argument type throws ClassCastException.
        copyFrom((GraphYoutubeVideo) source);
    }

    public void copyFrom(GraphYoutubeVideo copyNewsArticleContentYoutubeBlockSource) {
        // Copies the id by reference, which is enough for an immutable String.
        this.youtubeVideoId = copyNewsArticleContentYoutubeBlockSource.getYoutubeVideoId();
    }

    public YoutubeBlock newYoutubeBlockCopy() {
        return new YoutubeBlock(this);
    }

    public Object newCopy() {
        return newYoutubeBlockCopy();
    }

    public YoutubeBlock applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Requires the exact same class, so other GraphYoutubeVideo implementations are never
        // equal to this one.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        GraphYoutubeVideo other = ((GraphYoutubeVideo) that);
        if (getYoutubeVideoId()!= null) {
            if (!getYoutubeVideoId().equals(other.getYoutubeVideoId())) {
                return false;
            }
        } else {
            if (other.getYoutubeVideoId()!= null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Equals the id's own hash, since 0*31 adds nothing, or 0 when the id is null.
        result = ((result* 31)+(getYoutubeVideoId()== null? 0 :getYoutubeVideoId().hashCode()));
        return result;
    }

    public void setYoutubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    @Override
    public String toString() {
        // Prints the id after a fixed label, showing null as the text null.
        return (((("GraphNewsArticleContentYoutubeBlock"+"{")+"youtubeVideoId=")+ youtubeVideoId)+"}");
    }

    public static class YoutubeBlockBuilder {

        private final YoutubeBlock instance;

        public YoutubeBlockBuilder() {
            instance = new YoutubeBlock();
        }

        public YoutubeBlockBuilder(GraphYoutubeVideo copyNewsArticleContentYoutubeBlockSource) {
            instance = new YoutubeBlock(copyNewsArticleContentYoutubeBlockSource);
        }

    }

}
