/*
 * The two outcomes a shown message reports: error or success.
 */
package app.button;

public enum Outcome {
        ERROR,
        SUCCESS
    }
