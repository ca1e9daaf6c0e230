/*
 * Mutable validation error made of a code, a field, a message, a template and an options list,
 * which can copy itself. copyFrom rebuilds the options list and wraps each entry in a new
 * ValidationOption. setOptions and getOptions pass the list reference through without copying it.
 * equals and hashCode cover all five fields, and Builder only creates and holds an instance.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class ValidationMessageImpl implements ValidationError {
    String code;

    String field;

    String message;

    /**
     * A new list is made only by copyFrom; setOptions stores the caller's list, and getOptions
     * hands it out as is, so changes made through either reference show here.
     */
    List<KeyValue> options;

    String template;

    /**
     * Runs the empty constructor and then copyFrom; a null source throws NullPointerException.
     */
    public ValidationMessageImpl(ValidationError source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Untyped entry point; a source that is not a ValidationError throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((ValidationError) source);
    }

    public Object newCopy() {
        return newCopyImpl();
    }

    public static Builder builder(ValidationError source) {
        return new Builder(source);
    }

    public void copyFrom(ValidationError source) {
        code = source.getCode();
        field = source.getField();
        message = source.getMessage();
        // The strings are immutable and are assigned as is; only the options list needs a new
        // container.
        options = copyOptions(source.getOptions());
        template = source.getTemplate();
    }

    public ValidationMessageImpl newCopyImpl() {
        return new ValidationMessageImpl(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    ValidationMessageImpl() {
    }

    /**
     * Builds a new ArrayList with the same length and order, wrapping each non-null item in a new
     * ValidationOption, keeping null items as null, and returning null for a null list. For
     * example, [a, null] becomes [ValidationOption(a), null]. The cast is unchecked, so an element
     * that is not a KeyValue throws ClassCastException while the loop runs.
     */
    private List copyOptions(List original) {
        if (original == null) {
            return null;
        }
        List copy = new ArrayList();
        for (KeyValue item : (List<KeyValue>) original) {
            copy.add(item == null ? null : new ValidationOption(item));
        }
        return copy;
    }

    /**
     * There is nothing to default, so it returns this unchanged.
     */
    public ValidationMessageImpl applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        } else if (thatObject == null || getClass() != thatObject.getClass()) {
            return false;
        }
        ValidationError that = (ValidationError) thatObject;
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        if (getField() != null ? !getField().equals(that.getField()) : that.getField() != null) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        // List.equals compares elements pairwise in order, so the same options in a different
        // order make the two objects unequal.
        if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
            return false;
        }
        if (getTemplate() != null ? !getTemplate().equals(that.getTemplate()) : that.getTemplate() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getField() {
        return field;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List<KeyValue> getOptions() {
        return options;
    }

    @Override
    public String getTemplate() {
        return template;
    }

    @Override
    public int hashCode() {
        int result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + (getField() != null ? getField().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        // The list's hash depends on every element's hashCode, so mutating the shared list changes
        // this object's hash.
        result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
        result = 31 * result + (getTemplate() != null ? getTemplate().hashCode() : 0);
        return result;
    }

    public void setCode(String value) {
        code = value;
    }

    public void setField(String value) {
        field = value;
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setOptions(List<KeyValue> value) {
        // Stores the reference without copying it, unlike copyFrom.
        options = value;
    }

    public void setTemplate(String value) {
        template = value;
    }

    @Override
    public String toString() {
        return "GraphValidationMessage{" + "code=" + code + ", field=" + field + ", message=" + message + ", options=" + options + ", template=" + template + '}';
    }

    /**
     * The Builder's instance is fixed when the Builder is constructed.
     */
    public static class Builder {
        private final ValidationMessageImpl instance;

        public Builder() {
            instance = new ValidationMessageImpl();
        }

        public Builder(final ValidationError source) {
            instance = new ValidationMessageImpl(source);
        }

    }

}
