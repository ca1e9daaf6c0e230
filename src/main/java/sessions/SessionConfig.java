package sessions;

import injection.PropertySource;

/**
 * The session's named properties ("apiBaseUrl", "currentLocalProperty" ...) that the app scope
 * fills into its "{name}" templates.
 */
public interface SessionConfig extends PropertySource {
    void setProperty(String name, String value);
}
