package com.dranotix.presencesdk.util.locale;

import java.util.List;
import java.util.Locale;

/**
 * Which locales the SDK's web pages support, and which the user prefers.
 */
public interface LocaleDelegate {
    List<Locale> loadSupportedWebLocales(String locale);

    List<Locale> loadUsersPreferredLocales();
}
