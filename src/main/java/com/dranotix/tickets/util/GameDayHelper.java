/*
 * Keeps the game-day state (an enabled flag and a browser URL) in static fields mirrored to
 * private SharedPreferences, with keys suffixed by the current team name so that each team has its
 * own values. loadFromStorage restores both values, and processHeadersForGameDay updates them from
 * response headers. launchGameDayIfEnabled opens the URL in a browser at most once per visible
 * flow, guarded by foreground and dismissed flags. The methods that read or change those two flags
 * are synchronized on the class.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.network.TmxNetworkUtil;

import java.net.URL;
import java.util.Map;

public final class GameDayHelper {

    private static final String TAG = GameDayHelper.class.getSimpleName();

    private static boolean sGameDayEnabled;
    private static String gameDayURL;
    /**
     * No method of this class sets this back to false, so once a dismissal is recorded,
     * launchGameDayIfEnabled does nothing for the rest of the process.
     */
    private static boolean gameDayFlowDismissed;

    static final String HEADER_GAME_DAY_ENABLED = "GameDayEnabled";
    static final String HEADER_GAME_DAY_URL = "GameDayUrl";

    private static final String GAME_DAY_STORAGE = "Gameday_storage.dat";
    private static final String PREF_GAME_DAY_ENABLED = "game_day_enabled_";
    private static final String PREF_GAME_DAY_URL = "game_day_url_";
    private static final String TMX_HEADER_GAMEDAY = "game_day";
    private static boolean gameDayFlowInForeground;

    public static synchronized void gameDayFlowIsDismissed() {
        // A dismissal counts only when a launched flow was in the foreground, so calling this
        // without an earlier launch changes nothing.
        if (gameDayFlowInForeground) {
            gameDayFlowDismissed = true;
            gameDayFlowInForeground = false;
        }
    }

    public static synchronized void setGameDayFlowInForeground() {
        gameDayFlowInForeground = true;
    }

    public static void setGameDayEnabled(boolean enabled, @NonNull Context context) {
        sGameDayEnabled = enabled;
        // apply() writes asynchronously. The in-memory field is updated first, so readers see the
        // new value at once.
        getGameDayPreferences(context).edit().putBoolean(PREF_GAME_DAY_ENABLED + CommonUtils.getTeamName(context), enabled).apply();
    }

    /**
     * Returns the game day state
     */
    public static boolean isGameDayEnabled() {
        return sGameDayEnabled;
    }

    public static void loadFromStorage(@NonNull Context context) {
        String teamName = CommonUtils.getTeamName(context);
        SharedPreferences preferences = getGameDayPreferences(context);
        // Both setters write the loaded values back to the same preferences. When no URL is
        // stored, the null value clears the in-memory URL.
        setGameDayEnabled(preferences.getBoolean(PREF_GAME_DAY_ENABLED + teamName, false), context);
        setGameDayUrlIfValidOrNull(preferences.getString(PREF_GAME_DAY_URL + teamName, null), context);
    }

    private static SharedPreferences getGameDayPreferences(Context context) {
        return context.getSharedPreferences(GAME_DAY_STORAGE, Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the enabled header is absent, even if game day is stored as enabled.
     * Boolean.valueOf accepts only "true", ignoring case, so any other value disables game day.
     * Key lookup is an exact, case-sensitive match on the map.
     */
    public static boolean processHeadersForGameDay(Map<String, String> headers, @NonNull Context context) {
        boolean gameDayEnabled = false;
        if (headers == null) {
            return gameDayEnabled;
        }
        if (headers.containsKey(HEADER_GAME_DAY_ENABLED)) {
            gameDayEnabled = Boolean.valueOf(headers.get(HEADER_GAME_DAY_ENABLED));
            setGameDayEnabled(gameDayEnabled, context);
        }
        if (headers.containsKey(HEADER_GAME_DAY_URL)) {
            String url = headers.get(HEADER_GAME_DAY_URL);
            setGameDayUrlIfValidOrNull(url, context);
        }
        return gameDayEnabled;
    }

    private static void setGameDayUrl(@Nullable String url, @NonNull Context context) {
        gameDayURL = url;
        getGameDayPreferences(context).edit().putString(PREF_GAME_DAY_URL + CommonUtils.getTeamName(context), url).apply();
    }

    public static void setGameDayUrlIfValidOrNull(@Nullable String url, @NonNull Context context) {
        // new URL(null) throws, so null and the literal text "null" clear the stored URL. Any
        // other malformed value is logged, and the previous URL is kept.
        try {
            new URL(url);
            setGameDayUrl(url, context);
        } catch (Exception exc) {
            if (url != null && !url.equalsIgnoreCase("null")) {
                Log.e(TAG, "Unable to set Game Day URL - URL is malformed: " + url);
            } else {
                setGameDayUrl(null, context);
            }
        }
    }


    public static String getGameDayUrl(Context context) {
        // Without a stored URL, a default address is built with the team name as its client_id
        // query value.
        return gameDayURL == null ? "https://mobileentry.example/?client_id=" + CommonUtils.getTeamName(context) : gameDayURL;
    }

    public static synchronized boolean isGameDayFlowInForeground() {
        return gameDayFlowInForeground;
    }

    public static synchronized void launchGameDayIfEnabled(Context context) {
        // The foreground flag is set before starting the activity, so repeated calls cannot open a
        // second browser until gameDayFlowIsDismissed runs.
        if (sGameDayEnabled && !gameDayFlowDismissed && !gameDayFlowInForeground) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getGameDayUrl(context)));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                if (TmxNetworkUtil.isDeviceConnected()) {
                    GameDayHelper.gameDayFlowInForeground = true;
                    context.startActivity(browserIntent);
                } else {
                    TmxToast.showShort(context, R.string.tickets_error_no_connection);
                }
            } else {
                TmxToast.showShort(context, "Web browser is not installed");
            }
        }
    }

    public static boolean shouldLaunchGameDay(String message) {
        return message.contains("UNKNOWN_ERROR") || message.contains("SERVICE_NOT_RECOGNIZED");
    }

    /**
     * Launches only when TMLoginApi reports a session for this backend, and otherwise just logs.
     */
    public static void launchGameDayIfEnabledAndArchticsSignedIn(Context context) {
        TMLoginApi mAuthApi = TMLoginApi.getInstance(context);
        boolean isArchticsActive = mAuthApi.isLoggedIn(TMLoginApi.BackendName.ARCHTICS);
        if(isArchticsActive){
            GameDayHelper.launchGameDayIfEnabled(context);
        }else{
            Log.d(TAG, "GameDay dialog is not shown because not logged to Archtics");
        }
    }
}
