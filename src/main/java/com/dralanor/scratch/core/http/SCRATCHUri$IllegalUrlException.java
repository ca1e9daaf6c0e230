/*
 * Unchecked exception that only passes a message to its RuntimeException parent.
 */
package com.dralanor.scratch.core.http;

public class SCRATCHUri$IllegalUrlException extends RuntimeException {
    public SCRATCHUri$IllegalUrlException(String message) {
        super(message);
    }
}
