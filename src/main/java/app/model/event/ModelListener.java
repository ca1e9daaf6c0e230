package app.model.event;

/**
 * Implementers must handle all three callbacks. An update passes a ModelChangeEvent, while add and
 * remove pass the Model itself, each with the source path.
 */
public interface ModelListener {

    /**
     * Called whenever a model is updated
     *
     * @param event      the change event
     * @param pathSource path of the source of the change
     */
    void onModelUpdated(ModelChangeEvent event, String pathSource);

    /**
     * Called whenever a model has been removed
     *
     * @param modelRemoved the removed model
     * @param pathSource   path of the source of the change
     */
    void onModelRemoved(Model modelRemoved, String pathSource);

    /**
     * Called whenever a model has been added
     *
     * @param modelAdded the added model
     * @param pathSource path of the source of the change
     */
    void onModelAdded(Model modelAdded, String pathSource);
}
