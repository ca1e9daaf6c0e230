/*
 * Callback contract for an object that must react when it is dismissed.
 */
package app.model;

public interface Dismissable {

    void onDismiss();
}
