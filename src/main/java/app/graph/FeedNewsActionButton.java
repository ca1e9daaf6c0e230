/*
 * Mutable value holder for a Notice's action, color and text strings. copyFrom, the copy
 * constructor, newCopy and builder(source) copy the three references, which is a full copy since
 * strings are immutable. equals and hashCode both use exactly these three values, so equal buttons
 * hash alike.
 */
package app.graph;

public class FeedNewsActionButton implements Notice {
    String action;
    String color;
    String text;

    public FeedNewsActionButton(Notice source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(Notice source) {
        return new Builder(source);
    }

    public void copyFrom(Notice source) {
        action = source.getAction();
        color = source.getColor();
        text = source.getText();
    }

    public FeedNewsActionButton newCopy() {
        return new FeedNewsActionButton(this);
    }

    /**
     * Public, so callers outside the package can create an empty button whose three fields start
     * null.
     */
    public FeedNewsActionButton() {}

    public FeedNewsActionButton applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        // After the exact-class check, the cast to Notice below cannot fail, and subclass
        // instances never compare equal.
        if (otherObject == null || getClass() != otherObject.getClass()) return false;

        Notice that = (Notice) otherObject;

        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null)
            return false;
        if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null)
            return false;
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 0; with only text set it equals text.hashCode(),
        // since 31 times 0 adds nothing.
        int result = (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);

        return result;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getColor() {
        return this.color;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "GraphFeedNewsActionButton{" +
                "action=" + this.action +
                ", color=" + this.color +
                ", text=" + this.text +
                '}';
    }

    /**
     * Only holds an instance made by one of the two FeedNewsActionButton constructors: the empty
     * one or a copy of a source Notice.
     */
    public static class Builder {
        private final FeedNewsActionButton instance;

        public Builder() {
            instance = new FeedNewsActionButton();
        }

        public Builder(Notice source) {
            instance = new FeedNewsActionButton(source);
        }
    }

}
