/*
 * Singleton that tracks login status per backend and tears it down on logout. getInstance creates
 * one shared object and, on every call, rebinds it to the caller's application context, which
 * every other method then uses. Logging in hands off to the intent supplied by the SDK singleton.
 * logOutAll takes each backend through analytics reporting and then state clearing, and wipes the
 * object data storage last. A public entrance flag sits alongside and is toggled by
 * setEntranceStart and setEntranceCompleted.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dranotix.tickets.customui.TmxWebURLHelper;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.GameDayHelper;
import com.dranotix.tickets.util.Log;

public class TMLoginApi {

    public static final String GOTO_FLOW = "goto_flow_param";
    public static final String BACKEND_NAME_KEY = "Backend_Name_Key";
    public static final String COUNTDOWN_TIMER_NUM_OF_SEC_KEY = "CountDown_Timer_Num_Of_Sec_Key";
    private static final String TAG = TMLoginApi.class.getSimpleName();
    public final static int FLOW_CREATE_ACCOUNT = 10;
    public final static int FLOW_FORGOT_PASSWORD = 20;

    private static TMLoginApi mInstance;
    private Context mContext;
    public TMLoginApi.BackendName mReloginPreviousBackend;
    public boolean mIsEntrance = false;

    /**
     * Keeps the application context, so the singleton never holds on to an Activity that passed
     * itself in.
     */
    private TMLoginApi(Context context) {
        this.mContext = context.getApplicationContext();
    }

    // Clear all internal persistant storage.
    private void clearCache() {
        Log.d(TAG, "clearCache() called");
        new TmxObjectDataStorage(mContext).deleteAllFiles();
    }

    private void clearLoginState(BackendName backendName) {

        // SPORTXR has no case and falls to the empty default, so for it only the two shared
        // clearing steps below run.
        switch (backendName) {
            case HOST:
                TokenManager.getInstance(mContext).setHostHmacId("");
                TokenManager.getInstance(mContext).setHostDoNotSell(false);
                break;
            case ARCHTICS:
                GameDayHelper.setGameDayEnabled(false, mContext);
                GameDayHelper.setGameDayUrlIfValidOrNull(null, mContext);
                break;
            case MICROFLEX:
                TokenManager.getInstance(mContext).setMfxHmacId("");
                TokenManager.getInstance(mContext).setMfxDoNotSell(false);
                break;
            default:
        }

        CommonUtils.removeCacheEvents(mContext, backendName);
        TmxWebURLHelper.clearSavedState();
    }

    public static TMLoginApi getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new TMLoginApi(context);
        }

        // This runs even when the instance already exists, so the stored context always follows
        // the most recent caller.
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    private void logOutOperations(BackendName backendName) {

        // Analytics runs first so that the stored member email for this backend is read before any
        // of its login state is cleared.
        reportLogoutAnalyticsEvent(backendName);
        clearLoginState(backendName);
    }

    private void reportLogoutAnalyticsEvent(BackendName backendName) {
        // With no stored member, the logout is still tracked, with an empty email.
        final UserInfoManager.MemberInfo user = UserInfoManager.getInstance(mContext).getMemberInfoFromStorage(backendName);
        String emailId = user == null ? "" : user.getEmail();

        TmxProxyAnalyticsApi.getInstance(mContext)
                .trackLogout(emailId, backendName);
    }

    boolean isEntrance() {
        return mIsEntrance;
    }

    /**
     * @param backendName enum type indicate for which status to be return
     * @return true for login, false for not login
     */
    public boolean isLoggedIn(BackendName backendName) {
        // A backend counts as logged in only with a non-empty access token; a null token and an
        // empty one both mean logged out.
        return !TextUtils.isEmpty(TokenManager.getInstance(mContext).getAccessToken(backendName));
    }

    public void logIn(BackendName backendName, @Nullable PresenceLoginListener listener, FragmentActivity activity) {
        Intent intent = TicketsSDKSingleton.INSTANCE.getLoginIntent(activity);
        // When the SDK supplies no intent, the call does nothing and raises no error.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void logOutAll() {
        Log.d(TAG, "logOutAll() called");
        // SPORTXR is not in this sequence, and the file storage is cleared only after all three
        // backends have reported and cleared their state.
        logOutOperations(BackendName.HOST);
        logOutOperations(BackendName.ARCHTICS);
        logOutOperations(BackendName.MICROFLEX);
        clearCache();
    }

    public void setEntranceCompleted() {
        mIsEntrance = false;
    }

    public void setEntranceStart() {
        mIsEntrance = true;
    }

    public enum LoginMethod {
        CONVENTIONAL,
        AUTOMATIC,
        FINGERPRINT,
    }

    public enum BackendName {
        HOST,
        ARCHTICS,
        MICROFLEX,
        SPORTXR,
    }
}
