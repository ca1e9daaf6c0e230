/*
 * Read-only view of a response carrying a raw, untyped list of items.
 */
package app.api;

import java.util.List;

public interface ItemListResponse {
    List getItems();
}
