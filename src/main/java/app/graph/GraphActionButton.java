/*
 * Mutable Prompt implementation holding a nullable action and a nullable display text. An instance
 * is either created empty and filled through the setters, or copied from any Prompt through the
 * copy constructor, copyFrom or newTypedCopy. equals and hashCode use the same two fields.
 */
package app.graph;

/**
 * GraphActionButton object
 */
public class GraphActionButton implements Prompt {
    String action;
    String text;

    /**
     * Starts from an empty button and then takes action and text from base; a null base fails in
     * copyFrom with a NullPointerException.
     */
    @SuppressWarnings("CloneDoesntCallSuperClone") public GraphActionButton(Prompt base) {
        this();
        copyFrom(base);
    }

    public static GraphActionButtonBuilder builder() {
        return new GraphActionButtonBuilder();
    }

    /**
     * Untyped entry point for generic copying; throws ClassCastException when base is not a
     * Prompt.
     */
    @SuppressWarnings("MethodDoesntCallSuperMethod") public void copyFrom(Object base) {
        copyFrom((Prompt) base);
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod") public Object newCopy() {
        return newTypedCopy();
    }

    public static GraphActionButtonBuilder builder(Prompt base) {
        return new GraphActionButtonBuilder(base);
    }

    public void copyFrom(Prompt base) {
        action = base.getAction();
        text = base.getText();
    }

    @SuppressWarnings("CloneDoesntCallSuperClone") 
    public GraphActionButton newTypedCopy() {
        return new GraphActionButton(this);
    }

    public GraphActionButton() {

    }

    public GraphActionButton applyDefaults() {
        return this;
    }

    /**
     * Equal only to an object of exactly this class, so a subclass or another Prompt with the same
     * values is not equal; two null fields count as equal.
     */
    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Prompt other = (Prompt) obj;
        if (getAction() != null ? !getAction().equals(other.getAction()) : other.getAction() != null) {
            return false;
        }
        if (getText() != null ? !getText().equals(other.getText()) : other.getText() != null) {
            return false;
        }
        return true;
    }

    @Override public String getAction() {
        return action;
    }

    @Override public String getText() {
        return text;
    }

    /**
     * Computes 31 * hash(action) + hash(text), with 0 for null; for action null and text "a" this
     * is 31 * 0 + 97 = 97.
     */
    @Override public int hashCode() {
        int hash;
        hash = getAction() != null ? getAction().hashCode() : 0;
        hash = 31 * hash + (getText() != null ? getText().hashCode() : 0);
        return hash;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override public String toString() {
        return "GraphActionButton{"
                + "action=" + action
                + ", text=" + text
                + '}';
    }

    /**
     * Holds one GraphActionButton, created when the builder is constructed, either empty or copied
     * from a Prompt.
     */
    public static class GraphActionButtonBuilder {
        private final GraphActionButton impl;

        public GraphActionButtonBuilder() {
            impl = new GraphActionButton();
        }

        public GraphActionButtonBuilder(Prompt base) {
            impl = new GraphActionButton(base);
        }
    }
}
