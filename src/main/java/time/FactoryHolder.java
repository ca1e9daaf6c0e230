package time;

public class FactoryHolder {
    private static FactoryHolder instance;
    private final InstantSource factory;

    public FactoryHolder(InstantSource instantSource) {
        this.factory = instantSource;
    }

    /**
     * Builds a holder and stores it as the static instance, replacing any earlier one.
     */
    public static FactoryHolder create(InstantSource instantSource) {
        FactoryHolder holder = new FactoryHolder(instantSource);
        instance = holder;
        return holder;
    }
}
