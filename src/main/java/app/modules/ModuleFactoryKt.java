/*
 * Creates a Koin module, passing isRoot to its constructor, runs the declaration on it to register
 * definitions, and returns it.
 */
package app.modules;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;

public abstract class ModuleFactoryKt {
   public static final Module createModule(boolean isRoot, Function1 moduleDeclaration) {
      // A null declaration throws here, before any module is created.
      Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
      Module moduleDefinition = new Module(isRoot);
      moduleDeclaration.invoke(moduleDefinition);
      return moduleDefinition;
   }
}
