/*
 * Extends an existing Koin definition so it can also be resolved by extra classes. Each class is
 * appended to the bean definition's secondary types, and the module saves a mapping from an index
 * key built from that class, the definition's qualifier and its scope qualifier to the same
 * factory, so every lookup shares one factory. Both functions return the definition for chaining.
 */
package app.modules;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinitionKt;
import app.di.definition.KoinDefinition;

public abstract class ModuleExtensionsKt {
   public static final KoinDefinition installModule(KoinDefinition definition, KClass clazz) {
      Intrinsics.checkNotNullParameter(definition, "<this>");
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      // plus builds a new list, so the secondary types are replaced with a copy that has clazz
      // appended; repeated calls append duplicates.
      definition.getFactory().getBeanDefinition().setSecondaryTypes(CollectionsKt.plus((Collection)definition.getFactory().getBeanDefinition().getSecondaryTypes(), clazz));
      // Reuses the definition's own qualifier and scope qualifier, so the extra class resolves
      // only under those.
      definition.getModule().saveMapping(BeanDefinitionKt.indexKey(clazz, definition.getFactory().getBeanDefinition().getQualifier(), definition.getFactory().getBeanDefinition().getScopeQualifier()), definition.getFactory());
      return definition;
   }

   public static final KoinDefinition installModules(KoinDefinition definition, KClass[] classes) {
      Intrinsics.checkNotNullParameter(definition, "<this>");
      Intrinsics.checkNotNullParameter(classes, "classes");
      // All classes are appended in one step; the loop then saves one mapping per class, and an
      // empty array changes nothing.
      definition.getFactory().getBeanDefinition().setSecondaryTypes(CollectionsKt.plus((Collection)definition.getFactory().getBeanDefinition().getSecondaryTypes(), (Object[])classes));
      int index = 0;
      int length = classes.length;

      while(index < length) {
         KClass cls = classes[index];
         definition.getModule().saveMapping(BeanDefinitionKt.indexKey(cls, definition.getFactory().getBeanDefinition().getQualifier(), definition.getFactory().getBeanDefinition().getScopeQualifier()), definition.getFactory());
         ++index;
      }

      return definition;
   }
}
