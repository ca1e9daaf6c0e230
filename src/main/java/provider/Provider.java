package provider;

/**
 * The provider that the daily-quiz Koin graph registers as a singleton (KoinBootstrap's client
 * module); Providers.DEFAULT is the one it registers.
 */
public interface Provider {
}
