/*
 * Cancels one resale posting over the network, reports the outcome to a listener, and then sends
 * analytics. The constructor restores the ticket from the "cancelled_event_ticket" bundle entry
 * through PresenceSdkFileUtils. If none is found it falls back to an empty EventTicket, so later
 * code can dereference it. deleteResale builds a request for the cancel-postings URL, with headers
 * that carry an access token for the ticket's source backend, and the queue later calls onResponse
 * or onError on this object. Listener callbacks and analytics happen only while a listener is set;
 * clearState drops the listener, context and presenter, after which results are only logged.
 */
package com.dranotix.tickets.resale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.EventSource;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.ResaleUrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TmxCancelResaleModel implements TmxNetworkRequestListener {

    private static final String TAG = TmxCancelResaleModel.class.getSimpleName();
    /**
     * Shared queue obtained through getInstance in the constructor; every cancel request is added
     * to it.
     */
    private TmxNetworkRequestQueue mRequestQueue;
    private TmxCancelResaleListener mListener;
    /**
     * Never null after construction: it is either the first stored ticket or an empty placeholder.
     */
    private TmxEventTicketsResponseBody.EventTicket mEventTicket;
    private TmxCancelResalePresenter mPresenter;
    private Context mContext;

    TmxCancelResaleModel(Context context, TmxCancelResalePresenter presenter, Bundle extras) {
        mContext = context;
        mPresenter = presenter;
        mRequestQueue = TmxNetworkRequestQueue.getInstance(context);

        if (extras != null) {
            // Only the first ticket of the retrieved list is used; an empty list leaves
            // mEventTicket null until the placeholder below is created.
            String cancelledTicket = extras.getString("cancelled_event_ticket");
            List<TmxEventTicketsResponseBody.EventTicket> ticketList =
                    PresenceSdkFileUtils.retrieveTicketList(mContext, cancelledTicket);
            if (!ticketList.isEmpty()) {
                mEventTicket = ticketList.get(0);
            }
        }

        if (mEventTicket == null) {
            mEventTicket = new TmxEventTicketsResponseBody.EventTicket();
        }
    }

    //analytics call for Resale Cancel event
    private void sendResaleCancelAnalyticsEvent() {
        Log.d(TAG, "sendResaleCancelAnalyticsEvent() called");
        // generate response bundle
        Intent responseIntent = new Intent();
        Bundle bundle = new Bundle();

        if (mEventTicket == null) {
            return;
        }

        // Each ticket field is stored under its analytics action-data key; EVENT_DATE carries the
        // event description field.
        bundle.putString(UserAnalyticsActions.ActionData.CANCEL_RESALE_POSTING_ID.getActionDataName(),
                mEventTicket.mPostingId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), mEventTicket.mEventId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_NAME.getActionDataName(), mEventTicket.mEventName);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_IMAGE_URL.getActionDataName(),
                mEventTicket.mEventImageLink);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_DATE.getActionDataName(),
                mEventTicket.mEventDescription);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ARTIST_ID.getActionDataName(), mEventTicket.mArtistId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ARTIST_NAME.getActionDataName(), mEventTicket.mArtistName);
        responseIntent.putExtras(bundle);

        // The same bundle goes to the analytics handler under the resale-cancelled action name.
        UserAnalyticsDelegate.INSTANCE.getHandler()
                .sendAnalyticsEvent(new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_RESALECANCELLED.getActionName(), bundle));

        //sending analytics related to posting cancelled
        if (mContext != null && mContext.getApplicationContext() != null) {
            // Proxy analytics receive the listed count and posting id only while a context is
            // held, so nothing is sent here after clearState.
            TmxProxyAnalyticsApi.getInstance(mContext).trackPostingCancelled(mEventTicket.mResaleListedCount,
                    mEventTicket.mPostingId);
        }
    }

    /**
     * Nulls the collaborators so a response that arrives later no longer reaches a listener; the
     * ticket and the request queue are kept.
     */
    void clearState() {
        Log.d(TAG, "clearState() called");
        mListener = null;
        mContext = null;
        mPresenter = null;
    }

    /**
     * Tells the listener the delete has started before queuing the request; the result comes back
     * later through onResponse or onError.
     */
    void deleteResale() {
        Log.d(TAG, "deleteResale() called");
        if (mListener != null) {
            mListener.onResaleDeleteStarted();
        }

        String endPoint = ResaleUrlUtils.getCancelPostingsUrl(mEventTicket);

        // This model is both the response target and the error target of the request; the body is
        // an empty string.
        TmxNetworkRequest request = new TmxNetworkRequest(mContext, 3, endPoint,
                "", new TmxNetworkResponseListener(this), new TmxNetworkResponseErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {

                // Starts from the base headers and adds at most one access-token header, chosen by
                // the ticket source.
                Map<String, String> headers = super.getHeaders();

                if (headers == null) {
                    headers = new HashMap<>();
                }

                if (TmxCancelResaleModel.this.mEventTicket.getSource() != null) {
                    switch (TmxCancelResaleModel.this.mEventTicket.getSource()) {
                        case HOST:
                            // The token comes from TokenManager when a context is held, otherwise
                            // from the presenter; with neither, no token header is added. ARCHTICS
                            // and MICROFLEX follow the same pattern.
                            if (TmxCancelResaleModel.this.mContext != null) {
                                headers.put("Access-Token-Host", TokenManager
                                        .getInstance(TmxCancelResaleModel.this.mContext)
                                        .getAccessToken(TMLoginApi.BackendName.HOST));
                            } else if (TmxCancelResaleModel.this.mPresenter != null) {
                                headers.put("Access-Token-Host",
                                        TmxCancelResaleModel.this.mPresenter.getHostAccessToken());
                            }
                            break;
                        case ARCHTICS:
                            if (TmxCancelResaleModel.this.mContext != null) {
                                headers.put("Access-Token-Archtics", TokenManager
                                        .getInstance(TmxCancelResaleModel.this.mContext)
                                        .getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                            } else if (TmxCancelResaleModel.this.mPresenter != null) {
                                headers.put("Access-Token-Archtics",
                                        TmxCancelResaleModel.this.mPresenter.getArchticsAccessToken());
                            }
                            break;
                        case MICROFLEX:
                            if (TmxCancelResaleModel.this.mContext != null) {
                                headers.put("Access-Token-Mfx", TokenManager
                                        .getInstance(TmxCancelResaleModel.this.mContext)
                                        .getAccessToken(TMLoginApi.BackendName.MICROFLEX));
                            } else if (TmxCancelResaleModel.this.mPresenter != null) {
                                headers.put("Access-Token-Mfx",
                                        TmxCancelResaleModel.this.mPresenter.getMfxAccessToken());
                            }
                            break;
                        // Any other source sends only the base headers.
                        default:
                            break;
                    }
                }
                return headers;
            }
        };
        // Exactly one backend flag is true when the source is HOST, ARCHTICS or MICROFLEX; for any
        // other or a null source all three are false.
        request.enableHostRequest(mEventTicket.getSource() == EventSource.HOST);
        request.enableArchticsRequest(mEventTicket.getSource() == EventSource.ARCHTICS);
        request.enableMfxRequest(mEventTicket.getSource() == EventSource.MICROFLEX);
        request.setTag(RequestTag.CANCEL_RESELL);

        mRequestQueue.addNewRequest(request);
    }

    @Override
    public void onError(int code, String errorMessage) {
        Log.d(TAG, "onError() called with: statusCode = [" + code + "], error = ["
                + errorMessage + "]");
        // A failure reaches the listener only if one is set; otherwise it is only logged.
        if (mListener != null) {
            mListener.onResaleDeleteFailed();
        }
    }

    @Override
    public void onResponse(String response) {
        Log.d(TAG, "onResponse() called with: response = [" + response + "]");

        // The response body is not parsed: any response counts as success and reports the posting
        // id of the held ticket. Analytics are sent only together with this listener callback.
        if (mListener != null) {
            mListener.onResaleDeleteSuccess(mEventTicket.mPostingId);
            sendResaleCancelAnalyticsEvent();
        }
    }

    /**
     * Must be called before deleteResale for the start callback to fire, and before the response
     * arrives for the result callbacks to fire.
     */
    void setListener(TmxCancelResaleListener tmxCancelResaleListener) {
        Log.d(TAG, "setListener() called with: tmxCancelResaleListener = ["
                + tmxCancelResaleListener + "]");
        this.mListener = tmxCancelResaleListener;
    }
}
