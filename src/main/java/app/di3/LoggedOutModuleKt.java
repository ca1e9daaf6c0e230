/*
 * Registers, in a Koin module, a single AuthStore singleton built from the "notAuthenticated"
 * ApolloClient and a disk cache path, reachable also as AuthRepository. The logged-in module's
 * NetworkGatewayImpl resolves AuthStore from the scope, so this module must be loaded whenever
 * that gateway is requested. loggedOutModule returns the one Module built when the class
 * initializes.
 */
package app.di3;

import app.auth.AuthRepository;
import app.auth.AuthStore;
import app.auth.ModuleDsl;
import com.apollographql.apollo3.ApolloClient;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;

public abstract class LoggedOutModuleKt {
  private static final Module module = ModuleDSLKt.module(false, (Module moduleDefinition) -> {
    // Built once on first lookup and cached, so AuthStore and AuthRepository lookups share one
    // instance.
    SingleInstanceFactory<AuthStore> registrationDefinition = new SingleInstanceFactory<AuthStore>(
        new BeanDefinition<AuthStore>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(AuthStore.class),
            null,
            (Scope scope, ParametersHolder it) -> {
              // Needs an ApolloClient qualified "notAuthenticated" and a String qualified
              // "diskCachePath". If either is not registered, resolution fails when the singleton
              // is first created.
              ApolloClient notAuthenticatedStorage = (ApolloClient) scope.get(Reflection.getOrCreateKotlinClass(ApolloClient.class), new StringQualifier("notAuthenticated"), null);
              // The cast assumes the definition qualified "diskCachePath" yields a String.
              String diskCachePath = (String) scope.get(Reflection.getOrCreateKotlinClass(String.class), new StringQualifier("diskCachePath"), null);
              return new AuthStore(notAuthenticatedStorage, diskCachePath);
            },
            Kind.Singleton,
            CollectionsKt.emptyList()
        )
    );

    // Registers AuthStore as the primary key before the binding adds AuthRepository as a second
    // key for the same factory.
    moduleDefinition.indexPrimaryType(registrationDefinition);
    // Singletons are created eagerly when the module is marked to start with the application
    if (moduleDefinition.get_createdAtStart()) {
      moduleDefinition.prepareForCreationAtStart(registrationDefinition);
    }
    DefinitionBindingKt.bind(new KoinDefinition<AuthStore>(moduleDefinition, registrationDefinition), Reflection.getOrCreateKotlinClass(AuthRepository.class));
    // Returns Unit because the lambda stands for a Kotlin function returning Unit.
    return Unit.INSTANCE;
  });

  public static final Module loggedOutModule(ModuleDsl moduleDsl) {
    return module;
  }
}
