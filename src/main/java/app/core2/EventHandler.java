/*
 * Callback contract that receives one AnalyticEvent per handle call.
 */
package app.core2;

import app.analytics2.AnalyticEvent;

public interface EventHandler {
    void handle(AnalyticEvent event);
}
