/*
 * Declares getters for both video settings and makes every implementation Serializable.
 */
package app.settings2;

import java.io.Serializable;

public interface VideoSettingsContract extends Serializable {
    AutoplayMode getAutoplayMode();

    VideoQuality getVideoQuality();
}
