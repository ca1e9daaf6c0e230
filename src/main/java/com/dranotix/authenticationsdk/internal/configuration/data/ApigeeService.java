/*
 * Declares the Retrofit call that fetches the client configuration for an API key, and the shape
 * Moshi reads its JSON into. The address is passed with each call, and the key travels in the
 * X-API-Key header. ApigeeResponse keeps every value as raw text or a string list. The public
 * settings classes turn the fields into typed values: for example, GameDay parses gameday_enabled
 * with toBoolean, and ModernAccounts needs both the consumer key and the client ID of a backend.
 */
package com.dranotix.authenticationsdk.internal.configuration.data;

import com.squareup.moshi.Json;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The configuration endpoint: the client configuration that belongs to an API key.
 */
public interface ApigeeService {

    @GET
    retrofit2.Call<ApigeeResponse> fetchConfiguration(@Url String path, @Header("X-API-Key") String apiKey);

    /**
     * The configuration as the server returns it. Flags come as strings ("true"/"false").
     */
    class ApigeeResponse {
        /**
         * Every field is a plain Java String, so a key missing from the JSON stays null, and
         * Kotlin callers must check for that.
         */
        @Json(name = "locale") public String localeString;
        @Json(name = "team_display_name") public String teamDisplayName;
        @Json(name = "login_flow") public String loginFlow;
        @Json(name = "quick_login_disabled") public String quickLoginDisabled;
        @Json(name = "allow_team_to_host_system_exchange") public String allowTeamToHostSystemExchange;
        /**
         * One login URL, shared by all three account backends below.
         */
        @Json(name = "modern_accounts_login_url") public String modernAccountsLoginUrl;
        @Json(name = "archtics_consumer_key") public String archticsConsumerKey;
        @Json(name = "archtics_client_id") public String archticsClientId;
        @Json(name = "archtics_placement_id") public String archticsPlacementId;
        @Json(name = "archtics_integrator_id") public String archticsIntegratorId;
        @Json(name = "host_consumer_key") public String hostConsumerKey;
        @Json(name = "host_client_id") public String hostClientId;
        @Json(name = "host_placement_id") public String hostPlacementId;
        @Json(name = "host_integrator_id") public String hostIntegratorId;
        @Json(name = "mfx_consumer_key") public String mfxConsumerKey;
        @Json(name = "mfx_client_id") public String mfxClientId;
        @Json(name = "mfx_placement_id") public String mfxPlacementId;
        @Json(name = "mfx_integrator_id") public String mfxIntegratorId;
        @Json(name = "mfa_widget_url") public String mfaWidgetUrl;
        @Json(name = "mfa_client_id") public String mfaClientId;
        @Json(name = "federated_consumer_key") public String federatedConsumerKey;
        @Json(name = "federated_url") public String federatedUrl;
        @Json(name = "sportxr_consumer_key") public String sportXRConsumerKey;
        @Json(name = "sportxr_url") public String sportXRUrl;
        @Json(name = "sportxr_redirect_scheme") public String sportXRRedirectScheme;
        @Json(name = "analytics_enabled") public String analyticsEnabled;
        @Json(name = "fan_education_url") public String fanEducationUrl;
        @Json(name = "gameday_enabled") public String gamedayEnabled;
        @Json(name = "launch_action_url") public String launchActionUrl;
        @Json(name = "google_start_binding_url") public String googleStartBindingURL;
        @Json(name = "google_start_binding_market") public String googleStartBindingMarket;
        @Json(name = "create_external_guest_user") public String createExternalGuestUser;
        @Json(name = "should_use_iccp_tickets_fetch") public String shouldUseICCPTicketsFetch;
        @Json(name = "venue_unsuppress_rule_identifier") public String venueunsupressRuleIdentifier;
        /**
         * The only list field; it stays null when the key is absent, and VenueSuppressionRule then
         * gives a null result.
         */
        @Json(name = "venue_suppression_rules") public java.util.List<String> venueSuppressionRules;
        @Json(name = "assign_flow_enabled") public String assignFlowEnabled;
        @Json(name = "safetix_device_binding_enabled") public String isSafetixDeviceBindingFeatureEnabled;
    }
}
