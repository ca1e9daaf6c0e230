package com.dranotix.purchase;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranotix.mobile.discovery.analytics.UnifiedAnalyticsListener;
import com.dranotix.purchase.internal.ClubSiteConfiguration;
import com.dranotix.purchase.internal.analytics.AnalyticsHelperKt;
import com.dranotix.purchase.listeners.OAuthListener;
import com.dranotix.purchase.listeners.TicketmasterPurchaseBuilder;
import com.dranotix.purchase.listeners.UserNavigationListener;
import com.dranotix.purchase.ui.PurchaseActivity;
import com.dranotix.voltron.GoogleAnalytics;
import com.dranotix.voltron.Voltron;
import com.dranotix.voltron.VoltronConfig;
import com.dranotix.voltron.datamodel.query.GoogleAnalyticsQuery;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/** Main Purchase class for the purchase sdk. Use to start the Purchase activity */
public class TicketmasterPurchase {

  private static final String TAG = "TicketmasterPurchase";

  private static final String NOT_INITIALIZED_MESSAGE =
      "Must initialize TicketmasterPurchase" + "before using getInstance()";

  /**
   * Set only by initialize. Instance methods are reached through getInstance, which throws until
   * then.
   */
  private static TicketmasterPurchase instance;
  private TicketmasterConfig config;
  /**
   * Listeners are held weakly: the caller must keep its own strong reference. Getters return null
   * before registering or after unregistering, and get() may return null once the listener is
   * collected.
   */
  private WeakReference<OAuthListener> oAuthListener;
  private WeakReference<UserNavigationListener> userNavigationListener;
  private WeakReference<UnifiedAnalyticsListener> unifiedAnalyticsListener;

  private TicketmasterPurchase(TicketmasterConfig config) {
    this.config = config;
  }

  private TicketmasterPurchase() {
    // This class is not publicly instantiable
  }

  private static Map<String, String> buildQueryMap(String screenName, String productAction) {
    return GoogleAnalyticsQuery.builder()
        .setScreenName(screenName)
        .setAppVersion("project.VERSION_NAME.toString()")
        .setProductAction(productAction)
        .setIsSettingCampaignValues(true)
        .build()
        .queryMap();
  }

  // Make sure we have an initialized instance before going any further
  // If someone tries to use getInstance, that should mean they have initialized the library.
  static void checkInitialized() {
    // Package-private so other classes in this package can fail fast with the same message.
    if (instance == null) {
      throw new IllegalStateException(NOT_INITIALIZED_MESSAGE);
    }
  }

  /** @return Instance of TicketmasterPurchase */
  public static TicketmasterPurchase getInstance() {
    checkInitialized();
    return instance;
  }

  public static void initialize(Context context, TicketmasterConfig config) {
    // Only the first call has effect. Later calls are ignored along with their config, and their
    // session start is not logged.
    if (instance == null) {
      GoogleAnalytics googleAnalytics = new GoogleAnalytics(0);
      Voltron.with(
              context,
              new VoltronConfig.Builder().setLoggingEnabled(config.isDebug()).build(),
              googleAnalytics);
      // Assigned after Voltron is set up, so if that setup throws, instance stays null and
      // initialize can be called again.
      instance = new TicketmasterPurchase(config);
      Log.d(TAG, "purchase sdk version code:project.VERSION_CODE.toString()");
      Log.d(TAG, "purchase sdk version name:project.VERSION_NAME.toString()");

      /* Log a session start for the new instance */
      AnalyticsHelperKt.logDataInGA(context, buildQueryMap("Session Start", "Session Start"));
    }
  }

  public void favoriteStateUpdated(Context context, boolean isFavorite) {
    Intent createUpdateFavoriteIconBroadcastIntent =
        PurchaseActivity.createUpdateFavoriteIconBroadcastIntent(isFavorite);
    // The application context is used so no Activity is handed to the process-wide
    // LocalBroadcastManager. Broadcasts reach receivers in this process only.
    LocalBroadcastManager.getInstance(context.getApplicationContext())
        .sendBroadcast(createUpdateFavoriteIconBroadcastIntent);
  }

  public void onMfaCompleted(Context context, String dvt) {
    Intent mfaCompletedIntent = PurchaseActivity.getMfaCompletedIntent(dvt);
    LocalBroadcastManager.getInstance(context.getApplicationContext())
        .sendBroadcast(mfaCompletedIntent);
  }

  public void onMfaFailed(Context context, String error) {
    Intent mfaFailedIntent = PurchaseActivity.getMfaFailedIntent(error);
    LocalBroadcastManager.getInstance(context.getApplicationContext())
        .sendBroadcast(mfaFailedIntent);
  }

  public void onOAuthAvailable(Context context, String oAuthToken) {
    Intent createLoginSuccessBroadcastIntent =
        PurchaseActivity.createLoginSuccessBroadcastIntent(oAuthToken);
    LocalBroadcastManager.getInstance(context.getApplicationContext())
        .sendBroadcast(createLoginSuccessBroadcastIntent);
  }

  public void onOAuthUnavailable(Context context) {
    Intent createLoginCancelledBroadcastIntent = PurchaseActivity.createLoginCancelledBroadcastIntent();
    LocalBroadcastManager.getInstance(context.getApplicationContext())
        .sendBroadcast(createLoginCancelledBroadcastIntent);
  }

  /**
   * Does not start the activity itself; the intent and request code are forwarded by local
   * broadcast.
   */
  public void startActivityWithResultInPurchaseSDK(Context context, Intent intent, int clientRequestCode) {
    Intent startActivityWithResultInPurchaseSDKIntent =
        PurchaseActivity.getStartActivityWithResultInPurchaseSDKIntent(intent, clientRequestCode);
    LocalBroadcastManager.getInstance(context.getApplicationContext())
        .sendBroadcast(startActivityWithResultInPurchaseSDKIntent);
  }

  /**
   * Use this method to Start Purchase Activity with just the Event Id
   *
   * @param eventId Event Id of the Event on which we want to purchase tickets
   */
  @Deprecated
  public void startPurchaseActivity(Context context, String eventId) {
    context.startActivity(PurchaseActivity.createIntent(context, eventId));
  }

  /**
   * Use this method to Start Purchase Activity with the Event Id and where it came from.
   *
   * @param eventId Event Id of the Event on which we want to purchase tickets
   * @param cameFrom Tag from where the Purchase came from
   */
  @Deprecated
  public void startPurchaseActivity(Context context, String eventId, String cameFrom) {
    context.startActivity(PurchaseActivity.createIntent(context, eventId, cameFrom));
  }

  /**
   * @param eventId Event Id of the Event on which we want to purchase tickets
   * @param cameFrom Tag from where the Purchase came from
   * @param offerId offerId to focus on
   */
  @Deprecated
  public void startPurchaseActivity(Context context, String eventId, String cameFrom, String offerId) {
    context.startActivity(PurchaseActivity.createIntent(context, eventId, cameFrom, offerId));
  }

  /**
   * @param eventId Event Id of the Event on which we want to purchase tickets
   * @param cameFrom Tag from where the Purchase came from
   * @param clubSiteConfiguration Club site configuration passed to the Purchase activity
   */
  @Deprecated
  public void startPurchaseActivity(Context context, String eventId, String cameFrom, ClubSiteConfiguration clubSiteConfiguration) {
    context.startActivity(
            PurchaseActivity.createIntent(context, eventId, cameFrom, clubSiteConfiguration));
  }

  /**
   * @param eventId Event Id of the Event on which we want to purchase tickets
   * @param cameFrom Tag from where the Purchase came from
   * @param offerId offerId to focus on
   * @param eventEnvironment Specify Purchase SDK Environment.
   */
  @Deprecated
  public void startPurchaseActivity(Context context, String eventId, String cameFrom, String offerId, String eventEnvironment) {
    context.startActivity(PurchaseActivity.createIntent(context, eventId, cameFrom, offerId, eventEnvironment));
  }

  public TicketmasterConfig getConfig() {
    return this.config;
  }

  public WeakReference<OAuthListener> getOAuthListener() {
    return oAuthListener;
  }

  /**
   * @return Creates a TicketMasterPurchase builder
   */
  public TicketmasterPurchaseBuilder getTicketmasterPurchaseBuilder(
      Context context, String eventId) {
    // Each call returns a new builder bound to this context and event id.
    return new TicketmasterPurchaseBuilderImpl(context, eventId);
  }

  public WeakReference<UnifiedAnalyticsListener> getUnifiedAnalyticsListener() {
    return unifiedAnalyticsListener;
  }

  public WeakReference<UserNavigationListener> getUserNavigationListener() {
    return userNavigationListener;
  }

  public void registerOAuthListener(OAuthListener oAuthListener) {
    this.oAuthListener = new WeakReference<>(oAuthListener);
  }

  public void registerUnifiedAnalyticsListener(
      UnifiedAnalyticsListener unifiedAnalyticsListener) {
    this.unifiedAnalyticsListener = new WeakReference<>(unifiedAnalyticsListener);
  }

  public void registerUserNavigationListener(UserNavigationListener userNavigationListener) {
    this.userNavigationListener = new WeakReference<>(userNavigationListener);
  }

  public void unRegisterUnifiedAnalyticsListener() {
    this.unifiedAnalyticsListener = null;
  }

  public void unregisterOAuthListener() {
    this.oAuthListener = null;
  }

  public void unregisterUserNavigationListener() {
    this.userNavigationListener = null;
  }

  private static class TicketmasterPurchaseBuilderImpl implements TicketmasterPurchaseBuilder {

    private final Context context;
    private final PurchaseActivity.PurchaseIntentBuilder builder;

    /**
     * Holds the caller's context until startPurchaseActivity uses it to launch.
     */
    TicketmasterPurchaseBuilderImpl(final Context context, final String eventId) {
      this.context = context;
      builder = new PurchaseActivity.PurchaseIntentBuilder(context, eventId);
    }

    @Override
    public TicketmasterPurchaseBuilder setCameFrom(String cameFrom) {
      builder.setCameFrom(cameFrom);
      return this;
    }

    @Override
    public TicketmasterPurchaseBuilder setClubSiteConfiguration(ClubSiteConfiguration clubSiteConfiguration) {
      builder.setClubSiteConfiguration(clubSiteConfiguration);
      return this;
    }

    @Override
    public TicketmasterPurchaseBuilder setDiscreteId(String discreteId) {
      builder.setDiscreteId(discreteId);
      return this;
    }

    @Override
    public TicketmasterPurchaseBuilder setEnvironment(final String environment) {
      builder.setEnvironment(environment);
      return this;
    }

    @Override
    public TicketmasterPurchaseBuilder setOverFlowMenus(final ArrayList<String> overFlowMenus) {
      builder.setOverFlowMenus(overFlowMenus);
      return this;
    }

    @Override
    public TicketmasterPurchaseBuilder setShareMessage(final String shareMessage) {
      builder.setShareMessage(shareMessage);
      return this;
    }

    @Override
    public TicketmasterPurchaseBuilder startPurchaseActivity() {
      // The intent is built at launch time, so every setter called before this applies. Calling
      // again launches another activity with the same settings.
      Intent intent = builder.buildIntent();
      context.startActivity(intent);
      return this;
    }
  }
}
