/*
 * Two login kinds, EMAIL and PASSWORD, which LoginTypeMapper maps to validators.
 */
package app.login;

public enum LoginType {
    EMAIL,
    PASSWORD;
}
