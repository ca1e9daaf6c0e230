/*
 * Mutable holder for one AppConfig, which the adapter fills through setSettings and then returns
 * via build and checkNonNull; equality and hashing depend only on that field.
 */
package app.api;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import app.graph.AppConfig;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationSettingsResponseImpl implements SettingsResponse {
  AppConfig settings;

  /**
   * Package-private, so only code in app.api can create instances.
   */
  ApplicationSettingsResponseImpl() {
  }

  /**
   * Returns the same instance without copying, so later setSettings calls still change the object
   * already handed out.
   */
  public ApplicationSettingsResponseImpl build() {
    return this;
  }

  public void setSettings(AppConfig settings) {
    this.settings = settings;
  }

  public SettingsResponse checkNonNull() {
    // Collects the names of all null required fields so that one exception can report them
    // together, joined with ", ".
    List missing = new ArrayList<>();

    if (getSettings() == null) {
      missing.add("settings");
    }

    if (!missing.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " +
                                                   StringUtils.join(missing, ", "));
    }

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SettingsResponse that = (SettingsResponse) o;

    if (getSettings() != null ? !getSettings().equals(that.getSettings()) : that.getSettings() != null)
      return false;

    return true;
  }

  @Override
  public AppConfig getSettings() {
    return settings;
  }

  @Override
  public int hashCode() {
    return getSettings() != null ? getSettings().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchApplicationSettingsResponse{" +
             "settings=" + settings +
             '}';
  }
}
