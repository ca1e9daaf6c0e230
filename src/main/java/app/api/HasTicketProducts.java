/*
 * Read-only contract that exposes one raw, untyped list of ticket products.
 */
package app.api;

import java.util.List;

public interface HasTicketProducts {
    List getTicketProducts();
}
