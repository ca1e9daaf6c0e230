/*
 * Icon sizes; DEFAULT is what Image fills in when unset.
 */
package app.button;

public enum IconSize {
        DEFAULT, TWENTY_BY_TWENTY, TWENTY_THREE_BY_TWENTY_THREE
    }
