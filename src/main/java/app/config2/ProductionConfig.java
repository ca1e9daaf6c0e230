/*
 * Answers each AppConfig question with a fixed value for production: the mobile, SSO and API base
 * URLs, the API version path, a ten-minute session timeout, analytics on and staging off. Each
 * locale-dependent getter picks one of two constant strings with isFrenchLocale. The class stores
 * nothing, so every instance gives the same answers.
 */
package app.config2;

import java.util.concurrent.TimeUnit;

/**
 * Environment settings for production: the live hosts, analytics on and no staging behaviour
 * (no test ad devices, no debug notification token, no basic-auth answers in web views).
 */
public class ProductionConfig implements AppConfig {
    public ProductionConfig() {
    }

    @Override
    public String getApiVersionPath() {
        // Ends with a slash, while the three base URLs below end without one.
        return "v3/";
    }

    @Override
    public String getSeatOrderingUrl(boolean isFrenchLocale) {
        // The French variants of the ordering, orders and wallet pages add a lang query parameter
        // that the English ones lack, and they differ in the path segment before /initiate.
        return isFrenchLocale ? "https://pwa.venuetize.com/PWA/YOUR_APP_ID/83/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=227&lang=fr-CA" : "https://pwa.venuetize.com/PWA/YOUR_APP_ID/82/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=226";
    }

    @Override
    public long getSessionTimeoutMillis() {
        // TimeUnit gives 10 × 60 × 1000 = 600000 milliseconds.
        return TimeUnit.MINUTES.toMillis(10L);
    }

    @Override
    public String getMobileBaseUrl() {
        return "https://mobile.example";
    }

    @Override
    public String getRegisterUrl(boolean isFrenchLocale) {
        // Here and in the home, terms and privacy pages, both locales point at the same host, and
        // the French variant sits under a /fr/ path.
        return isFrenchLocale ? "https://www.fanclub.example/fr/inscription?origin=app" : "https://www.fanclub.example/register?origin=app";
    }

    @Override
    public String getHomeUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://www.fanclub.example/fr/?origin=app" : "https://www.fanclub.example/?origin=app";
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public String getPublicKeyId() {
        return "PK.prd.DralanorPublicKey1";
    }

    @Override
    public String getContestPath(boolean isFrenchLocale) {
        // This is a path starting with a slash, not a full URL, and the locale is its first
        // segment.
        return isFrenchLocale ? "/fr/contest/app/82/CONTEST_TOKEN_PLACEHOLDER" : "/en/contest/app/82/CONTEST_TOKEN_PLACEHOLDER";
    }

    @Override
    public String getWalletUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://pwa.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5&lang=fr-CA" : "https://pwa.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myWallet&provider=tapin2&type=fnb&paymentProvider=5";
    }

    @Override
    public String getLocationOrderingUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://pwa.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=218&lang=fr-CA" : "https://pwa.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=217";
    }

    @Override
    public boolean isStaging() {
        // StagingConfig answers true.
        return false;
    }

    @Override
    public String getSsoApiUrl() {
        return "https://sso.example/api";
    }

    @Override
    public String getOrdersUrl(boolean isFrenchLocale) {
        // Identical to getLocationOrderingUrl for the same locale except for the module parameter.
        return isFrenchLocale ? "https://pwa.venuetize.com/PWA/YOUR_APP_ID/75/initiate?module=myOrders&provider=tapin2&type=fnb&paymentProvider=5&locationId=218&lang=fr-CA" : "https://pwa.venuetize.com/PWA/YOUR_APP_ID/74/initiate?module=myOrders&provider=tapin2&type=fnb&paymentProvider=5&locationId=217";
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
        return "https://api.example/api";
    }

    @Override
    public String getGuestOrderingUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://pwa.venuetize.com/PWA/YOUR_APP_ID/85/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=230&lang=fr-CA" : "https://pwa.venuetize.com/PWA/YOUR_APP_ID/84/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=229";
    }

    @Override
    public String getPrivacyPolicyUrl(boolean isFrenchLocale) {
        return isFrenchLocale ? "https://www.fanclub.example/fr/politique-de-confidentialite" : "https://www.fanclub.example/privacy-policy";
    }

    @Override
    public String getOrderingFallbackUrl(boolean isFrenchLocale) {
        // Differs from getSeatOrderingUrl for the same locale only in the path segment before
        // /initiate.
        return isFrenchLocale ? "https://pwa.venuetize.com/PWA/YOUR_APP_ID/94/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=227&lang=fr-CA" : "https://pwa.venuetize.com/PWA/YOUR_APP_ID/93/initiate?module=inSeatOrdering&provider=tapin2&type=fnb&paymentProvider=5&locationId=226";
    }
}
