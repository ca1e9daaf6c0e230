package app.model.event;

/**
 * Callback for single value changes. The event carries both the old and the new value.
 */
public interface ValueChangeListener {

    /**
     * Called whenever a value changes.
     *
     * @param event      the change event
     * @param pathSource path of the source of the change
     */
    void onChanged(ModelChangeEvent event, String pathSource);
}
