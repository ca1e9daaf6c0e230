/*
 * Lists three ways an instance can be provided: singleton, factory and scoped.
 */
package app.di.definition;

public enum InstanceKind {
    Singleton,
    Factory,
    Scoped
}
