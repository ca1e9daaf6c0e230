package app.repository;

/**
 * A data source that also accepts a model passed in through updateData.
 */
public interface UpdatableDataSource extends DataSource {
    void updateData(Object model);
}
