package startup;

import android.app.Application;

import app.analytics2.AnalyticEvent;
import app.auth.AuthTokenRepository;
import app.auth.LocaleRepository;
import app.config2.AppConfig;
import app.core2.EventHandler;
import app.core2.SessionProvider;
import app.core2.SessionSource;
import app.core2.SettingsProvider;
import app.di.BootstrapCommon;
import app.remote.RemoteService;
import app.settings.SettingsManager;
import app.tracking3.AnalyticsTracker;

import injection.InjectionContext;

/**
 * What the Koin graph of the daily quiz takes from the app (KoinBootstrap.createKoinConfig): the
 * club account token, the app language (also the settingsServiceBridge that DordetroApplication
 * collects), analytics, the challenge API base URL and the cache folder. Everything is read from
 * the app scope that AppInjection has filled.
 */
public class AppServices implements BootstrapCommon {
    private final InjectionContext context;
    private final Application application;
    private final SessionSource settingsServiceBridge;
    private SessionProvider config;

    public AppServices(InjectionContext context, Application application) {
        this.context = context;
        this.application = application;
        this.settingsServiceBridge = new LocaleRepository(context.get(SettingsManager.class));
    }

    public SessionSource getSettingsServiceBridge() {
        return settingsServiceBridge;
    }

    @Override
    public synchronized SessionProvider getConfig() {
        if (config == null) {
            config = new AuthTokenRepository(context.get(RemoteService.class));
        }
        return config;
    }

    @Override
    public SessionSource getCache() {
        return settingsServiceBridge;
    }

    @Override
    public EventHandler getAuth() {
        return event -> context.get(AnalyticsTracker.class).track((AnalyticEvent) (Object) event);
    }

    @Override
    public SettingsProvider getSettings() {
        return () -> context.get(AppConfig.class).getMobileBaseUrl() + "/api";
    }

    @Override
    public String getCachePath() {
        return application.getCacheDir().getAbsolutePath();
    }
}
