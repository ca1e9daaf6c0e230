/*
 * Request body for a password reset carrying an email and a locale, exposed through
 * LocalizedRequest as getToken and locale. newBuilder returns a Builder that fills one body
 * created with it and hands that same instance back from build without checks. validate is the
 * separate step that rejects missing fields. Equality and hashing use the interface accessors, so
 * they follow whatever getToken and locale return.
 */
package app.sso;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class PasswordResetRequestBody implements LocalizedRequest {

    String email; /* NonNull */
    String locale; /* NonNull */

    PasswordResetRequestBody() {
        super();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getToken() {
        // The token reported to LocalizedRequest callers is the email field.
        return email; /* NonNull */
    }

    public PasswordResetRequestBody build() {
        return this;
    }

    public void setEmail(String arg) {
        this.email = arg; /* NonNull */
    }

    public void setLocale(String arg) {
        this.locale = arg; /* NonNull */
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LocalizedRequest that = (LocalizedRequest) object;
        // Null-aware comparison: two null emails count as equal, but a null and a non-null do not.
        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
            return false;
        }
        if (locale() != null ? !locale().equals(that.locale()) : that.locale() != null) {
            return false;
        }
        return true;
    }

    public LocalizedRequest validate() {
        // Collects every missing field before throwing, so when both are null the message is Null
        // nonnull fields: email, locale.
        final List<String> errors = new ArrayList<>();
        if (getToken() == null) {
            errors.add("email");
        }
        if (locale() == null) {
            errors.add("locale");
        }
        if (!errors.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(errors, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts at 0 and counts null as 0, so an email hash h and a locale hash k give 31*h + k.
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        result = 31 * result + (locale() != null ? locale().hashCode() : 0);
        return result;
    }

    @Override
    public String locale() { return locale; }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SSOAX2ResetPasswordRequestBody{");
        sb.append("email=").append(email);
        sb.append(", locale=").append(locale);
        sb.append('}');
        return sb.toString();
    }

    public static class Builder {

        /**
         * Created with the builder, so each build call returns this same object, and later setter
         * calls still change it.
         */
        private final PasswordResetRequestBody body = new PasswordResetRequestBody();

        public PasswordResetRequestBody build() {
            return body.build();
        }

        public Builder setEmail(String arg) {
            body.setEmail(arg);
            return this;
        }

        public Builder setLocale(String arg) {
            body.setLocale(arg);
            return this;
        }

    }

}
