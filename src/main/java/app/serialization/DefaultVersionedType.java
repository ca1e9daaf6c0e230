/*
 * Provides a Jackson annotation introspector base whose version defaults to unknown. It also
 * provides a shared instance that reports the databind package version.
 */
package app.serialization;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.cfg.PackageVersion;

public abstract class DefaultVersionedType extends AnnotationIntrospector {
    private static final long serialVersionUID = 1;
    /**
     * Shared anonymous subclass whose only override reports the databind package version in place
     * of the unknown default.
     */
    public static final DefaultVersionedType instance = new DefaultVersionedType() {
        private static final long serialVersionUID = 1;

        @Override
        public Version version() {
            return PackageVersion.VERSION;
        }
    };

    @Override
    public Version version() {
        return Version.unknownVersion();
    }
}
