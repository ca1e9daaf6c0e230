/*
 * Builds the Operation objects behind AuthApi: GET calls for the session and the account, a POST
 * without a body for logout, and four POSTs whose JSON body comes from a mapper. Each public
 * method picks a Qualifier scope, either "sso_authenticated_http" or "non_authenticated_http". It
 * then looks up its task, operation and dispatch queues, its HTTP method factory, interceptor and
 * metrics in the shared InjectionContext under that scope. When a CallFactory is bound in that
 * scope, the request is wrapped in a ChainedOperation whose factory builds it later; otherwise the
 * same HttpRequest and RequestOperation are built at once. Body mappers and response parsers come
 * from the context when bound, and otherwise from new default instances.
 */
package app.auth2;

import qualifier.Qualifier;
import scopes.Scopes;
import app.metrics.Metrics;
import net.eltaria.CallFactory;
import app.codec.AbstractHttpOperation;
import app.codec.HttpOperationFactory;
import injection.InjectionContext;
import app.interceptors.Interceptor;
import app.operation.ChainedOperation;
import app.operation.DispatchQueue;
import app.operation.Operation;
import app.operation.OperationQueue;
import app.operation.RequestOperation;
import app.operation.SerialTaskQueue;
import app.sso.AccountResponseMapper;
import app.sso.ExternalRefNumberMapper;
import app.sso.LocalizedRequest;
import app.sso.LoginRequestBody;
import app.sso.LoginRequestBodyMapper;
import app.sso.PasswordResetRequestConverter;
import app.sso.PasswordResetResponseConverter;
import app.sso.ResetPasswordBody;
import app.sso.ResetPasswordBodyMapper;
import app.sso.ValueProvider;
import http.request.HttpRequest;

/**
 * Default HTTP implementation of {@link AuthApi}.
 */
public final class AuthApiClient implements AuthApi {

  /**
   * Source of every collaborator, of the base URL and of the optional mappers. It is shared by all
   * methods and by the deferred factories, which query it again each time they run.
   */
  private final InjectionContext services;
  /**
   * Path resolved against the base URL to give every RequestOperation its url. The field is not
   * final, and the deferred factories read it through the enclosing instance, so create() sees the
   * value current when it runs.
   */
  private String resourcePath;

  /**
   * Stores both arguments without checks. A null context is not noticed here; it fails on the
   * first services call made by any operation method.
   */
  public AuthApiClient(InjectionContext services, String resourcePath) {
    this.services = services;
    this.resourcePath = resourcePath;
  }

  /**
   * Returns the AccountResponseMapper bound in the context, or a new default one when find returns
   * null. It is the parser for every operation except register. The lookup repeats on each call
   * and no default is kept, so a later binding is picked up by later requests.
   */
  private AccountResponseMapper findAuthInterceptor() {
    AccountResponseMapper responseInterceptor =
        services.find(AccountResponseMapper.class);
    return responseInterceptor == null
        ? new AccountResponseMapper() : responseInterceptor;
  }

  /**
   * Mapper that turns a LoginRequestBody into the login POST body. It falls back to a new default
   * instance when none is bound, and is looked up again for each request.
   */
  private LoginRequestBodyMapper findLoginBody() {
    LoginRequestBodyMapper loginRequestBody =
        services.find(LoginRequestBodyMapper.class);
    return loginRequestBody == null
        ? new LoginRequestBodyMapper() : loginRequestBody;
  }

  /**
   * Mapper for the body of the "/password/reset" POST sent by register. It uses the bound instance
   * when present and otherwise a fresh default.
   */
  private ResetPasswordBodyMapper findPasswordResetBody() {
    ResetPasswordBodyMapper resetPasswordBody =
        services.find(ResetPasswordBodyMapper.class);
    return resetPasswordBody == null
        ? new ResetPasswordBodyMapper() : resetPasswordBody;
  }

  /**
   * Converter for the body of the "/password/forgot" POST sent by changePassword. It uses the
   * bound instance when present and otherwise a fresh default.
   */
  private PasswordResetRequestConverter findForgotPasswordBody() {
    PasswordResetRequestConverter forgotPasswordBody =
        services.find(PasswordResetRequestConverter.class);
    return forgotPasswordBody == null
        ? new PasswordResetRequestConverter() : forgotPasswordBody;
  }

  /**
   * Parser used only by register, in place of the account mapper. A new default instance is
   * created whenever the context has none.
   */
  private PasswordResetResponseConverter findResponseHandler() {
    PasswordResetResponseConverter responseHandler =
        services.find(PasswordResetResponseConverter.class);
    return responseHandler == null ?
        new PasswordResetResponseConverter() : responseHandler;
  }

  /**
   * Mapper for the body of the "/account/updateExternalRefNumber" POST sent by
   * requestPasswordReset. It uses the bound instance when present and otherwise a fresh default.
   */
  private ExternalRefNumberMapper findExternalRefBody() {
    ExternalRefNumberMapper externalRefNumberMapper =
        services.find(ExternalRefNumberMapper.class);
    return externalRefNumberMapper == null
        ? new ExternalRefNumberMapper() : externalRefNumberMapper;
  }

  /**
   * Sends a GET to "/verify/token" under the authenticated scope, with no body. The reply is
   * parsed by the account mapper.
   */
  @Override
  public Operation fetchSession() {
    // Scope keyed by the Qualifier annotation's "value" member. Every services.get in this method
    // uses it, so all collaborators come from the same qualified set of bindings.
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "sso_authenticated_http")
            .build();
    // CallFactory is the only scoped lookup whose null result is handled. Its presence alone
    // decides between the deferred path and the immediate one.
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    // Both branches must stay identical in request path, header, body, parser and cache policy,
    // since only the time of construction differs between them. Any change to one needs the same
    // change in the other.
    if (callFactory != null) {
      // Only the anonymous factory is created now. The HttpRequest, the base URL resolution, the
      // mapper lookup and every service lookup run each time create() is invoked. The factory
      // captures scopes and the method arguments, which is why those are final.
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // The "session-type" header value is the base URL resolved against "app".
          // build(services) completes the request using the same context.
          HttpRequest httpRequest = HttpRequest.get("/verify/token")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .build(services);
          // The operation's url is derived from resourcePath, while the HttpRequest above carries
          // its own path, and both are passed to the builder. Every operation in this class uses
          // USE_PROTOCOL_CACHE_POLICY.
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findAuthInterceptor())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate path, built now with the same steps as create() above. Lookups therefore reflect
      // the bindings and base URL at the moment of this call.
      HttpRequest httpRequest = HttpRequest.get("/verify/token")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findAuthInterceptor())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Posts to "/password/forgot" under the non-authenticated scope. The body is converted from the
   * LocalizedRequest, and the reply is parsed by the account mapper.
   */
  @Override
  public Operation changePassword(final LocalizedRequest request) {
    // Non-authenticated scope, so the queues, method factory, interceptor, metrics and CallFactory
    // all come from the "non_authenticated_http" bindings.
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "non_authenticated_http")
            .build();
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    if (callFactory != null) {
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // In this path the converter runs inside create(), so the body is serialized only when
          // the chained operation builds the request. The JSON media type and the two boolean
          // flags are the same in every body-building call here.
          HttpRequest httpRequest = HttpRequest.post("/password/forgot")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .body(
                  findForgotPasswordBody().buildOperation(
                      request, "application/json", false, true))
              .build(services);
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findAuthInterceptor())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Same request as in create(), but the converter is looked up and the body is built
      // immediately.
      HttpRequest httpRequest = HttpRequest.post("/password/forgot")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .body(
              findForgotPasswordBody().buildOperation(
                  request, "application/json", false, true))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findAuthInterceptor())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Posts credentials to "/login" under the non-authenticated scope. The body comes from the login
   * mapper and the reply is parsed by the account mapper.
   */
  @Override
  public Operation login(final LoginRequestBody request) {
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "non_authenticated_http")
            .build();
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    if (callFactory != null) {
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // The body is built from the captured request when create() runs. Mutating that object
          // between this call and create() would change what is sent.
          HttpRequest httpRequest = HttpRequest.post("/login")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .body(
                  findLoginBody().buildOperation(
                      request, "application/json", false, true))
              .build(services);
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findAuthInterceptor())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate path: the login body is serialized now from the request as it stands.
      HttpRequest httpRequest = HttpRequest.post("/login")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .body(
              findLoginBody().buildOperation(
                  request, "application/json", false, true))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findAuthInterceptor())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Posts to "/account/updateExternalRefNumber" under the authenticated scope. It is the only call
   * with a request body that uses the "sso_authenticated_http" bindings, and its body is mapped
   * from the ValueProvider.
   */
  @Override
  public Operation requestPasswordReset(final ValueProvider valueProvider) {
    // Authenticated scope, unlike changePassword, login and register. Swapping it would draw a
    // different CallFactory and different queues from the context.
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "sso_authenticated_http")
            .build();
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    if (callFactory != null) {
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // The external-reference mapper reads the captured valueProvider only when create()
          // runs.
          HttpRequest httpRequest = HttpRequest.post("/account/updateExternalRefNumber")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .body(
                  findExternalRefBody().buildOperation(
                      valueProvider, "application/json", false, true))
              .build(services);
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findAuthInterceptor())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate path: the valueProvider is mapped to the body now.
      HttpRequest httpRequest = HttpRequest.post("/account/updateExternalRefNumber")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .body(
              findExternalRefBody().buildOperation(
                  valueProvider, "application/json", false, true))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findAuthInterceptor())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Sends a GET to "/account" under the authenticated scope, with no body. The reply is parsed by
   * the account mapper.
   */
  @Override
  public Operation fetchViewer() {
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "sso_authenticated_http")
            .build();
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    if (callFactory != null) {
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Same header and build steps as fetchSession, with only the path changed.
          HttpRequest httpRequest = HttpRequest.get("/account")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .build(services);
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findAuthInterceptor())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate path: the request for "/account" is built when fetchViewer is called.
      HttpRequest httpRequest = HttpRequest.get("/account")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findAuthInterceptor())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Posts to "/password/reset" under the non-authenticated scope, with the body mapped from the
   * ResetPasswordBody. It is the only method whose parser is PasswordResetResponseConverter rather
   * than AccountResponseMapper.
   */
  @Override
  public Operation register(final ResetPasswordBody registerRequest) {
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "non_authenticated_http")
            .build();
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    if (callFactory != null) {
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Body from the reset mapper, built from the captured registerRequest when create()
          // runs.
          HttpRequest httpRequest = HttpRequest.post("/password/reset")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .body(
                  findPasswordResetBody().buildOperation(
                      registerRequest, "application/json", false, true))
              .build(services);
          // Identical to the other builders except for the parser passed below. Keep the two
          // branches in step on that choice.
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findResponseHandler())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate path: the reset body is built now, and findResponseHandler is again used as the
      // parser.
      HttpRequest httpRequest = HttpRequest.post("/password/reset")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .body(
              findPasswordResetBody().buildOperation(
                  registerRequest, "application/json", false, true))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findResponseHandler())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

  /**
   * Posts to "/logout" with no body under the authenticated scope. The reply is parsed by the
   * account mapper.
   */
  @Override
  public Operation logout() {
    Scopes scopes =
        Scopes.forAnnotation(Qualifier.class)
            .with("value", "sso_authenticated_http")
            .build();
    CallFactory callFactory = services.get(CallFactory.class, scopes);
    if (callFactory != null) {
      return new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // No body call is made here, so a logout request depends only on the base URL and the
          // scoped services.
          HttpRequest httpRequest = HttpRequest.post("/logout")
              .header(
                  "session-type",
                  services.getBaseUrl().resolve("app"))
              .build(services);
          return RequestOperation.builder()
              .url(services.getBaseUrl().resolve(resourcePath))
              .taskQueue(services.get(SerialTaskQueue.class, scopes))
              .operationQueue(
                  services.get(OperationQueue.class, scopes))
              .dispatchQueue(
                  services.get(DispatchQueue.class, scopes))
              .method(
                  services.get(HttpOperationFactory.class, scopes))
              .cache(
                  services.get(Interceptor.class, scopes))
              .request(httpRequest)
              .parser(findAuthInterceptor())
              .metrics(services.get(Metrics.class, scopes))
              .cachePolicy(
                  AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate path: the logout request is built now, with the same header as every other call.
      HttpRequest httpRequest = HttpRequest.post("/logout")
          .header(
              "session-type",
              services.getBaseUrl().resolve("app"))
          .build(services);
      return RequestOperation.builder()
          .url(services.getBaseUrl().resolve(resourcePath))
          .taskQueue(services.get(SerialTaskQueue.class, scopes))
          .operationQueue(
              services.get(OperationQueue.class, scopes))
          .dispatchQueue(
              services.get(DispatchQueue.class, scopes))
          .method(
              services.get(HttpOperationFactory.class, scopes))
          .cache(
              services.get(Interceptor.class, scopes))
          .request(httpRequest)
          .parser(findAuthInterceptor())
          .metrics(services.get(Metrics.class, scopes))
          .cachePolicy(
              AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
  }

}
