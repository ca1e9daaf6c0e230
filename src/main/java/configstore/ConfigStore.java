package configstore;

/**
 * App-wide configuration values, bound in the app scope by AppInjection.
 */
public interface ConfigStore {
}
