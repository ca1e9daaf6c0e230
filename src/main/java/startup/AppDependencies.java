package startup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.MasterKeys;

import app.analytics.CrashTracker;
import app.analytics.EngagementTracker;
import app.analytics.FirebaseAnalyticsTracker;
import app.analytics.TicketmasterSession;
import app.analytics3.AnalyticsSink;
import app.auth3.AuthenticationRepository;
import app.codec.HttpOperationFactory;
import app.config2.AppConfig;
import app.config2.ProductionConfig;
import app.config2.QaEnvironmentConfig;
import app.config2.StagingConfig;
import app.config2.StagingEnvironmentConfig;
import app.deeplink2.NotificationViewModel;
import app.operation.DispatchQueue;
import app.operation.MainThreadOperationQueue;
import app.operation.OperationQueue;
import app.operation.SerialQueue;
import app.operation.SerialTaskQueue;
import app.operation.ThreadPoolOperationQueue;
import app.preferences.EncryptedPreferenceStore;
import app.preferences.PreferenceStore;
import app.preferences.SharedPreferencesStore;
import app.preferences.StringStore;
import app.resources.AppScope;
import app.state.AbstractStateController;
import app.tracking.EventTracker;

import com.dordetro.app.R;
import com.dordetro.app.bootstrap.platformspecific.AndroidCrashReportingService;
import com.dralanor.scratch.core.connectivity.ConnectivityServiceImpl;
import com.dranotix.discoveryapi.ApiEndPointProvider;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;

import configstore.ConfigStore;
import consent.ConsentListener;
import consent.ConsentSettings;
import consent.ConsentStore;

import kotlinx.coroutines.CoroutineScopeKt;

import okhttp.OkHttpRequestFactory;

/**
 * The Android implementation of AppDependencies that DordetroApplication hands to
 * AppInjection.registerDependencies. getSessionConfig picks the environment that DebugActivity
 * stored under PREFERRED_CONFIG_KEY ("qa", "staging", "production" or "ci"); with none stored the
 * default_environment_config string decides, and "ci" points its three service base URLs, the
 * tickets SDK and the discovery API at ci_server_url.
 */
public class AppDependencies implements app.di4.AppDependencies {
    static final String PREFERRED_CONFIG_KEY = "PREFERRED_CONFIG_KEY";

    private final Application application;
    private final PreferenceStore preferences;
    private final ConnectivityServiceImpl connectivity;
    private final OperationQueue backgroundQueue = new ThreadPoolOperationQueue(4, "App background queue");
    private AppConfig sessionConfig;

    public AppDependencies(Application application) {
        this.application = application;
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(application);
        this.preferences = new SharedPreferencesStore(shared, false);
        this.connectivity = new ConnectivityServiceImpl(application);
    }

    /**
     * Runs once the app scope is filled: starts watching the network.
     */
    public void initialize() {
        connectivity.start();
        // The Android context for the app's services that need one (AudioFocusManagerProvider's AudioManager).
        AppScope.getInstance().bind(Context.class, application);
    }

    @Override
    public AppConfig getSessionConfig() {
        if (sessionConfig == null) {
            String name = preferences.getString(PREFERRED_CONFIG_KEY, application.getString(R.string.default_environment_config));
            sessionConfig = configFor(name);
        }
        return sessionConfig;
    }

    private AppConfig configFor(String name) {
        switch (name) {
            case "qa":
                return new QaEnvironmentConfig();
            case "staging":
                return new StagingEnvironmentConfig();
            case "ci":
                String server = application.getString(R.string.ci_server_url);
                // The tickets SDK's TEST environment (TmxGlobalConstants) and the discovery API are served by the same server.
                TicketsSDKSingleton.INSTANCE.setEnvironment(application, TicketsSDKSingleton.SDKEnvironment.TEST);
                ApiEndPointProvider.setTestServer(server);
                return new StagingConfig(server, server + "/sso", server + "/tellelio");
            default:
                return new ProductionConfig();
        }
    }

    @Override
    public PreferenceStore getEnvironment() {
        return preferences;
    }

    /**
     * The account tokens live in encrypted preferences. Where no Android keystore is available
     * (the Robolectric host has none), they are kept in private plain preferences instead.
     */
    @Override
    public StringStore getHttpClient() {
        try {
            return new EncryptedPreferenceStore("secure_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), application);
        } catch (Exception | LinkageError e) {
            final SharedPreferences plain = application.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE);
            return new StringStore() {
                @Override
                public String getString(String key) {
                    return plain.getString(key, null);
                }

                @Override
                public void putString(String key, String value) {
                    plain.edit().putString(key, value).apply();
                }

                @Override
                public void remove(String key) {
                    plain.edit().remove(key).apply();
                }
            };
        }
    }

    @Override
    public ConsentSettings getImageLoader() {
        return new DeviceSettings(application, getSessionConfig());
    }

    @Override
    public AbstractStateController getAnalytics() {
        return new EngagementTracker(application);
    }

    @Override
    public EventTracker getAdsConfig() {
        return new FirebaseAnalyticsTracker(application);
    }

    @Override
    public AnalyticsSink getFeatureFlags() {
        return new CrashTracker();
    }

    @Override
    public SerialTaskQueue getLocale() {
        return new SerialQueue(backgroundQueue);
    }

    @Override
    public OperationQueue getNetworkConfig() {
        return backgroundQueue;
    }

    @Override
    public DispatchQueue getStorage() {
        return MainThreadOperationQueue.create();
    }

    @Override
    public HttpOperationFactory getDateProvider() {
        return new OkHttpRequestFactory.Builder().build();
    }

    @Override
    public com.dralanor.scratch.core.connectivity.ConnectivityService getConnectivity() {
        return connectivity;
    }

    @Override
    public ConsentStore getRefreshPolicy() {
        return new NotificationPermissionStore(application);
    }

    @Override
    public NotificationViewModel getNumberFormatter() {
        return new MainThreadScheduler();
    }

    @Override
    public AuthenticationRepository getTranslations() {
        return new TicketmasterSession(application, CoroutineScopeKt.MainScope(), connectivity);
    }

    @Override
    public ConfigStore getDeviceInfo() {
        return new ConfigStore() {
        };
    }

    @Override
    public ConsentListener getTokenStore() {
        return new AndroidCrashReportingService();
    }

    @Override
    public String getCacheFolderPath() {
        return application.getCacheDir().getAbsolutePath();
    }

    @Override
    public String getApiBaseUrl() {
        return getSessionConfig().getMobileBaseUrl();
    }
}
