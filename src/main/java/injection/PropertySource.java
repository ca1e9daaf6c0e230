package injection;

/**
 * Named string settings (base URLs, current locale ...). An instance bound in an
 * {@link InjectionContext} that implements this is consulted by its property resolver.
 */
public interface PropertySource {
    String getProperty(String name);
}
