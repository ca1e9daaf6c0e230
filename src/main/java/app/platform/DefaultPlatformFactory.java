/*
 * Empty abstract PlatformFactory subclass, resolved and registered by PlatformFactory's static
 * initializer.
 */
package app.platform;

public abstract class DefaultPlatformFactory extends PlatformFactory {}
