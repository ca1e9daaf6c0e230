/*
 * Supplies one fixed set of environment settings through the AppConfig getters: API, mobile and
 * SSO addresses, web page links, ordering and wallet links, a session timeout and two flags. The
 * class has no fields, so each getter gives the same result for the same argument and any instance
 * can stand in for another. Each locale-taking getter chooses between a French string and a
 * default string by the boolean alone. The values match StagingEnvironmentConfig except for the
 * version path and the mobile base address.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

public class QaEnvironmentConfig implements AppConfig {
    public QaEnvironmentConfig() {
    }

    @Override
    public String getApiVersionPath() {
        // Ends in a slash, unlike the base addresses below, which have none.
        return "qa_v3/";
    }

    @Override
    public String getSeatOrderingUrl(boolean isFrenchLocale) {
        // True picks the French form, which adds lang=fr-CA and uses its own path number and
        // locationId (83 and 227 against 82 and 226); false picks the default form, which has no
        // lang parameter.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/83/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=227&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/82/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=226";
    }

    @Override
    public long getSessionTimeoutMillis() {
        // Ten minutes converted by TimeUnit: 10 × 60 × 1000 = 600000 milliseconds.
        return TimeUnit.MINUTES.toMillis(10L);
    }

    @Override
    public String getMobileBaseUrl() {
        return "https://mobile-qa.example";
    }

    @Override
    public String getRegisterUrl(boolean isFrenchLocale) {
        // Both forms keep origin=app; the French form changes the path to /fr/inscription instead
        // of adding a query parameter.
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
        // The same constant key identifier is returned by the staging config.
        return "PK.tst.DralanorPublicKey1";
    }

    @Override
    public String getContestPath(boolean isFrenchLocale) {
        // Returns a path that starts with a slash, not a full URL; the locale changes only the
        // /fr/ or /en/ prefix, and both forms keep the number 82.
        return isFrenchLocale ? "/fr/contest/app/82/CONTEST_TOKEN_PLACEHOLDER" : "/en/contest/app/82/CONTEST_TOKEN_PLACEHOLDER";
    }

    @Override
    public String getWalletUrl(boolean isFrenchLocale) {
        // Unlike the ordering links, neither wallet form carries a locationId; the path number is
        // 75 for French and 74 otherwise.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5";
    }

    @Override
    public String getLocationOrderingUrl(boolean isFrenchLocale) {
        // Shares path numbers 75/74 with the wallet and orders links but selects the
        // inSeatOrdering module, at locationId 218 for French and 217 otherwise.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=218&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=217";
    }

    @Override
    public boolean isStaging() {
        // Reports true here as well as in the staging config.
        return true;
    }

    @Override
    public String getSsoApiUrl() {
        return "https://sso-dev.example/api";
    }

    @Override
    public String getOrdersUrl(boolean isFrenchLocale) {
        // Same path numbers and locationIds as getLocationOrderingUrl; only the module value,
        // myOrders, differs.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=myOrders&provider=tapin2&type=fnb&paymentProvider=5&locationId=218&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myOrders&provider=tapin2&type=fnb&paymentProvider=5&locationId=217";
    }

    @Override
    public String getTermsUrl(boolean isFrenchLocale) {
        // Points at the www host rather than the staging host that the register and home links
        // use.
        return isFrenchLocale ? "https://www.fanclub.example/fr/conditions-utilisation" : "https://www.fanclub.example/terms-conditions";
    }

    @Override
    public String getCompanyName() {
        return "Northwind";
    }

    @Override
    public String getApiBaseUrl() {
        return "https://api-demo.example/api";
    }

    @Override
    public String getGuestOrderingUrl(boolean isFrenchLocale) {
        // Guest ordering has its own path numbers (85/84) and locationIds (230/229).
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/85/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=230&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/84/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=229";
    }

    @Override
    public String getPrivacyPolicyUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://www.fanclub.example/fr/politique-de-confidentialite" : "https://www.fanclub.example/privacy-policy";
    }

    @Override
    public String getOrderingFallbackUrl(boolean isFrenchLocale) {
        // Reuses the seat-ordering locationIds 227/226 but with path numbers 94/93.
        return isFrenchLocale ? "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/94/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=227&lang=fr-CA" : "https://pwa-stg.venuetize.com/PWA/YOUR_APP_ID/93/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=226";
    }
}
