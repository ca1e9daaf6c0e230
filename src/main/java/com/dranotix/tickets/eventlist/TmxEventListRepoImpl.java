/*
 * Fetches the event list by queuing one GET request to the events.json endpoint on the shared
 * TmxNetworkRequestQueue, and results come back through the caller's TmxNetworkRequestListener.
 * Headers are built when the request asks for them, from whichever host, Archtics and Microflex
 * tokens TokenManager holds at that moment. The same tokens also decide which backends the request
 * is enabled for.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.TMTicketsBrandingColor;

import java.util.HashMap;
import java.util.Map;

public class TmxEventListRepoImpl implements TmxEventListRepo {

    private Context mContext;

    private TmxNetworkRequestQueue mRequestQueue;


    public TmxEventListRepoImpl(Context context, TmxNetworkRequestQueue queue) {
        mContext = context;
        mRequestQueue = queue;
    }

    @Override
    public void getEventList(TmxNetworkRequestListener requestListener) {
        String url = getEventsUrl();

        TmxNetworkRequest request = new TmxNetworkRequest(mContext, com.android.volley.Request.Method.GET, url, "" /*body*/,
                new TmxNetworkResponseListener(requestListener),
                new TmxNetworkResponseErrorListener(requestListener)) {

            @Override
            public Map<String, String> getHeaders() {
                // Adds to the base headers, and creates a new map only if the base returns null.
                Map<String, String> headers = super.getHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }

                String acceptLanguage = headers.get("Accept-Language");
                // An es-MX Accept-Language is replaced by en-US for this request; other languages
                // pass through unchanged.
                if ( acceptLanguage!=null && acceptLanguage.equalsIgnoreCase("es-MX")) {
                    headers.put("Accept-Language", "en-US");
                }

                // Tokens are read from TokenManager on each call, so the headers reflect the
                // tokens held when the request is sent.
                if (!TextUtils.isEmpty(getHostAccessToken())) {
                    headers.put("Authorization", String.format("Bearer %s", getHostAccessToken()));
                    headers.put("Access-Token-Host", getHostAccessToken());
                }

                if (!TextUtils.isEmpty(getArchticsAccessToken())) {
                    headers.put("Access-Token-Archtics", getArchticsAccessToken());
                    // The branding color is sent only together with an Archtics token.
                    headers.put("x-tmx-branding-color", TMTicketsBrandingColor.getHexBrandingColor(mContext));
                }

                // Runs after the host block, so when both host and Microflex tokens exist, the
                // Authorization header carries the Microflex token.
                if (!TextUtils.isEmpty(getMfxAccessToken())) {
                    final String mfxToken = String.format("Bearer %s", getMfxAccessToken());
                    headers.put("Access-Token-Mfx", getMfxAccessToken());
                    headers.put("Authorization", mfxToken);
                }

                // Asks the server to revalidate cached data whenever the SDK singleton reports
                // that its cache needs invalidating.
                if ( TicketsSDKSingleton.INSTANCE.needInvalidateCache() ) {
                    headers.put("Cache-Control", "must-revalidate");
                }

                String globalUserId = UserInfoManager.getInstance(mContext).getGlobalUserId();
                if (globalUserId != null) {
                    headers.put("X-Tmx-Global-User-Id", globalUserId);
                }

                return headers;
            }
        };
        // These flags read the tokens now, when the request is built, while getHeaders reads them
        // again when it is sent.
        request.enableHostRequest(!TextUtils.isEmpty(getHostAccessToken()));
        request.enableArchticsRequest(!TextUtils.isEmpty(getArchticsAccessToken()));
        request.enableMfxRequest(!TextUtils.isEmpty(getMfxAccessToken()));
        request.setTag(RequestTag.GET_ALL_EVENTS);

        mRequestQueue.addNewRequest(request);
    }

    private String getEventsUrl() {
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events.json";
    }

    private String getMfxAccessToken() {
        return TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.MICROFLEX);
    }

    private String getHostAccessToken() {
        return TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST);
    }

    private String getArchticsAccessToken() {
        return TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
    }
}
