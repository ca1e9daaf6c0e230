/*
 * Mutable status record with a nullable code, message and version, filled through setters by
 * SsoStatusConverter; build returns the same instance. Equality needs the same concrete class and
 * matches all three fields, with null equal to null. hashCode folds the fields in the order code,
 * message, version, so equal records hash alike.
 */
package app.sso;

public class SsoStatusBody implements SsoStatus {

    String code; /* Nullable */
    String message; /* Nullable */
    String version; /* Nullable */

    @Override
    public String getCode() {
        return code; /* Nullable */
    }

    public SsoStatusBody build() {
        return this;
    }

    public void setCode(String arg) {
        this.code = arg; /* Nullable */
    }

    public void setMessage(String arg) {
        this.message = arg; /* Nullable */
    }

    public void setVersion(String arg) {
        this.version = arg; /* Nullable */
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // The cast is to the interface, so the comparison goes through getCode, message and
        // version.
        SsoStatus that = (SsoStatus) object;
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        if (message() != null ? !message().equals(that.message()) : that.message() != null) {
            return false;
        }
        if (version() != null ? !version().equals(that.version()) : that.version() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Seeded at 0 with nulls counted as 0, so an all-null status hashes to 0, and a code hash
        // c alone gives 31*31*c.
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        result = 31 * result + (message() != null ? message().hashCode() : 0);
        result = 31 * result + (version() != null ? version().hashCode() : 0);
        return result;
    }

    @Override
    public String message() { return message; }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SSOAX2Status{");
        sb.append("code=").append(code);
        sb.append(", message=").append(message);
        sb.append(", version=").append(version);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String version() { return version; }

}
