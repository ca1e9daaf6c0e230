/*
 * Adds an Accept-Language header, taken from the localized string source, to outgoing requests,
 * and never asks for a retry.
 */
package app.auth2;

import java.util.HashMap;
import java.util.Map;

import app.operation.SerialTaskQueue;
import headers.HeadersInterceptor;
import localization.LocalizedStringSource;

public class LocaleHeadersInterceptor implements HeadersInterceptor {
    private final LocalizedStringSource localeProvider;

    @Override
    public boolean shouldRetry(String url, int statusCode, String response, Map headers) {
        return false;
    }

    public LocaleHeadersInterceptor(LocalizedStringSource localizedStringSource, SerialTaskQueue serialTaskQueue) {
        this.localeProvider = localizedStringSource;
    }

    @Override
    public void addHeaders(final String url, Map headers, final HeadersInterceptor.HeadersCallback headersCallback) {
        // The incoming headers map is not read. The callback gets a copy of defaultHeaders() plus
        // Accept-Language, and the language is read on every call, so a locale change applies to
        // later requests.
        HashMap hashMap = new HashMap(defaultHeaders());
        hashMap.put("Accept-Language", this.localeProvider.getLanguage());
        headersCallback.onHeaders(hashMap);
    }

    public Map defaultHeaders() {
        return new HashMap();
    }
}
