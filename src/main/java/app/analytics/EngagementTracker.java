/*
 * Passes the controller's callbacks to a Mixpanel client: events go through track, profile
 * attributes go through the people API, and super properties are registered so that later events
 * carry them. The inherited name follows the client's identity: it starts as the distinct id,
 * becomes the customer id in remove and goes back to the new distinct id after clear. reset keeps
 * a device id in private preferences, so the same value is set on the profile on every run once
 * one has been stored.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.flow.RandomIds;
import app.state.AbstractStateController;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlin.jvm.internal.Intrinsics;

public final class EngagementTracker extends AbstractStateController {
    private final Context context;
    private final MixpanelAPI client;

    @Override // app.state.AbstractStateController
    public void onNameChanged(String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        // The property name itself is sent as an event name, with no properties attached.
        this.client.track(propertyName);
    }

    public EngagementTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.client = MixpanelAPI.getInstance(context, "YOUR_PROJECT_TOKEN", false);
        // Setting the name to the distinct id ties it to the client's current identity before any
        // customer id is known.
        setName(this.client.getDistinctId());
    }

    @Override // app.state.AbstractStateController
    public void start() {
        // flush sends queued events now, without waiting for the client's own send cycle.
        this.client.flush();
    }

    @Override // app.state.AbstractStateController
    public void stop() {
        // Points people-profile updates at the client's current distinct id.
        this.client.getPeople().identify(this.client.getDistinctId());
    }

    @Override // app.state.AbstractStateController
    public void reset() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("prefs_habs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The null default sends a missing key into the branch below that generates an id.
        String storedDeviceId = sharedPreferences.getString("deviceId", null);
        if (storedDeviceId != null) {
            this.client.getPeople().set("deviceId", storedDeviceId);
            return;
        }
        // No stored id yet: generate one and persist it
        String newDeviceId = RandomIds.INSTANCE.randomAlphanumeric();
        this.client.getPeople().set("deviceId", newDeviceId);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceId", newDeviceId);
        // commit writes synchronously, so the id is stored before reset returns and a later reset
        // reads it instead of making a new one.
        editor.commit();
    }

    @Override // app.state.AbstractStateController
    public void onNameSelected(String attributeName) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        // Removes the named property from the profile entirely instead of setting it to an empty
        // value.
        this.client.getPeople().unset(attributeName);
    }

    @Override // app.state.AbstractStateController
    public void updateValue(String attributeName, Double attributeValue) {
        // The Double is unboxed for this call, so a null value throws NullPointerException before
        // anything reaches the client.
        this.setNumericAttribute(attributeName, attributeValue);
    }

    @Override // app.state.AbstractStateController
    public void updateText(String attributeName, String attributeValue) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        Intrinsics.checkNotNullParameter(attributeValue, "attributeValue");
        this.client.getPeople().set(attributeName, attributeValue);
    }

    @Override // app.state.AbstractStateController
    public void updateList(String attributeName, List values) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        Intrinsics.checkNotNullParameter(values, "attributeValues");
        // union adds only values not already in the profile's list, so sending [a, b] after [a]
        // leaves [a, b].
        this.client.getPeople().union(attributeName, new JSONArray((Collection) values));
    }

    @Override // app.state.AbstractStateController
    public void updateMapEntry(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // Unlike onNameChanged, this attaches the map's entries to the event as properties of the
        // same names.
        this.client.track(eventName, new JSONObject(attributes));
    }

    @Override // app.state.AbstractStateController
    public void updatePair(String propertyName, String propertyValue) {
        try {
            Intrinsics.checkNotNullParameter(propertyName, "propertyName");
            Intrinsics.checkNotNullParameter(propertyValue, "propertyValue");
            // Super properties are kept by the client and added to every later tracked event until
            // the client is reset.
            this.client.registerSuperProperties(new JSONObject().put(propertyName, propertyValue));
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, and rethrow passes it up
            // unwrapped without a throws clause.
            throw rethrow(throwable);
        }
    }

    public void setNumericAttribute(String attributeName, double attributeValue) {
        Intrinsics.checkNotNullParameter(attributeName, "attributeName");
        this.client.getPeople().set(attributeName, attributeValue);
    }

    @Override // app.state.AbstractStateController
    public void updateWithMap(Double amount, Map attributes) {
        // The amount is unboxed here as well, so a null amount throws NullPointerException.
        this.trackPurchase(amount, attributes);
    }

    public void trackPurchase(double amount, Map attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // trackCharge records a transaction of this amount on the profile, with the map as its
        // properties.
        this.client.getPeople().trackCharge(amount, new JSONObject(attributes));
    }

    @Override // app.state.AbstractStateController
    public void remove(String customerId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        // The same id goes to the client, to its people profile and to "$onesignal_user_id" before it becomes
        // the name.
        this.client.identify(customerId);
        this.client.getPeople().identify(customerId);
        this.client.getPeople().set("$onesignal_user_id", customerId);
        setName(customerId);
    }

    @Override // app.state.AbstractStateController
    public void clear() {
        // reset drops the client's stored identity and super properties and creates a new
        // anonymous distinct id.
        this.client.reset();
        // After reset(), the name is read again from the client instead of being kept from before.
        setName(this.client.getDistinctId());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing and the original throwable propagates as
        // it is; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
