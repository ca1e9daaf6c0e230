package http.request;

import app.codec.ParameterLocation;

/**
 * Kind of URI component a path parameter value is encoded for, or none.
 */
public enum UriComponentType {
	PATH_SEGMENT (ParameterLocation.PATH_SEGMENT),
	QUERY(ParameterLocation.QUERY),
	QUERY_PARAM(ParameterLocation.QUERY_PARAM),
	/**
	 * NONE has no location, so pathParam stores its value as given, without encoding.
	 */
	NONE(null);

	private final ParameterLocation uriComponent;

	private UriComponentType(ParameterLocation uriComponent) {
		this.uriComponent = uriComponent;
	}

	public ParameterLocation getUriComponent() {
		return uriComponent;
	}

}
