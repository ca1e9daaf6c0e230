/*
 * A single-method check of whether a given value passes.
 */
package predicates;

public interface Predicate {
  boolean test(Object value);
}
