package time;

/**
 * The calendar factory that the configuration installs in FactoryHolder.
 */
public interface InstantSource {
}
