/*
 * Common interface for StringValue and QueryValue, each of which exposes one string value.
 */
package app.value;

public interface ValueHolder {
   public String getValue();
}
