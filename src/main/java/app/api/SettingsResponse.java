/*
 * Read-only view of a response carrying one AppConfig under getSettings.
 */
package app.api;

import app.graph.AppConfig;

public interface SettingsResponse {
  AppConfig getSettings();
}
