/*
 * Mutable reset reply holding a nullable status and token, filled through setters by the response
 * converter; build only returns this. Equality requires the same concrete class and compares
 * status and token, with null equal to null. hashCode combines the two in that order.
 */
package app.sso;

public class PasswordResetResponseBody implements PasswordResetResponse {

    SsoStatus status; /* Nullable */
    String token; /* Nullable */

    @Override
    public SsoStatus getStatus() {
        return status; /* Nullable */
    }

    @Override
    public String getToken() {
        return token; /* Nullable */
    }

    public PasswordResetResponseBody build() {
        return this;
    }

    public void setStatus(SsoStatus arg) {
        this.status = arg; /* Nullable */
    }

    public void setToken(String arg) {
        this.token = arg; /* Nullable */
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PasswordResetResponse that = (PasswordResetResponse) object;
        // Delegates to the status object's equals, which for SsoStatusBody compares code, message
        // and version.
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null status adds 0, so a null status with token hash h gives h.
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SSOAX2ResetPasswordResponse{");
        sb.append("status=").append(status);
        sb.append(", token=").append(token);
        sb.append('}');
        return sb.toString();
    }

}
