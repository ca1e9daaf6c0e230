package consent;

import java.util.Locale;

/**
 * Device and build facts: the app version and country code shown in the More tab, the device
 * locale, and whether analytics consent is on by default.
 */
public interface ConsentSettings {
    String getVersion();

    String getCountryCode();

    boolean isEnabled();

    Locale locale();
}
