package provider;

/** The providers that the Koin graph can register. */
public final class Providers {
    public static final Provider DEFAULT = new Provider() {
    };

    private Providers() {
    }
}
