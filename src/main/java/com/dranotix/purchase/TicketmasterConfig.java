package com.dranotix.purchase;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;

import com.dranotix.purchase.internal.TicketMasterEnvironment;
import com.dranotix.purchase.internal.TicketmasterHostType;
import com.dranotix.voltron.datamodel.HostType;
import com.dranotix.voltron.datamodel.HostTypeData;

/**
 * Config Class for the Purchase SDK. Use with TicketmasterPurchase.initialize method.
 * Build the object with TicketmasterConfig.Builder.
 */
public class TicketmasterConfig {

    private static final String APIKEY_MISSING = "An API key must be set via TicketmasterConfig\nbefore initializing the SDK. To get a developer API key," +
            "visit http://developer.vendor.example/";

    private final String apiKey;
    @ColorInt private final int brandColor;
    private final String brandName;

    private final boolean isDebug;
    private final boolean isFavoriteIconEnabled;

    /**
     * Null unless set on the builder.
     */
    private TicketMasterEnvironment environment;
    private TicketmasterHostType hostType;

    /**
     * Copies the builder's current values, so builder changes after build() do not affect this
     * config.
     */
    public TicketmasterConfig(Builder builder) {
        brandColor = builder.brandColor;
        brandName = builder.brandName;
        isDebug = builder.isDebug;
        apiKey = builder.apikey;
        isFavoriteIconEnabled = builder.isFavoriteIconEnabled;
        hostType = builder.hostType;
        environment = builder.environment;
    }

    /**
     * @return Api key provided in the Builder
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return Brand color, provided in the Builder
     */
    public int getBrandColor() {
        return brandColor;
    }

    /**
     * @return Brand name
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * @return Environment selected
     */
    public TicketMasterEnvironment getEnvironment() {
        return environment;
    }

    /**
     * @return Host type US or UK
     */
    public TicketmasterHostType getHostType() {
        return hostType;
    }

    /**
     * @return True if the sdk is in debug mode
     */
    public boolean isDebug() {
        return isDebug;
    }

    /**
     * @return True if the Favorite icon is enable in the UI
     */
    public boolean isFavoriteIconEnabled() {
        return isFavoriteIconEnabled;
    }

    /** Builder for the purchase configuration. An apikey is expected. */
    public static class Builder {

        private String apikey;
        @ColorInt private int brandColor;
        private String brandName;

        private boolean isDebug;
        private boolean isFavoriteIconEnabled;

        private TicketMasterEnvironment environment;
        private TicketmasterHostType hostType;

        /**
         * Brand colour and name get defaults here. Debug, favourite icon, environment and host
         * type default to false or null.
         */
        public Builder(String ticketmasterApiKey) {
            this.apikey = ticketmasterApiKey;
            this.brandColor = Color.parseColor("#009CDE");
            this.brandName = "examplebrand";
        }

        private void validateConfig() {
            // A null or empty key throws only in debug. Otherwise it is logged and the config is
            // still built, so isDebug must be set before build().
            if (TextUtils.isEmpty(apikey)) {
                if (this.isDebug) {
                    throw new IllegalStateException(APIKEY_MISSING);
                } else {
                    Log.e("TicketmasterPurchase", APIKEY_MISSING);
                }
            }
        }

        /** Creates a Purchase configuration object from the variables set in the builder,
         * after checking that the apiKey is not empty.
         */
        public TicketmasterConfig build() {
            validateConfig();
            return new TicketmasterConfig(this);
        }

        /**
         * Host Type select US or UK. Also sets the global host type used by the data layer.
         * @param hosttype US selects the US host, anything else the UK host.
         * @return return the builder with hosttype set
         */
        public Builder hostType(TicketmasterHostType hosttype) {

            // Side effect: writes the global HostTypeData immediately, even if build() is never
            // called. Null or any non-US value selects UK.
            if (hosttype == TicketmasterHostType.US) {
                HostTypeData.hostType = HostType.US;
            } else {
                HostTypeData.hostType = HostType.UK;
            }

            // If this setter is never called, hostType stays null and the global is left
            // unchanged.
            this.hostType = hosttype;
            return this;
        }

        /**
         * @param color Purchase sdk brand color
         * @return return the builder with provided brandColor
         */
        public Builder brandColor(@ColorInt int color) {
            brandColor = color;
            return this;
        }

        /**
         * @return return the builder with provided brandName
         */
        public Builder brandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        /**
         * @return return the builder with the environment selection
         */
        public Builder environment(TicketMasterEnvironment env) {
            environment = env;
            return this;
        }

        /**
         * @param isDebug Flag to enable the library logs
         */
        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * @param enabled If you set true, a Favorite icon is enabled in the UI
         */
        public Builder isFavoriteIconEnabled(boolean enabled) {
            this.isFavoriteIconEnabled = enabled;
            return this;
        }
    }
}
