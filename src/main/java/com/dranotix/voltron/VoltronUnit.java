package com.dranotix.voltron;

/**
 * A service module that Voltron holds, such as GoogleAnalytics or Discovery.
 */
public interface VoltronUnit {
}
