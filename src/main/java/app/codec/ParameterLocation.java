package app.codec;

/** The part of a URI a value is written into; each part allows a different set of characters. */
public enum ParameterLocation {
    PATH_SEGMENT,
    QUERY,
    QUERY_PARAM
}
