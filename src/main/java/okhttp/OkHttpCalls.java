package okhttp;

import p30.z;

public abstract class OkHttpCalls {
    /**
     * Checks both call lists the client returns, so a call with a matching tag is cancelled
     * whichever list holds it.
     */
    public static void cancelCalls(z client, String tag) {
        for (p30.e_2 call : client.o().l()) {
            if (call.request().j().equals(tag)) {
                call.cancel();
            }
        }
        for (p30.e_2 call : client.o().m()) {
            if (call.request().j().equals(tag)) {
                call.cancel();
            }
        }
    }
}
