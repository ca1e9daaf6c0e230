package consent;

import app.deeplink2.ErrorReason;

/**
 * Receives errors that are reported with a reason, such as a 401 from the account API.
 */
public interface ConsentListener {
    void onConsentChanged(ErrorReason reason, String message);
}
