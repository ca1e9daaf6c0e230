package sessions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running session: starts from the API configuration map that AppInjection builds from the
 * environment config; SettingsManager adds the current language to it.
 */
public class Session implements SessionConfig {
    private final Map<String, String> properties = new ConcurrentHashMap<>();

    public Session(Map<String, ?> initial) {
        for (Map.Entry<String, ?> entry : initial.entrySet()) {
            setProperty(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
    }

    @Override
    public void setProperty(String name, String value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    @Override
    public String getProperty(String name) {
        return properties.get(name);
    }
}
