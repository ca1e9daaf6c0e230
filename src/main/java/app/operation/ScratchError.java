/*
 * Immutable error value holding a domain, a numeric code, a message and read-only user data,
 * compared field by field.
 */
package app.operation;

import java.util.Collections;
import java.util.Map;

public class ScratchError implements ErrorInfo {
    private final String domain;
    private final int code;
    private final String message;
    private final Map<Object, Object> userData;

    public ScratchError(String domain, int code, String message, Map<Object, Object> userData) {
        this.domain = domain;
        this.code = code;
        this.message = message;
        // A null map becomes an empty one; the wrapper blocks writes through getUserData(), but
        // the caller's map is wrapped rather than copied, so later changes to it still show
        // through.
        this.userData = Collections.unmodifiableMap(userData == null? Collections.emptyMap() : userData);
    }

    public ScratchError(int code, String message) {
        // Uses an empty domain and no user data.
        this("", code, message, null);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Map<Object, Object> getUserData() {
        return userData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass such as TimeoutError never equals a plain
        // ScratchError with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ScratchError that = (ScratchError) o;

        if (code != that.code) {
            return false;
        }
        if (domain != null ? !domain.equals(that.domain) : that.domain != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (userData != null ? !userData.equals(that.userData) : that.userData != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals() with the usual 31 multiplier, so equal errors
        // hash alike.
        int result = domain != null ? domain.hashCode() : 0;
        result = 31 * result + code;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (userData != null ? userData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SCRATCHError{" +
                "domain='" + domain + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", userData=" + userData +
                '}';
    }
}
