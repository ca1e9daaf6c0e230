/*
 * Holds the ticketing account number that getValue() exposes; outside the package it can be set
 * only through the builder, since the constructor is package-private.
 */
package app.sso;

/**
 * Body that links the club account to a ticketing account number.
 */
public class ExternalRefNumberRequestBody implements ValueProvider {

    String externalRefNumber; /* NonNull */

    ExternalRefNumberRequestBody() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getValue() {
        return externalRefNumber;
    }

    public static class Builder {

        /**
         * build() returns this same instance every time, so setting the number after build changes
         * bodies already handed out.
         */
        private final ExternalRefNumberRequestBody body = new ExternalRefNumberRequestBody();

        public Builder externalRefNumber(String arg) {
            body.externalRefNumber = arg;
            return this;
        }

        public ExternalRefNumberRequestBody build() {
            return body;
        }
    }

}
