package com.dranotix.presencesdk.util.locale;

import androidx.core.os.LocaleListCompat;

/**
 * Where the SDK reads locales from: the market locale of the configuration and the device.
 */
public interface LocaleResourcesProvider {
    String getApigeeCurrentLocale();

    LocaleListCompat getDevicePreferredLocales();
}
