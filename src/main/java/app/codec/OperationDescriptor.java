package app.codec;

import java.util.Map;

/** What a request operation sends: method, URL path, query parameters, headers and body. */
public interface OperationDescriptor {

    String getUrl();

    HttpMethod getHttpMethod();

    Map getParameters();

    Map getHeaders();

    RequestBody getRequestBody();
}
