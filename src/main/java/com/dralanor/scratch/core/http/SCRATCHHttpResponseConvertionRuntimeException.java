package com.dralanor.scratch.core.http;

/**
 * Thrown when an HTTP response cannot be converted to the expected value.
 */
public class SCRATCHHttpResponseConvertionRuntimeException extends RuntimeException {
}
