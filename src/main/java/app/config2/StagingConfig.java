package app.config2;

/**
 * Environment settings for continuous integration ("ci" in DebugActivity). The three service base
 * URLs (mobile content and challenge API, account SSO API, tickets/contacts API) are handed in by
 * whoever builds it, so a setting can point them at a test server; every web page and flag is the
 * staging environment's.
 */
public class StagingConfig implements AppConfig {
    private final AppConfig staging = new StagingEnvironmentConfig();
    private final String mobileBaseUrl;
    private final String ssoApiUrl;
    private final String apiBaseUrl;

    public StagingConfig(String mobileBaseUrl, String ssoApiUrl, String apiBaseUrl) {
        this.mobileBaseUrl = mobileBaseUrl;
        this.ssoApiUrl = ssoApiUrl;
        this.apiBaseUrl = apiBaseUrl;
    }

    @Override
    public String getApiVersionPath() {
        // Keeps the ci server's cached responses apart from the staging server's.
        return "ci_v3/";
    }

    @Override
    public String getSeatOrderingUrl(boolean isFrenchLocale) {
        return staging.getSeatOrderingUrl(isFrenchLocale);
    }

    @Override
    public long getSessionTimeoutMillis() {
        return staging.getSessionTimeoutMillis();
    }

    @Override
    public String getMobileBaseUrl() {
        return mobileBaseUrl;
    }

    @Override
    public String getRegisterUrl(boolean isFrenchLocale) {
        return staging.getRegisterUrl(isFrenchLocale);
    }

    @Override
    public String getHomeUrl(boolean isFrenchLocale) {
        return staging.getHomeUrl(isFrenchLocale);
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return staging.isAnalyticsEnabled();
    }

    @Override
    public String getPublicKeyId() {
        return staging.getPublicKeyId();
    }

    @Override
    public String getContestPath(boolean isFrenchLocale) {
        return staging.getContestPath(isFrenchLocale);
    }

    @Override
    public String getWalletUrl(boolean isFrenchLocale) {
        return staging.getWalletUrl(isFrenchLocale);
    }

    @Override
    public String getLocationOrderingUrl(boolean isFrenchLocale) {
        return staging.getLocationOrderingUrl(isFrenchLocale);
    }

    @Override
    public boolean isStaging() {
        return true;
    }

    @Override
    public String getSsoApiUrl() {
        return ssoApiUrl;
    }

    @Override
    public String getOrdersUrl(boolean isFrenchLocale) {
        return staging.getOrdersUrl(isFrenchLocale);
    }

    @Override
    public String getTermsUrl(boolean isFrenchLocale) {
        return staging.getTermsUrl(isFrenchLocale);
    }

    @Override
    public String getCompanyName() {
        return staging.getCompanyName();
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public String getGuestOrderingUrl(boolean isFrenchLocale) {
        return staging.getGuestOrderingUrl(isFrenchLocale);
    }

    @Override
    public String getPrivacyPolicyUrl(boolean isFrenchLocale) {
        return staging.getPrivacyPolicyUrl(isFrenchLocale);
    }

    @Override
    public String getOrderingFallbackUrl(boolean isFrenchLocale) {
        return staging.getOrderingFallbackUrl(isFrenchLocale);
    }
}
