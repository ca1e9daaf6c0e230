package com.dralanor.scratch.core.json;

/**
 * Thrown when a JSON text cannot be read; the parser's exception is the cause.
 */
public class SCRATCHJsonParserException extends RuntimeException {

    public SCRATCHJsonParserException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
