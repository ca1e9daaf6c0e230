/*
 * Mutable key/value pair of strings that implements KeyValue, with copy construction, exact-class
 * equality over both fields, and setters. Every copy goes through copyFrom.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class ValidationOption implements KeyValue {
    String key;
    String value;

    public ValidationOption(KeyValue value) {
        this();
        copyFrom(value);
    }

    public static class Builder {
        private final ValidationOption instance;

        public Builder() {
            instance = new ValidationOption();
        }

        public Builder(KeyValue value) {
            instance = new ValidationOption(value);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(KeyValue value) {
        return new Builder(value);
    }

    /**
     * The parameter value shadows the field value: this.value is the field, and value.getValue()
     * reads the source. A null source throws NullPointerException.
     */
    public void copyFrom(KeyValue value) {
        this.key = value.getKey();
        this.value = value.getValue();
    }

    public ValidationOption newCopy() {
        return new ValidationOption(this);
    }

    /**
     * Leaves key and value null; the annotation silences the static-analysis warning about that.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    ValidationOption() {
    }

    public ValidationOption applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class, so another KeyValue with an equal key and value is not
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        final KeyValue that = (KeyValue) o;
        if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) return false;
        return !(getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Key "a" (97) and value "b" (98) give 31 * 97 + 98 = 3105; with both fields null the hash
        // is 0.
        int result = getKey() != null ? getKey().hashCode() : 0;
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "GraphValidationOption{" +
            "key=" + key +
            ", value=" + value +
            "}";
    }
}
