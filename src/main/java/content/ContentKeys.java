package content;

import app.graph.GraphSize;
import app.viewmodel2.NamedFieldKey;

/** Observable properties of a custom-content card (ContentViewModel). */
public final class ContentKeys {
    public static final NamedFieldKey<GraphSize> type = new NamedFieldKey<>("type", "getType", "setType", GraphSize.class);

    private ContentKeys() {
    }
}
