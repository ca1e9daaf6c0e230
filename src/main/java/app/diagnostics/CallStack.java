/*
 * Abstraction for capturing the current call stack as Serializable elements, each holding one
 * frame's printed form and its class name.
 */
package app.diagnostics;

import java.io.Serializable;

public interface CallStack extends Serializable {

    CallStackElement[] getCallStack();

    /**
     * Two elements are equal only when both the line string and the class name are equal, and
     * hashCode combines the same two fields as 31 * lineHash + classHash, so equal elements hash
     * alike.
     */
    class CallStackElement implements Serializable {
        private final String lineString;
        private final String className;

        /**
         * Package-private, so elements are created only by code in this package.
         */
        CallStackElement(String lineString, String className) {
            this.lineString = lineString;
            this.className = className;
        }

        public String getClassName() {
            return className;
        }

        public String getLineString() {
            return lineString;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (o == null || getClass() != o.getClass()) { return false; }

            CallStackElement that = (CallStackElement) o;

            if (!lineString.equals(that.lineString)) { return false; }
            return className.equals(that.className);
        }

        @Override
        public int hashCode() {
            int result = lineString.hashCode();
            result = 31 * result + className.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // toString labels the element Entry, e.g. Entry{lineString='a.B.c(B.java:5)',
            // className='a.B'}.
            return "Entry{" +
                    "lineString='" + lineString + '\'' +
                    ", className='" + className + '\'' +
                    '}';
        }
    }
}
