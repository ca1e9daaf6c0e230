/*
 * Empty abstract class with no members, state or behavior.
 */
package app.events2;

public abstract class AbstractBaseA1 {
}
