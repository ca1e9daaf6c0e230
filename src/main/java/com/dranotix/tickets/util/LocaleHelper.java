/*
 * Decides which locale the app uses, from the device locale list, an optional forced locale kept
 * in default shared preferences, and a rule that swaps an Australian device country for US
 * English. getLocale and getLocalizedContextIfAvailable both read the forced value first but treat
 * it differently: the former honours it only when it contains "AU", the latter applies anything
 * except US English by rebuilding the context's configuration.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.presencesdk.util.locale.LocaleDependencies;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class LocaleHelper {

    private static final String TAG = "Locale Helper";
    /**
     * Preference key shared by getForcedLocale and saveForcedLocale; a missing key means no locale
     * is forced.
     */
    private static final String PREF_LOCALE = "presence_sdk_pref_locale";

    public static final String LOCALE_AUSTRALIA = "en-AU";
    public static final String LOCALE_NEW_ZEALAND = "en-NZ";
    public static final String LOCALE_UK = "en-GB";
    public static final String LOCALE_SE = "sv-SE";
    public static final String LOCALE_IE = "en-IE";
    public static final String LOCALE_MEXICO = "es-MX";
    
    private static final String TMX_HEADER_ACCEPT_LANGUAGE_VALUE = "en-us";

    /**
     * Returns a JSON array string of the device's preferred locales in order, each with
     * underscores turned to hyphens, e.g. en_US and fr_FR give ["en-US","fr-FR"]; an empty list
     * gives ["en-us"].
     */
    public static String getAcceptLanguageHeader() {
        // Build array of supported languages, defaulting to en-us
        LocaleList locales = LocaleList.getDefault();
        List<String> supportedLocales = new ArrayList<>();
        if (!locales.isEmpty()) {
            for (int i = 0; i < locales.size(); i++) {
                supportedLocales.add(locales.get(i).toString().replace("_", "-"));
            }
        } else {
            supportedLocales.add(TMX_HEADER_ACCEPT_LANGUAGE_VALUE);
        }
        return new JSONArray(supportedLocales).toString();
    }

    /**
     * Get the device locale and format like so: en_US
     */
    public static String getLocale(@NonNull Context context) {
        // check for locale forced from Apigee
        String localeToUse = LocaleHelper.getForcedLocale(context);
        // A forced value is returned as stored only if it contains "AU"; any other forced value
        // falls through to the device checks below.
        if (localeToUse != null && localeToUse.contains("AU")) {
            return localeToUse;
        }
        // check for Australia locale, use en-US instead
        else if (Locale.getDefault() != null && "AU".equals(Locale.getDefault().getCountry())) {
            // Gives "en_US" in place of an Australian device locale such as en_AU.
            return Locale.US.toString();
        }
        // use device locale
        else if (Locale.getDefault() != null) {
            return Locale.getDefault().toString();
        }
        return "";
    }

    public static String getLocaleForWeb(Context context) {

        // Lowercases and hyphenates the resolved locale, so en_GB becomes "en-gb".
        return new LocaleDependencies(context).getGetLocale()
                .determineValidLocale()
                .toString()
                .toLowerCase()
                .replace("_", "-");
    }

    @Nullable
    public static String getForcedLocale(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_LOCALE, null);
    }

    public static void saveForcedLocale(@NonNull Context context, @Nullable String locale) {
        // apply() saves asynchronously; a null locale removes the key, which clears the forced
        // locale.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_LOCALE, locale).apply();
    }

    private static Context getLocalizedContext(@NonNull Context context, @NonNull String locale) {
        Locale localeToSwitchTo;
        // Only the first two hyphen parts are used as language and country: "en-GB" gives en and
        // GB, while "sv" gives a language alone.
        String[] splitted = locale.split("-");
        if (splitted.length > 1) {
            localeToSwitchTo = new Locale(splitted[0], splitted[1]);
        } else {
            localeToSwitchTo = new Locale(splitted[0]);
        }
        Resources resources = context.getResources();
        // Copies the configuration so the context's own resources keep their locale; the returned
        // context reads resources in the new one.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(localeToSwitchTo);
        return context.createConfigurationContext(configuration);
    }

    public static Context getLocalizedContextIfAvailable(@NonNull Context context) {
        String localeToUse;
        String forcedLocale = LocaleHelper.getForcedLocale(context);
        if (forcedLocale != null) {
            // Matches both "en-US" and "en_US"; in that case the original context comes back
            // untouched, so the device locale stays in effect.
            if (Locale.US.toString().equals(forcedLocale.replace("-", "_"))) {
                Log.e(TAG, "apigee forced 'en_US' locale - do not do that! This prevents user to switch locale on device");
                return context;
            }
            Log.d(TAG, "LOCALE is FORCED:" + forcedLocale);
            localeToUse = forcedLocale;
            context = LocaleHelper.getLocalizedContext(context, localeToUse);
        }
        // check for locale change - Australia.  Forcing this locale change so we don't use en-AU
        else if (Locale.getDefault() != null && "AU".equals(Locale.getDefault().getCountry())) {
            // Passes the value of Locale.US.toLanguageTag() when no locale is saved and the device
            // country is AU.
            localeToUse = Locale.US.toLanguageTag();
            // toLanguageTag gives "en-US", which getLocalizedContext splits into en and US.
            context = LocaleHelper.getLocalizedContext(context, localeToUse);
        }
        return context;
    }
}
