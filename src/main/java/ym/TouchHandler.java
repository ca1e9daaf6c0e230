package ym;

/**
 * Handler that TouchHandlerFrameLayout accepts for its touch events.
 */
public interface TouchHandler {
}
