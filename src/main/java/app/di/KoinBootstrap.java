/*
 * Starts Koin's global context and loads four modules into it: two from elsewhere, and two built
 * here from a host-supplied BootstrapCommon. Every definition built here is a root-scope singleton
 * whose factory closes over that BootstrapCommon. Its getters therefore run only when a bean is
 * first requested, and that result is reused. The client module builds two GraphQL clients from
 * one shared builder recipe, one of them with an extra auth interceptor. The config module
 * republishes the host's SessionProvider, SessionSource and EventHandler. createKoinConfig must
 * run before resolveDependency, which reads from the started global context.
 */
package app.di;

import com.apollographql.apollo3.ApolloClient;
import app.core2.EventHandler;
import app.core2.SessionProvider;
import app.core2.SessionSource;
import app.di3.LoggedInModuleKt;
import app.di3.LoggedOutModuleKt;
import app.loggedout.LoggedOutModuleConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import provider.Provider;
import provider.Providers;
import quiz.di.DailyQuizFactory;

public final class KoinBootstrap implements KoinComponent {
    /**
     * Single shared instance; the factories below reach back through it to call newClientBuilder.
     */
    public static final KoinBootstrap INSTANCE = new KoinBootstrap();

    private KoinBootstrap() {
    }

    /**
     * The configuration lambda runs inside startKoin, before it returns. Koin's startKoin throws
     * if a global context is already running, so a second call without stopping Koin first fails.
     */
    public final KoinApplication createKoinConfig(final BootstrapCommon bootstrapCommon) {
        return DefaultContextExtKt.startKoin(configuration -> {
            KoinBootstrap.INSTANCE.configureKoin(configuration, bootstrapCommon);
            return Unit.INSTANCE;
        });
    }

    /**
     * For the two modules built in this class, definitions are only indexed here, so no
     * BootstrapCommon getter runs during configuration.
     */
    private void configureKoin(final KoinApplication configuration,
                               final BootstrapCommon bootstrapCommon) {
        configuration.modules(
                LoggedInModuleKt.loggedInModule(),
                createClientModule(bootstrapCommon),
                createConfigModule(bootstrapCommon),
                LoggedOutModuleKt.loggedOutModule(new LoggedOutModuleConfig())
        );
    }

    /**
     * Each of the four definitions follows the same steps. A factory lambda goes into a
     * BeanDefinition keyed by type, qualifier and root scope. That goes into a
     * SingleInstanceFactory, which keeps the first instance it builds, and is then indexed in the
     * module under that key.
     */
    private Module createClientModule(final BootstrapCommon bootstrapCommon) {
        return ModuleDSLKt.module(false, new Function1<Module, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Module module) {
                Function2<Scope, ParametersHolder, Provider> providerFactory = new Function2<Scope, ParametersHolder, Provider>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final Provider invoke(Scope single, ParametersHolder it) {
                        // Scope and parameters are ignored; every lookup of the unqualified
                        // Provider gets Providers.DEFAULT.
                        return Providers.DEFAULT;
                    }
                };
                ScopeRegistry.Companion qualifiers = ScopeRegistry.Companion;
                Kind instanceKind = Kind.Singleton;
                // A null qualifier makes this the type's unqualified binding; the empty list binds
                // no secondary types, so only Provider itself resolves it.
                BeanDefinition<Provider> definition = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Provider.class), null, providerFactory, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<Provider> singleton = new SingleInstanceFactory<>(definition);
                module.indexPrimaryType(singleton);
                // The module was created with createdAtStart false, so this test fails and the
                // instance is built on first lookup rather than at startup.
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton);
                }
                new KoinDefinition<>(module, singleton);
                // ApolloClient is registered twice under different qualifiers, so callers must
                // name "authenticated" or "notAuthenticated". An unqualified lookup matches
                // neither.
                Function2<Scope, ParametersHolder, ApolloClient> authenticatedClient = new Function2<Scope, ParametersHolder, ApolloClient>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final ApolloClient invoke(Scope single, ParametersHolder it) {
                        // Starts from the same builder as the other client, so AuthInterceptor is
                        // added after the language interceptor. It gets the SessionProvider
                        // straight from BootstrapCommon, not from Koin.
                        return KoinBootstrap.INSTANCE.newClientBuilder(bootstrapCommon)
                                .addHttpInterceptor(new AuthInterceptor(bootstrapCommon.getConfig()))
                                .build();
                    }
                };
                BeanDefinition<ApolloClient> definition2 = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApolloClient.class), new StringQualifier("authenticated"), authenticatedClient, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<ApolloClient> singleton2 = new SingleInstanceFactory<>(definition2);
                module.indexPrimaryType(singleton2);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton2);
                }
                new KoinDefinition<>(module, singleton2);
                Function2<Scope, ParametersHolder, ApolloClient> anonymousClient = new Function2<Scope, ParametersHolder, ApolloClient>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final ApolloClient invoke(Scope single, ParametersHolder it) {
                        // Same URL and language interceptor, without AuthInterceptor; each call
                        // makes a fresh builder, so the two clients share no interceptor list.
                        return KoinBootstrap.INSTANCE.newClientBuilder(bootstrapCommon).build();
                    }
                };
                BeanDefinition<ApolloClient> definition3 = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApolloClient.class), new StringQualifier("notAuthenticated"), anonymousClient, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<ApolloClient> singleton3 = new SingleInstanceFactory<>(definition3);
                module.indexPrimaryType(singleton3);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton3);
                }
                new KoinDefinition<>(module, singleton3);
                // The qualifier keeps this String apart from unqualified String bindings;
                // consumers must ask for "diskCachePath".
                StringQualifier diskCachePathQualifier = new StringQualifier("diskCachePath");
                Function2<Scope, ParametersHolder, String> diskCachePathProvider = new Function2<Scope, ParametersHolder, String>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final String invoke(Scope single, ParametersHolder it) {
                        // Read once, on first lookup, then kept by the singleton factory, so a
                        // later change in what getCachePath returns isn't seen.
                        return bootstrapCommon.getCachePath();
                    }
                };
                BeanDefinition<String> definition4 = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(String.class), diskCachePathQualifier, diskCachePathProvider, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<String> singleton4 = new SingleInstanceFactory<>(definition4);
                module.indexPrimaryType(singleton4);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton4);
                }
                new KoinDefinition<>(module, singleton4);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The URL is the base URL with "/graphql" appended and no separator handling: "/api" gives
     * "/api/graphql", and a base ending in "/" gives a double slash.
     */
    private ApolloClient.Builder newClientBuilder(final BootstrapCommon bootstrapCommon) {
        return new ApolloClient.Builder()
                .serverUrl(bootstrapCommon.getSettings().getBaseUrl() + "/graphql")
                .addHttpInterceptor(new LanguageInterceptor(bootstrapCommon.getCache()));
    }

    /**
     * Also created with createdAtStart false. Each of the three unqualified singletons just
     * returns the matching BootstrapCommon getter's result, cached on first lookup.
     */
    private Module createConfigModule(final BootstrapCommon bootstrapCommon) {
        return ModuleDSLKt.module(false, new Function1<Module, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Module module) {
                Function2<Scope, ParametersHolder, SessionProvider> authProvider = new Function2<Scope, ParametersHolder, SessionProvider>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final SessionProvider invoke(Scope single, ParametersHolder it) {
                        return bootstrapCommon.getConfig();
                    }
                };
                ScopeRegistry.Companion qualifiers = ScopeRegistry.Companion;
                Kind instanceKind = Kind.Singleton;
                BeanDefinition<SessionProvider> definition = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionProvider.class), null, authProvider, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<SessionProvider> singleton = new SingleInstanceFactory<>(definition);
                module.indexPrimaryType(singleton);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton);
                }
                new KoinDefinition<>(module, singleton);
                Function2<Scope, ParametersHolder, SessionSource> sessionSource = new Function2<Scope, ParametersHolder, SessionSource>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final SessionSource invoke(Scope single, ParametersHolder it) {
                        return bootstrapCommon.getCache();
                    }
                };
                BeanDefinition<SessionSource> definition2 = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionSource.class), null, sessionSource, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<SessionSource> singleton2 = new SingleInstanceFactory<>(definition2);
                module.indexPrimaryType(singleton2);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton2);
                }
                new KoinDefinition<>(module, singleton2);
                Function2<Scope, ParametersHolder, EventHandler> eventHandler = new Function2<Scope, ParametersHolder, EventHandler>() {
                    @Override // kotlin.jvm.functions.Function2
                    public final EventHandler invoke(Scope single, ParametersHolder it) {
                        return bootstrapCommon.getAuth();
                    }
                };
                BeanDefinition<EventHandler> definition3 = new BeanDefinition<>(qualifiers.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventHandler.class), null, eventHandler, instanceKind, CollectionsKt.emptyList());
                SingleInstanceFactory<EventHandler> singleton3 = new SingleInstanceFactory<>(definition3);
                module.indexPrimaryType(singleton3);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleton3);
                }
                new KoinDefinition<>(module, singleton3);
                return Unit.INSTANCE;
            }
        });
    }

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    public final DailyQuizFactory resolveDependency() {
        // This class implements only KoinComponent, so the test is false and lookup goes to the
        // root scope. With no qualifier, an unqualified DailyQuizFactory binding is required, and
        // Koin throws if none is registered.
        return (DailyQuizFactory) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(DailyQuizFactory.class), null, null);
    }

    @Override // org.koin.core.component.KoinComponent
    public Koin getKoin() {
        // Koin's default implementation returns the global context's Koin, which throws until
        // startKoin has run.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
