package app.diagnostics;

import app.util.Preconditions;

public class CallStackImpl implements CallStack {

    /**
     * Every construction installs a new trimmer through Preconditions.setExceptionTransformer, so
     * this side effect does not belong to one instance.
     */
    public CallStackImpl() {
        Preconditions.setExceptionTransformer(new ValidationFrameTrimmer());
    }

    @Override
    public CallStackElement[] getCallStack() {
        // The exception is created only to read the current frames and is never thrown.
        StackTraceElement[] callStack = new RuntimeException("").getStackTrace();
        // The JVM may return an empty trace, and this guard keeps the array size of length - 1
        // from going negative.
        if (callStack.length == 0) {
            return new CallStackElement[0];
        }

        // Frame 0 is this method itself and is left out
        final CallStackElement[] transformedElements = new CallStackElement[callStack.length - 1];
        for (int i = 1; i < callStack.length; i++) {
            // The output index lags by one, so frame 3 lands at index 2.
            transformedElements[i - 1] = new CallStackElement(callStack[i].toString(), callStack[i].getClassName());
        }

        return transformedElements;
    }

    /**
     * Drops the leading Validate frames so the trace starts at the caller. It changes and returns
     * the same exception.
     */
    private static class ValidationFrameTrimmer implements Preconditions.ExceptionTransformer {
        @Override
        public RuntimeException transform(RuntimeException e) {
            final StackTraceElement[] stackTrace = e.getStackTrace();
            int i = 0;

            // Skip Validate related frames
            while (i < stackTrace.length && stackTrace[i].getClassName().startsWith("com.dralanor.scratch.core.Validate")) {
                i++;
            }

            if (i == stackTrace.length) {
                // No frame is left after the Validate frames; keep the stack trace unchanged.
                return e;
            }

            // Shift the frames by the amount of frames we need to ignore
            StackTraceElement[] newStackTrace = new StackTraceElement[stackTrace.length - i];
            // With 5 frames where the first 2 are Validate frames, frames 2 to 4 are copied into a
            // 3-element array.
            System.arraycopy(stackTrace, i, newStackTrace, 0, newStackTrace.length);
            e.setStackTrace(newStackTrace);

            return e;
        }
    }
}
