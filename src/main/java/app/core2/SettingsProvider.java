package app.core2;

/** The app's settings as the startup code reads them: the base URL of the content servers. */
public interface SettingsProvider {
    String getBaseUrl();
}
