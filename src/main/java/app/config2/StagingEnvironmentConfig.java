/*
 * Provides the staging environment's fixed settings through the AppConfig getters, with no fields,
 * so a result depends only on the locale flag passed in. Each locale-aware getter returns the
 * French form when the flag is true and the default form otherwise; the French ordering, wallet
 * and orders links add lang=fr-CA. Every value here equals its counterpart in QaEnvironmentConfig
 * except getApiVersionPath and getMobileBaseUrl, so a change meant for both environments has to be
 * made in both classes.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

public class StagingEnvironmentConfig implements AppConfig {
    public StagingEnvironmentConfig() {
    }

    @Override
    public String getApiVersionPath() {
        // Includes the trailing slash; the QA config returns qa_v3/ in the same form.
        return "staging_v3/";
    }

    @Override
    public String getSeatOrderingUrl(boolean isFrenchLocale) {
        // The two forms differ in path number (83 against 82), in locationId (227 against 226) and
        // in the lang=fr-CA parameter, which only the French form has.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/83/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=227&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/82/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=226";
    }

    @Override
    public long getSessionTimeoutMillis() {
        // 600000 ms: TimeUnit multiplies the 10 minutes by 60000.
        return TimeUnit.MINUTES.toMillis(10L);
    }

    @Override
    public String getMobileBaseUrl() {
        // One of the two values that differ from the QA config.
        return "https://mobile-staging.example";
    }

    @Override
    public String getRegisterUrl(boolean isFrenchLocale) {
        // The locale selects the path (/fr/inscription or /register); the origin=app query is the
        // same in both forms.
        return isFrenchLocale ? "https://staging.fanclub.example/fr/inscription?origin=app" : "https://staging.fanclub.example/register?origin=app";
    }

    @Override
    public String getHomeUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://staging.fanclub.example/fr/?origin=app" : "https://staging.fanclub.example/?origin=app";
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public String getPublicKeyId() {
        return "PK.tst.DralanorPublicKey1";
    }

    @Override
    public String getContestPath(boolean isFrenchLocale) {
        // A path with no scheme or host; both locales share the number 82 and differ only in the
        // /fr/ or /en/ prefix.
        return isFrenchLocale ? "/fr/contest/app/82/CONTEST_TOKEN_PLACEHOLDER" : "/en/contest/app/82/CONTEST_TOKEN_PLACEHOLDER";
    }

    @Override
    public String getWalletUrl(boolean isFrenchLocale) {
        // Has no locationId, unlike the ordering and orders links that share path numbers 75/74.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5";
    }

    @Override
    public String getLocationOrderingUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=218&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=217";
    }

    @Override
    public boolean isStaging() {
        // True in both this config and the QA config.
        return true;
    }

    @Override
    public String getSsoApiUrl() {
        // SSO uses a separate host from the API base returned by getApiBaseUrl.
        return "https://sso-dev.example/api";
    }

    @Override
    public String getOrdersUrl(boolean isFrenchLocale) {
        // Mirrors getLocationOrderingUrl except that the module is myOrders.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=myOrders&provider=tapin2&type=fnb&paymentProvider=5&locationId=218&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myOrders&provider=tapin2&type=fnb&paymentProvider=5&locationId=217";
    }

    @Override
    public String getTermsUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://www.fanclub.example/fr/conditions-utilisation" : "https://www.fanclub.example/terms-conditions";
    }

    @Override
    public String getCompanyName() {
        return "Northwind";
    }

    @Override
    public String getApiBaseUrl() {
        // Has no trailing slash, whereas getApiVersionPath ends with one.
        return "https://api-demo.example/api";
    }

    @Override
    public String getGuestOrderingUrl(boolean isFrenchLocale) {
        // The guest links use path numbers 85/84 and locationIds 230/229, which no other getter
        // here shares.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/85/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=230&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/84/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=229";
    }

    @Override
    public String getPrivacyPolicyUrl(boolean isFrenchLocale) {
        // Like the terms link, this uses the www host, not the staging one.
        return isFrenchLocale ? "https://www.fanclub.example/fr/politique-de-confidentialite" : "https://www.fanclub.example/privacy-policy";
    }

    @Override
    public String getOrderingFallbackUrl(boolean isFrenchLocale) {
        // Keeps the seat-ordering locationIds 227/226 but uses path numbers 94/93.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/94/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=227&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/93/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=226";
    }
}
