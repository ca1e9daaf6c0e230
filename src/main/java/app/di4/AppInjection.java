/*
 * Wires the application scope. registerDependencies binds the objects from AppDependencies, a JSON
 * translation source and the scheduler and formatter factories into the AppScope singleton
 * context. It also starts SettingsManager with a new Session and registers an application-state
 * observer on the process lifecycle. initializeOnce then resolves a few services eagerly, guarded
 * by a static flag.
 */
package app.di4;

import app.codec.HttpOperationFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.operation.DispatchQueue;
import app.operation.SerialTaskQueue;
import app.operation.OperationQueue;

import app.remote.CacheCleaner;
import app.remote.RemoteService;

import util.MapBuilder;
import injection.Provider;

import app.resources.AppScope;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;

import app.deeplink2.NotificationViewModel;

import app.analytics3.AnalyticsSink;
import app.auth3.AuthenticationRepository;
import app.config2.AppConfig;
import configstore.ConfigStore;
import app.configuration.ScratchConfiguration;
import consent.ConsentListener;
import consent.ConsentSettings;
import consent.ConsentStore;
import injection.InjectionContext;
import app.debug.DebugSessionManager;
import impl.ProviderImpl;
import localization.LocalizedStringJsonSource;
import localization.LocalizedStringSource;
import scheduling.Scheduler;
import sessions.Session;
import sessions.SessionConfig;
import app.settings.SettingsManager;
import app.state.AbstractStateController;
import app.preferences.PreferenceStore;
import app.preferences.StringStore;
import app.tracking.EventTracker;
import app.tracking2.UserAttributeTracker;

public abstract class AppInjection {
    /**
     * Set by initializeOnce on its first call and never cleared, so later calls return at once.
     */
    private static boolean initialized;

    public static void registerDependencies(AppDependencies deps) {
        InjectionContext scope = AppScope.getInstance();
        scope.bind(PreferenceStore.class, deps.getEnvironment());
        scope.bind(StringStore.class, deps.getHttpClient());
        // Translations load synchronously here, and a read failure surfaces as a RuntimeException
        // out of registerDependencies.
        scope.bind(LocalizedStringSource.class, loadTranslations(deps.getApiBaseUrl()));
        scope.bind(ConsentSettings.class, deps.getImageLoader());
        scope.bind(AbstractStateController.class, deps.getAnalytics());
        scope.bind(EventTracker.class, deps.getAdsConfig());
        scope.bind(AnalyticsSink.class, deps.getFeatureFlags());
        // SettingsManager is resolved after the first seven bindings are in place. setupSession
        // runs first as the argument, binding AppConfig and SessionConfig before start receives
        // the Session.
        scope.get(SettingsManager.class).start(setupSession(scope, deps));
        scope.bind(Provider.class, new ProviderImpl());
        scope.bind(SerialTaskQueue.class, deps.getLocale());
        scope.bind(OperationQueue.class, deps.getNetworkConfig());
        scope.bind(DispatchQueue.class, deps.getStorage());
        scope.bind(HttpOperationFactory.class, deps.getDateProvider());
        scope.bind(com.dralanor.scratch.core.connectivity.ConnectivityService.class, deps.getConnectivity());
        scope.bind(ConsentStore.class, deps.getRefreshPolicy());
        scope.bind(NotificationViewModel.class, deps.getNumberFormatter());
        scope.bind(AuthenticationRepository.class, deps.getTranslations());
        scope.bind(Scheduler.SchedulerFactory.class, ScratchConfiguration.getTimerFactory());
        scope.bind(time.FormatterFactory.class, ScratchConfiguration.getDateFormatterFactory());
        // The bound method reference evaluates getDateFormatterFactory() once, here, and later
        // calls go to createFormatter on that same factory.
        scope.bind(deeplink.DateFormatterFactory.class, ScratchConfiguration.getDateFormatterFactory()::createFormatter);
        scope.bind(ConfigStore.class, deps.getDeviceInfo());
        scope.bind(ConsentListener.class, deps.getTokenStore());
        // The state object is registered as an observer of the process lifecycle before it is
        // bound as ApplicationStateProvider.
        ApplicationStateAndroid applicationState = new ApplicationStateAndroid();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationState);
        scope.bind(ApplicationStateProvider.class, applicationState);
    }

    /**
     * The flag is set before resolving, so if a resolution throws, later calls do not retry.
     * RemoteService is stopped; the other three services are resolved and their results left
     * unused.
     */
    public static void initializeOnce() {
        if (!initialized) {
            initialized = true;
            InjectionContext context = AppScope.getInstance();
            context.get(UserAttributeTracker.class);
            context.get(DebugSessionManager.class);
            context.get(RemoteService.class).stop();
            context.get(CacheCleaner.class);
        }
    }

    /**
     * Reads generated_translations.json from the classpath into a LocalizedStringJsonSource and
     * sets the base URL only after a successful load. The stream is closed on both paths, a close
     * failure after a load failure is added as suppressed, and any IOException is wrapped in a
     * RuntimeException.
     */
    private static LocalizedStringSource loadTranslations(String baseUrl) {
        LocalizedStringJsonSource source = new LocalizedStringJsonSource();
        try {
            InputStream stream = AppInjection.class.getResourceAsStream("/generated_translations.json");
            try {
                source.load(stream);
                if (stream != null) {
                    stream.close();
                }
                source.setBaseUrl(baseUrl);
                return source;
            } catch (Throwable loadError) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        loadError.addSuppressed(closeError);
                    }
                }
                throw loadError;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Binds the AppConfig and the new Session, the latter as SessionConfig, before returning the
     * Session that starts SettingsManager.
     */
    private static Session setupSession(InjectionContext scope, AppDependencies deps) {
        AppConfig sessionConfig = deps.getSessionConfig();
        scope.bind(AppConfig.class, sessionConfig);
        Session session = new Session(buildApiConfig(sessionConfig, deps));
        scope.bind(SessionConfig.class, session);
        return session;
    }

    /**
     * Both mobile endpoints derive from one base: a mobile base B gives apiBaseUrl B/graphql and
     * challengeApiBaseUrl B/api. The other entries copy AppConfig values and the cache folder path
     * unchanged.
     */
    private static Map buildApiConfig(AppConfig sessionConfig, AppDependencies deps) {
        return MapBuilder.of("apiBaseUrl", sessionConfig.getMobileBaseUrl() + "/graphql").put("challengeApiBaseUrl", sessionConfig.getMobileBaseUrl() + "/api").put("telleLioApiBaseUrl", sessionConfig.getApiBaseUrl()).put("telleLioApiClient", sessionConfig.getCompanyName()).put("telleLioApiKey", sessionConfig.getPublicKeyId()).put("ax7NASMljIcduMku", sessionConfig.getSsoApiUrl()).put("cacheFolderBasePath", deps.getCacheFolderPath()).build();
    }
}
