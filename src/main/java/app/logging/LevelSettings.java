/*
 * Gets and sets two LogLevel thresholds, one for logging and one for alerts.
 */
package app.logging;

public interface LevelSettings {
    public void setLogLevel(LogLevel logLevel);

    public void setAlertLevel(LogLevel logLevel);

    public LogLevel getLogLevel();

    public LogLevel getAlertLevel();
}
