package app.tracking;

import java.util.Map;

/**
 * Common interface for event tracking and analytics.
 */

public interface EventTracker {

     /**
     * Use a property to annotate an event type
     * @param propertyKey - identifier for the property
     * @param propertyValue - value of the property
     */
     public abstract void setProperty(String propertyKey, String propertyValue);

    /**
     * Logs a revenue event
     * @param revenue - revenue associated with the event
     * @param properties - properties of the event
     */

    public abstract void logEvent(Double revenue, Map properties);
    
    /**
     * Tracks a named event
     * @param eventName - name of the event
     * @param properties - properties of the event
     */
    
    public abstract void trackEvent(String eventName, Map properties);
    
    /**
     * Turns tracking on or off; each implementation decides what happens to calls made while
     * disabled.
     */
    public abstract void setEnabled (boolean enabled);
}
