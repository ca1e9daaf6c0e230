/*
 * Creates a Koin application, lets an optional declaration configure it, then creates its eager
 * instances and returns it.
 */
package app.modules;

import kotlin.jvm.functions.Function1;
import org.koin.core.KoinApplication;

public abstract class ModuleDeclarationKt {
   public static final KoinApplication buildModule(Function1 moduleDeclaration) {
      KoinApplication moduleBuilder = KoinApplication.Companion.init();
      if (moduleDeclaration != null) {
         moduleDeclaration.invoke(moduleBuilder);
      }

      // Runs after the declaration, so eager definitions it registered are instantiated here.
      moduleBuilder.createEagerInstances();
      return moduleBuilder;
   }
}
