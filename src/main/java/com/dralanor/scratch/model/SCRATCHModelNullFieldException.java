package com.dralanor.scratch.model;

/** Thrown when a model is built while fields that must not be null are still null. */
public class SCRATCHModelNullFieldException extends RuntimeException {

    public SCRATCHModelNullFieldException(String message) {
        super(message);
    }
}
