/*
 * Declares an empty abstract base class with no fields or methods.
 */
package crypto.settings;

public abstract class BaseSettings {
}
