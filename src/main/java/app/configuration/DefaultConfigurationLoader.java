/*
 * Installs the DefaultConfigurator class into ScratchConfiguration by reflection, for when nothing
 * configured it first; instantiation or access failures become a RuntimeException that keeps the
 * original as its cause.
 */
package app.configuration;

import defaults.DefaultConfigurator;

public abstract class DefaultConfigurationLoader {
    public static void configureWithDefaults() {
        try {
            ScratchConfiguration.configure((ScratchConfiguration.Configurator) DefaultConfigurator.class.newInstance());
        } catch (ReflectiveOperationException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to create default configurator for tests. Please call SCRATCHConfiguration.configure() before using SCRATCHConfiguration.");
            throw new RuntimeException(sb.toString(), e);
        }
    }
}
