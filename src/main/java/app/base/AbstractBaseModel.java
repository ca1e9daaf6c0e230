/*
 * Empty abstract base type with no fields, members or behaviour.
 */
package app.base;

abstract public class AbstractBaseModel {
}
