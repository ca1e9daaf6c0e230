package app.modules;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinitionKt;
import app.di.definition.KoinDefinition;

public abstract class ModuleExtensionsKt {
   /**
    * Adds clazz as a secondary type of this definition and maps clazz's index key to the same
    * factory, so the bean also resolves as clazz.
    */
   public static final KoinDefinition installModule(KoinDefinition $this$installModule, KClass clazz) {
      Intrinsics.checkNotNullParameter($this$installModule, "<this>");
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      // Appends to the existing secondary types, so classes added by earlier calls stay bound.
      $this$installModule.getFactory().getBeanDefinition().setSecondaryTypes(CollectionsKt.plus((Collection)$this$installModule.getFactory().getBeanDefinition().getSecondaryTypes(), clazz));
      $this$installModule.getModule().saveMapping(BeanDefinitionKt.indexKey(clazz, $this$installModule.getFactory().getBeanDefinition().getQualifier(), $this$installModule.getFactory().getBeanDefinition().getScopeQualifier()), $this$installModule.getFactory());
      return $this$installModule;
   }

   /**
    * Array form of installModule. Each class is added as a secondary type and mapped to the one
    * shared factory, and an empty array changes nothing.
    */
   public static final KoinDefinition installModules(KoinDefinition $this$installModules, KClass[] classes) {
      Intrinsics.checkNotNullParameter($this$installModules, "<this>");
      Intrinsics.checkNotNullParameter(classes, "classes");
      $this$installModules.getFactory().getBeanDefinition().setSecondaryTypes(CollectionsKt.plus((Collection)$this$installModules.getFactory().getBeanDefinition().getSecondaryTypes(), (Object[])classes));
      KClass[] array = classes;
      KoinDefinition definition = $this$installModules;
      int index = 0;
      int length = classes.length;

      while(index < length) {
         KClass cls = array[index];
         // The key reuses the definition's qualifier and scope qualifier, so a lookup by cls must
         // use the same qualifiers.
         definition.getModule().saveMapping(BeanDefinitionKt.indexKey(cls, definition.getFactory().getBeanDefinition().getQualifier(), definition.getFactory().getBeanDefinition().getScopeQualifier()), definition.getFactory());
         ++index;
      }

      return $this$installModules;
   }
}
