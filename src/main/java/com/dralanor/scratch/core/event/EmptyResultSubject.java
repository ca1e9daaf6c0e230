package com.dralanor.scratch.core.event;

/**
 * Result subject that starts with no state.
 */
public class EmptyResultSubject extends ResultSubject {
}
