/*
 * Empty marker interface; it declares no methods or constants.
 */
package app.viewmodel2;

public interface Tag {
}
