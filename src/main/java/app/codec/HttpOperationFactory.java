/*
 * Declares one factory method per HTTP method, each returning an HttpCall that is not yet
 * performed; the call runs once a callback is set on it. Every method takes the URL, raw
 * query-parameter and header maps, a timeout and an AbstractHttpOperation.CachePolicy, and the
 * caller picks the method that matches the verb.
 */
package app.codec;

import java.util.Map;

/** Creates HTTP calls; the implementation decides the transport (OkHttp in the app). */
public interface HttpOperationFactory {

    /**
     * Only GET takes forceLastModify and followRedirects.
     */
    HttpCall createGet(String url, Map params, Map headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy,
            boolean forceLastModify, boolean followRedirects);

    /**
     * HEAD has neither a body nor a shouldCache flag.
     */
    HttpCall createHead(String url, Map params, Map headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy);

    /**
     * The four body-carrying methods (POST, PUT, PATCH, DELETE) share this shape: a RequestBody
     * and a shouldCache flag follow the headers.
     */
    HttpCall createPost(String url, Map params, Map headers, RequestBody body, int timeout,
            AbstractHttpOperation.CachePolicy cachePolicy, boolean shouldCache);

    HttpCall createPut(String url, Map params, Map headers, RequestBody body, int timeout,
            AbstractHttpOperation.CachePolicy cachePolicy, boolean shouldCache);

    HttpCall createPatch(String url, Map params, Map headers, RequestBody body, int timeout,
            AbstractHttpOperation.CachePolicy cachePolicy, boolean shouldCache);

    HttpCall createDelete(String url, Map params, Map headers, RequestBody body, int timeout,
            AbstractHttpOperation.CachePolicy cachePolicy, boolean shouldCache);
}
