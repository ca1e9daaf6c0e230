package app.config2;

/**
 * The settings of one server environment (QA, staging, production, ci): service base URLs, web
 * pages the app opens, and environment flags. AppDependencies.getSessionConfig picks the instance.
 */
public interface AppConfig {
    String getApiVersionPath();

    String getSeatOrderingUrl(boolean isFrenchLocale);

    long getSessionTimeoutMillis();

    String getMobileBaseUrl();

    String getRegisterUrl(boolean isFrenchLocale);

    String getHomeUrl(boolean isFrenchLocale);

    boolean isAnalyticsEnabled();

    String getPublicKeyId();

    String getContestPath(boolean isFrenchLocale);

    String getWalletUrl(boolean isFrenchLocale);

    String getLocationOrderingUrl(boolean isFrenchLocale);

    boolean isStaging();

    String getSsoApiUrl();

    String getOrdersUrl(boolean isFrenchLocale);

    String getTermsUrl(boolean isFrenchLocale);

    String getCompanyName();

    String getApiBaseUrl();

    String getGuestOrderingUrl(boolean isFrenchLocale);

    String getPrivacyPolicyUrl(boolean isFrenchLocale);

    String getOrderingFallbackUrl(boolean isFrenchLocale);
}
