/*
 * Single-method contract that hands out a String value on request.
 */
package app.sso;

public interface ValueProvider {

    public String getValue();

}
