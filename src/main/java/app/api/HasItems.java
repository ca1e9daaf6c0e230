/*
 * Read-only contract that exposes one raw, untyped list of items.
 */
package app.api;

import java.util.List;

public interface HasItems {
    List getItems();
}
