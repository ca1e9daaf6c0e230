/*
 * Contract for controlling a view: click and lifecycle listeners added and removed in matching
 * pairs, string triggers, and a paused flag. Every method declares throws Exception, so each call
 * must be caught or declared.
 */
package messaging;

import java.util.Collection;
import java.util.Map;

public interface ViewController {
    void addClickListener(FullscreenVideoHelper fullscreenVideoHelper) throws Exception;

    void addLifecycleListener(LifecycleListener lifecycleListener) throws Exception;

    /**
     * Triggers are string pairs; the remove methods take only the first string.
     */
    void addTrigger(String str, String str2) throws Exception;

    void addTriggers(Map<String, String> map) throws Exception;

    void clearTriggers() throws Exception;

    boolean getPaused() throws Exception;

    void removeClickListener(FullscreenVideoHelper fullscreenVideoHelper) throws Exception;

    void removeLifecycleListener(LifecycleListener lifecycleListener) throws Exception;

    void removeTrigger(String str) throws Exception;

    void removeTriggers(Collection<String> collection) throws Exception;

    void setPaused(boolean paused) throws Exception;
}
