package app.model.event;

/**
 * A replacement is reported with the replacing model only, and the model it replaced is not
 * passed.
 */
public interface ModelReplaceListener {

    /**
     * Called whenever a model is updated
     *
     * @param event      the change event
     * @param pathSource path of the source of the change
     */
    void onModelUpdated(ModelChangeEvent event, String pathSource);

    /**
     * Called whenever a model is replaced
     *
     * @param modelReplaced the replacing model
     * @param pathSource    path of the source of the change
     */
    void onModelReplaced(Model modelReplaced, String pathSource);
}
