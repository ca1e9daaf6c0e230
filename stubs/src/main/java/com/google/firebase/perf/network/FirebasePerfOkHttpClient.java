// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf is not served):
// it runs the call without recording any trace.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /** Executes the call and returns its response. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
