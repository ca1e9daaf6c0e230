/*
 * Registers, in a Koin module, the objects a signed-in session uses. These are a network gateway
 * built on the "authenticated" ApolloClient, two quiz factories kept as singletons, and daily-quiz
 * presenters, view models and pool-dialog state that are built anew on each request. The lambda
 * below runs once, when the class initializes, and loggedInModule returns that same Module. Each
 * definition is indexed under its own class and then bound to extra types, so lookups by
 * NetworkGateway, QuizDataSource, BasePresenter2, PoolDialogState, BaseElement or the view-model
 * types reach these classes. Dependencies such as AuthStore, SessionSource, CoroutineScope, the
 * navigation data and the Actions types are resolved from the scope at build time, so a module
 * loaded alongside this one must register them.
 */
package app.di3;

import app.auth.AuthStore;
import presenter.BasePresenter2;
import appcore.DiComponent;
import app.core2.EventHandler;
import app.core2.SessionSource;
import i18n.I18n;
import app.network.NetworkGateway;
import app.network.NetworkGatewayImpl;
import app.quiz.QuizDataSource;
import app.quiz.ScreenTracker;
import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;
import app.quiz.pooldialog.PoolDialogPresenter;
import app.quiz.pooldialog.PoolDialogState;
import app.quiz.pooldialog.PoolDialogStateImpl;
import dailyquiz.DailyQuizNavigationData;
import dailyquiz.DailyQuizViewModel;
import dailyquiz.DailyQuizViewModel2;
import dailyquiz.DailyQuizViewModel4;
import dailyquiz.DailyQuizViewModelProvider;
import com.apollographql.apollo3.ApolloClient;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.component.KoinComponent;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleDSLKt;
import quiz.di.DailyQuizFactory;
import quiz.di.QuizSessionFactory;
import ui.element.BaseElement;

/**
 * Holds only static members: the module and its accessor.
 */
public abstract class LoggedInModuleKt {

  /**
   * The false argument is the module's createdAtStart flag, which the get_createdAtStart() checks
   * below read. Definitions are registered in the order written, but resolution happens later, so
   * one definition may depend on one declared after it.
   */
  private static final Module module = ModuleDSLKt.module(false, (Module moduleDefinition) -> {
    // A singleton factory builds NetworkGatewayImpl on the first request and caches it, so every
    // later lookup, by its class or by NetworkGateway, gets that same instance.
    var definition = new SingleInstanceFactory<NetworkGatewayImpl>(
        new BeanDefinition<NetworkGatewayImpl>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(NetworkGatewayImpl.class),
            null,
            (Scope scope, ParametersHolder it) -> {
              var authStore = (AuthStore) scope.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null);
              // Takes the client qualified "authenticated", which is separate from the
              // "notAuthenticated" client that AuthStore uses. If no client is registered under
              // this qualifier, the gateway fails to build on its first lookup.
              var storage = (ApolloClient) scope.get(Reflection.getOrCreateKotlinClass(ApolloClient.class), new StringQualifier("authenticated"), null);
              return new NetworkGatewayImpl(authStore, storage);
            },
            Kind.Singleton,
            CollectionsKt.emptyList()
        )
    );

    // Indexing under the primary type comes before the binding. The binding then adds a second
    // type key for the same factory, so both keys share one cached instance.
    moduleDefinition.indexPrimaryType(definition);
    // Singletons are created eagerly when the module is marked to start with the application
    if (moduleDefinition.get_createdAtStart()) {
      moduleDefinition.prepareForCreationAtStart(definition);
    }
    DefinitionBindingKt.bind(new KoinDefinition<NetworkGatewayImpl>(moduleDefinition, definition), Reflection.getOrCreateKotlinClass(NetworkGateway.class));

    // DailyQuizFactory needs nothing from the scope and is kept as one shared instance.
    var definition2 = new SingleInstanceFactory<DailyQuizFactory>(
      new BeanDefinition<DailyQuizFactory>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(DailyQuizFactory.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          return new DailyQuizFactory();
        },
        Kind.Singleton,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition2);
    if (moduleDefinition.get_createdAtStart()) {
      moduleDefinition.prepareForCreationAtStart(definition2);
    }
    // KoinComponent is bound here and again for QuizSessionFactory, so a lookup by KoinComponent alone
    // does not name a single definition.
    DefinitionBindingKt.binds(new KoinDefinition<DailyQuizFactory>(moduleDefinition, definition2), new KClass[]{Reflection.getOrCreateKotlinClass(DiComponent.class), Reflection.getOrCreateKotlinClass(KoinComponent.class)});

    // QuizSessionFactory is a singleton, so every DailyQuizViewModelProvider and
    // PoolDialogPresenter built below receives the same instance.
    var definition3 = new SingleInstanceFactory<QuizSessionFactory>(
      new BeanDefinition<QuizSessionFactory>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(QuizSessionFactory.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          return new QuizSessionFactory();
        },
        Kind.Singleton,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition3);
    if (moduleDefinition.get_createdAtStart()) {
      moduleDefinition.prepareForCreationAtStart(definition3);
    }
    DefinitionBindingKt.bind(new KoinDefinition<QuizSessionFactory>(moduleDefinition, definition3), Reflection.getOrCreateKotlinClass(KoinComponent.class));

    // A factory definition is not cached. Each lookup of ScreenTracker or QuizDataSource
    // constructs a new ScreenTracker.
    var definition4 = new FactoryInstanceFactory<ScreenTracker>(
      new BeanDefinition<ScreenTracker>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(ScreenTracker.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          // NetworkGateway resolves through the binding above to the cached NetworkGatewayImpl.
          // That in turn needs the AuthStore singleton from the logged-out module.
          return new ScreenTracker((SessionSource) scope.get(Reflection.getOrCreateKotlinClass(SessionSource.class), null, null), (NetworkGateway) scope.get(Reflection.getOrCreateKotlinClass(NetworkGateway.class), null, null));
        },
        Kind.Factory,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition4);
    // In this module, ScreenTracker is the only definition bound to QuizDataSource. So the
    // QuizDataSource handed to DailyQuizViewModel4 is a fresh ScreenTracker.
    DefinitionBindingKt.bind(new KoinDefinition<ScreenTracker>(moduleDefinition, definition4), Reflection.getOrCreateKotlinClass(QuizDataSource.class));

    // The quiz's translations read the app scope's strings.
    moduleDefinition.indexPrimaryType(new FactoryInstanceFactory<I18n>(new BeanDefinition<I18n>(ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(I18n.class), null,
        (Scope scope, ParametersHolder it) -> new I18n(app.resources.AppModule.getInstance().get(localization.LocalizedStringSource.class)),
        Kind.Factory, CollectionsKt.emptyList())));

    var definition5 = new FactoryInstanceFactory<DailyQuizViewModelProvider>(
      new BeanDefinition<DailyQuizViewModelProvider>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(DailyQuizViewModelProvider.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          // The provider is new on each lookup but shares the singleton QuizSessionFactory. It
          // gets a new I18n, because I18n is also a factory definition.
          return new DailyQuizViewModelProvider((QuizSessionFactory) scope.get(Reflection.getOrCreateKotlinClass(QuizSessionFactory.class), null, null), (DailyQuizNavigationData) scope.get(Reflection.getOrCreateKotlinClass(DailyQuizNavigationData.class), null, null), (I18n) scope.get(Reflection.getOrCreateKotlinClass(I18n.class), null, null));
        },
        Kind.Factory,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition5);
    // PoolDialogPresenter is bound to BasePresenter2 as well, so a lookup by BasePresenter2 alone
    // does not pick out one of the two. Callers should request the concrete class.
    DefinitionBindingKt.bind(new KoinDefinition<DailyQuizViewModelProvider>(moduleDefinition, definition5), Reflection.getOrCreateKotlinClass(BasePresenter2.class));

    var definition6 = new FactoryInstanceFactory<PoolDialogPresenter>(
      new BeanDefinition<PoolDialogPresenter>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(PoolDialogPresenter.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          // The presenter takes the same singleton QuizSessionFactory as the view-model provider,
          // plus the pool dialog's own navigation data.
          return new PoolDialogPresenter((QuizSessionFactory) scope.get(Reflection.getOrCreateKotlinClass(QuizSessionFactory.class), null, null), (DailyQuizPoolDialogNavigationData) scope.get(Reflection.getOrCreateKotlinClass(DailyQuizPoolDialogNavigationData.class), null, null));
        },
        Kind.Factory,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition6);
    DefinitionBindingKt.bind(new KoinDefinition<PoolDialogPresenter>(moduleDefinition, definition6), Reflection.getOrCreateKotlinClass(BasePresenter2.class));

    var definition7 = new FactoryInstanceFactory<PoolDialogStateImpl>(
      new BeanDefinition<PoolDialogStateImpl>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(PoolDialogStateImpl.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          // The four dependencies are resolved in constructor order. The actions object comes from
          // PoolDialogStateImpl's nested PoolDialogActions type, which must be registered by some
          // loaded module.
          return new PoolDialogStateImpl((I18n) scope.get(Reflection.getOrCreateKotlinClass(I18n.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (DailyQuizPoolDialogNavigationData) scope.get(Reflection.getOrCreateKotlinClass(DailyQuizPoolDialogNavigationData.class), null, null), (PoolDialogStateImpl.PoolDialogActions) scope.get(Reflection.getOrCreateKotlinClass(PoolDialogStateImpl.PoolDialogActions.class), null, null));
        },
        Kind.Factory,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition7);
    // Lets callers ask for the dialog state by its interface or as a BaseElement. Each of these
    // lookups builds a new PoolDialogStateImpl.
    DefinitionBindingKt.binds(new KoinDefinition<PoolDialogStateImpl>(moduleDefinition, definition7), new KClass[]{Reflection.getOrCreateKotlinClass(PoolDialogState.class), Reflection.getOrCreateKotlinClass(BaseElement.class)});

    var definition8 = new FactoryInstanceFactory<DailyQuizViewModel4>(
      new BeanDefinition<DailyQuizViewModel4>(
        ScopeRegistry.Companion.getRootScopeQualifier(),
        Reflection.getOrCreateKotlinClass(DailyQuizViewModel4.class),
        null,
        (Scope scope, ParametersHolder it) -> {
          // The six arguments are resolved in constructor order. QuizDataSource becomes a new
          // ScreenTracker, and I18n becomes a new I18n built from the app module's string source.
          return new DailyQuizViewModel4((QuizDataSource) scope.get(Reflection.getOrCreateKotlinClass(QuizDataSource.class), null, null), (I18n) scope.get(Reflection.getOrCreateKotlinClass(I18n.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (DailyQuizNavigationData) scope.get(Reflection.getOrCreateKotlinClass(DailyQuizNavigationData.class), null, null), (DailyQuizViewModel4.Actions) scope.get(Reflection.getOrCreateKotlinClass(DailyQuizViewModel4.Actions.class), null, null), (EventHandler) scope.get(Reflection.getOrCreateKotlinClass(EventHandler.class), null, null));
        },
        Kind.Factory,
        CollectionsKt.emptyList()
      )
    );

    moduleDefinition.indexPrimaryType(definition8);
    // Both view-model types resolve to a new DailyQuizViewModel4, so code asking for either gets
    // the same implementation.
    DefinitionBindingKt.binds(new KoinDefinition<DailyQuizViewModel4>(moduleDefinition, definition8), new KClass[]{Reflection.getOrCreateKotlinClass(DailyQuizViewModel2.class), Reflection.getOrCreateKotlinClass(DailyQuizViewModel.class)});

    // The lambda stands for a Kotlin function returning Unit, so it must hand back Unit.INSTANCE.
    return Unit.INSTANCE;
  });

  public static final Module loggedInModule() {
    // Every call returns the one Module built at class initialization.
    return module;
  }
}
