/*
 * Progress values for a page request: PENDING while running, then DONE.
 */
package app.repository;

public enum FetchState {
    PENDING,
    DONE
}
