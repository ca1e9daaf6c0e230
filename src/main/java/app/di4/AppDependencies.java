/*
 * Supplies the objects that AppInjection.registerDependencies binds into the application scope.
 * Each getter's return type, not its name, is the key it is bound under; for example,
 * getTranslations is bound as AuthenticationRepository and getNumberFormatter as
 * NotificationViewModel.
 */
package app.di4;

import app.codec.HttpOperationFactory;

import app.operation.DispatchQueue;
import app.operation.SerialTaskQueue;
import app.operation.OperationQueue;

import app.deeplink2.NotificationViewModel;

import app.analytics3.AnalyticsSink;
import app.auth3.AuthenticationRepository;
import app.config2.AppConfig;
import configstore.ConfigStore;
import consent.ConsentListener;
import consent.ConsentSettings;
import consent.ConsentStore;
import app.state.AbstractStateController;
import app.preferences.PreferenceStore;
import app.preferences.StringStore;
import app.tracking.EventTracker;

public interface AppDependencies {
    AuthenticationRepository getTranslations();

    ConfigStore getDeviceInfo();

    OperationQueue getNetworkConfig();

    NotificationViewModel getNumberFormatter();

    ConsentStore getRefreshPolicy();

    AnalyticsSink getFeatureFlags();

    com.dralanor.scratch.core.connectivity.ConnectivityService getConnectivity();

    ConsentSettings getImageLoader();

    AppConfig getSessionConfig();

    AbstractStateController getAnalytics();

    StringStore getHttpClient();

    ConsentListener getTokenStore();

    EventTracker getAdsConfig();

    SerialTaskQueue getLocale();

    PreferenceStore getEnvironment();

    HttpOperationFactory getDateProvider();

    DispatchQueue getStorage();

    /**
     * The cache folder path goes into the session's API config under cacheFolderBasePath, and
     * getApiBaseUrl becomes the base URL of the translation source.
     */
    String getCacheFolderPath();

    String getApiBaseUrl();
}
