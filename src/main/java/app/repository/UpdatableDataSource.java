/*
 * A data source that also accepts a model pushed in through updateData().
 */
package app.repository;

public interface UpdatableDataSource<T> extends DataSource<T> {
    void updateData(Object model);
}
