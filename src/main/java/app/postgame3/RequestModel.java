/*
 * Mutable request body holding a single responses reference, with value equality over it and a
 * small chained builder. Callers can create one with builder().withResponses(...).build(), or
 * RequestMapper.fromJson fills it through the setter. In both paths complete() returns the same
 * object.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestModel implements PostGameRequest {
    /**
     * May be null: the builder accepts a null responses value, and RequestMapper.fromJson can pass
     * null.
     */
    PostGameResponses responses;

    @Override
    public PostGameResponses getResponses() {
        return this.responses;
    }

    public void setResponses(final PostGameResponses nResponses) {
        this.responses = nResponses;
    }

    public RequestModel complete() {
        return this;
    }

    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final PostGameRequest that = (PostGameRequest) obj;
        if (this.getResponses() != null ? !this.getResponses().equals(that.getResponses()) : that.getResponses() != null)
            return false;
        return true;
    }

    /**
     * Uses just the responses hash, or 0 when it is null, so every request without responses
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return (this.getResponses() != null ? this.getResponses().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PostGameRequestBody{responses=" + this.responses + "}";
    }

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    /**
     * Wraps one RequestModel created in the constructor. build returns that same object each time,
     * so calling withResponses after build still changes the instance already returned.
     */
    public static class RequestBuilder {
        @NonNull
        private final RequestModel request;

        public RequestBuilder() {
            this.request = new RequestModel();
        }

        @NonNull
        public RequestBuilder withResponses(@Nullable final PostGameResponses responses) {
            this.request.setResponses(responses);
            return this;
        }

        @NonNull
        public RequestModel build() {
            return this.request.complete();
        }
    }
}
