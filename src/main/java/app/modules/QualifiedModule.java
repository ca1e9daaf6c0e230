/*
 * Immutable pair of a Koin scope qualifier and a module, both required at construction.
 */
package app.modules;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

public final class QualifiedModule {
   private final Qualifier scopeQualifier;
   private final Module module;

   public QualifiedModule(Qualifier scopeQualifier, Module module) {
      // Both checks throw on null before any field is set, so neither getter ever returns null.
      Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
      Intrinsics.checkNotNullParameter(module, "module");
      this.scopeQualifier = scopeQualifier;
      this.module = module;
   }

   public final Module getModule() {
      return this.module;
   }

   public final Qualifier getScopeQualifier() {
      return this.scopeQualifier;
   }
}
