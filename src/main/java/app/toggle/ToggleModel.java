/*
 * Model of a focusable on/off control.
 */
package app.toggle;

import focus.Focusable;

public interface ToggleModel extends Focusable {

    Boolean isOn();

    /**
     * Getter-named alias that returns the same value as isOn.
     */
    default Boolean getIsOn() {
        return isOn();
    }

    void setIsOn(Boolean isOn);
}
