/*
 * Value object describing one change to a model: the model, its path, the changed property, and
 * the old and new values, as passed to the listener callbacks.
 */
package app.model.event;

public final class ModelChangeEvent {
    private final String path;
    private final String property;
    private final Object newValue;
    private final Object oldValue;
    private final Model model;

    /**
     * The old value comes before the new value in the arguments, and every field is set once here
     * and never changed.
     */
    public ModelChangeEvent(Model model, String path, String property, Object oldValue, Object newValue) {
        this.model = model;
        this.path = path;
        this.property = property;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final Model getModel() {
        return this.model;
    }

    public final Object getNewValue() {
        return this.newValue;
    }

    public final Object getOldValue() {
        return this.oldValue;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getProperty() {
        return this.property;
    }
}
