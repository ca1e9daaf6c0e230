package com.dralanor.scratch.model;

/**
 * Thrown when a model is read or built in a state it cannot be in.
 */
public class SCRATCHModelIllegalStateException extends IllegalStateException {
}
