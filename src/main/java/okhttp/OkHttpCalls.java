/*
 * Cancels each queued or running call in the client's dispatcher whose request tag equals the
 * given tag. Both lists are checked because the call may still be waiting or already executing.
 */
package okhttp;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class OkHttpCalls {
    public static void cancelCalls(OkHttpClient client, String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() != null && call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() != null && call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }
}
