/*
 * Interface with no methods; implementing it adds no behavior.
 */
package app.events2;

public interface MarkerInterface {
}
