package app.operation;

import app.configuration.ScratchConfiguration;
import java.io.Serializable;
import app.json.JsonObject;

/**
 * Stateless payload marker; {@link #asJsonNode()} builds its JSON form through the configured factory.
 */
public class EmptyPayload implements Serializable {

    private static final EmptyPayload INSTANCE = new EmptyPayload();

    public static EmptyPayload sharedInstance() {
        return INSTANCE;
    }

    /**
     * Builds a fresh, empty JSON object on every call; nothing is cached.
     */
    public JsonObject asJsonNode() {
        return ScratchConfiguration.getStorageFactory().createObject();
    }
}
