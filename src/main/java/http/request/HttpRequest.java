/*
 * Builds request descriptors. A static factory picks the method and URL template, and the Builder
 * collects path parameters, query parameters, headers and an optional body. build resolves the URL
 * from the path parameters through the injection context's URL resolver, and the query parameters
 * become the request's parameters.
 */
package http.request;

import app.codec.HttpMethod;
import app.codec.RequestBody;
import app.codec.OperationDescriptor;
import app.codec.UriUtils;

import injection.InjectionContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>An {@link OperationDescriptor} constructed through the fluent {@link Builder}.
 */
public class HttpRequest implements OperationDescriptor {
	private String url;
	private HttpMethod httpMethod;
	private Map headers;
	private Map parameters;
	private RequestBody body;

	private HttpRequest(String url, HttpMethod httpMethod, Map headers, Map parameters, RequestBody body) {
		this.url = url;
		this.httpMethod = httpMethod;
		this.headers = headers;
		this.parameters = parameters;
		this.body = body;
	}

	public static Builder get(String url) {
		return new Builder(HttpMethod.GET, url);
	}

	public static Builder post(String url) {
		return new Builder(HttpMethod.POST, url);
	}

	public static Builder put(String url) {
		return new Builder(HttpMethod.PUT, url);
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public RequestBody getRequestBody() {
		return body;
	}

	@Override
	public Map getHeaders() {
		return headers;
	}

	@Override
	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	@Override
	public Map getParameters() {
		return parameters;
	}

	public static class Builder {
		/**
		 * LinkedHashMap keeps parameters and headers in the order they were added.
		 */
		private Map pathParameters = new LinkedHashMap();
		private Map queryParameters = new LinkedHashMap();
		private Map headers = new LinkedHashMap();
		private RequestBody body;
		private HttpMethod method;
		private String url;

		private Builder(HttpMethod method, String url) {
			this.method = method;
			this.url = url;
		}

		/**
		 * Sets the request body. Optional. Defaults to null.
		 *
		 * @return this builder
		 */
		public Builder body(RequestBody body) {
			this.body = body;
			return this;
		}

		public HttpRequest build(InjectionContext injectionContext) {
			// Only the path parameters reach the URL resolver. The header and query maps are
			// passed by reference, not copied, so later builder calls also change a request that
			// has already been built.
			return new HttpRequest(injectionContext.getUrlResolver().resolve(url, pathParameters), method, headers, queryParameters, body);
		}

		/**
		 * Sets an HTTP header for this request.
		 *
		 * @return this builder
		 */
		public Builder parameter(String key, Object value) {
			// Delegates to queryParam, so the value becomes a query parameter.
			return queryParam(key, value);
		}

		public Builder addHeader(String key, String value) {
			return header(key, value);
		}

		public Builder setBody(RequestBody body) {
			return body(body);
		}

		public Builder header(String key, String value) {
			headers.put(key, value);
			return this;
		}

		public Builder queryParam(String key, Object value) {
			// Null values are skipped, so queryParam(key, null) leaves any earlier value for that
			// key in place.
			if (value != null) {
				queryParameters.put(key, value);
			}
			return this;
		}

		public Builder pathParam(String key, Object value, UriComponentType uriComponentType) {
			// When the component type has a location, the value is converted with String.valueOf
			// and encoded for that location, so a null value becomes the string "null". NONE has
			// no location, so the raw object is stored unencoded.
			Object storedValue = uriComponentType.getUriComponent() != null ? UriUtils.encode(String.valueOf(value), uriComponentType.getUriComponent()) : value;
			pathParameters.put(key, storedValue);
			return this;
		}
	}
}
