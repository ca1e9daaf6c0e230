/*
 * Builds the HTTP operations declared by ClientRequests: a GET to /Tickets, a GET to /contacts and
 * a PUT to /contacts. Each sends the token as the archticstoken query parameter, with Client and
 * Key headers resolved from placeholders. Every method first looks up a CallFactory qualified as
 * authenticated_http. If one exists, the method returns a ChainedOperation holding that factory
 * and an OperationFactory that builds the request when its create() is called. Otherwise it builds
 * the same RequestOperation at once. Queues, HTTP operation factory, headers interceptor and error
 * parser all come from the injection context under that same qualifier.
 */
package app.auth2;

import errors.ErrorParser;
import injection.InjectionContext;
import app.api.EventsResponseMapper;
import tellelio.UserProfileBasic;
import tellelio.UserProfileBasicMapper;
import tellelio.UserProfileMapper;
import http.request.HttpRequest;
import qualifier.Qualifier;
import scopes.Scopes;
import net.eltaria.CallFactory;
import app.codec.AbstractHttpOperation;
import app.codec.HttpOperationFactory;
import app.operation.ChainedOperation;
import app.operation.DispatchQueue;
import app.operation.Operation;
import app.operation.OperationQueue;
import app.operation.RequestOperation;
import app.operation.SerialTaskQueue;
import headers.HeadersInterceptor;

public class ClientRequestsImpl implements ClientRequests {
    /**
     * Source of every lookup and of the resolver that expands the path and header placeholders. In
     * the chained branch it is read again inside each create().
     */
    private final InjectionContext context;
    /**
     * Unresolved URL template. It is expanded through the context's resolver each time a request
     * is built, never at construction, so each operation uses the resolver's values at build time.
     */
    private String path;

    public ClientRequestsImpl(final InjectionContext context, final String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * Parser for the tickets response: the EventsResponseMapper registered in the context if there
     * is one, else a new instance. The lookup runs on every call, so a mapper registered later is
     * picked up by later requests.
     */
    private EventsResponseMapper ticketHeaders() {
        EventsResponseMapper eventsResponseMapper = this.context.lookup(EventsResponseMapper.class);
        return eventsResponseMapper != null ? eventsResponseMapper : new EventsResponseMapper();
    }

    /**
     * Supplies the mapper whose toBody serialises the profile for the PUT. Same lookup-or-new rule
     * as ticketHeaders.
     */
    private UserProfileBasicMapper updateContactHeaders() {
        UserProfileBasicMapper userProfileBasicMapper = this.context.lookup(UserProfileBasicMapper.class);
        return userProfileBasicMapper != null ? userProfileBasicMapper : new UserProfileBasicMapper();
    }

    /**
     * Parser for the contacts response: a UserProfileMapper from the context, or a new one when
     * none is registered.
     */
    private UserProfileMapper contactHeaders() {
        UserProfileMapper userProfileMapper = this.context.lookup(UserProfileMapper.class);
        return userProfileMapper != null ? userProfileMapper : new UserProfileMapper();
    }

    /**
     * Returns an operation for the tickets of the given token. Neither branch starts it; callers
     * start it or pass it to startOrReuse.
     */
    @Override
    public Operation ticketRequest(final String archticstoken) {
        // One qualifier scope is used for every lookup in this method, so each piece the request
        // needs must be registered under authenticated_http. Only the CallFactory result is
        // null-checked; the other lookups go to the builder as returned.
        Scopes qualifier = Scopes.of(Qualifier.class).with("value", "authenticated_http").build();
        CallFactory call = this.context.lookupQualified(CallFactory.class, qualifier);

        // With an authenticated call factory, the request is built lazily inside a chained operation
        if (call != null) {
            // No lookup or path resolution happens until create() runs. archticstoken and
            // qualifier are captured, and each create() call returns a new RequestOperation.
            return new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    // The URL is the resolved path field, and the request adds the relative
                    // /Tickets path with the token as its only query parameter. For a token "t1"
                    // the query carries archticstoken=t1.
                    return RequestOperation.builder()
                            .url(ClientRequestsImpl.this.context.getResolver().resolve(ClientRequestsImpl.this.path))
                            .taskQueue(ClientRequestsImpl.this.context.lookupQualified(SerialTaskQueue.class, qualifier))
                            .operationQueue(ClientRequestsImpl.this.context.lookupQualified(OperationQueue.class, qualifier))
                            .dispatchQueue(ClientRequestsImpl.this.context.lookupQualified(DispatchQueue.class, qualifier))
                            .method(ClientRequestsImpl.this.context.lookupQualified(HttpOperationFactory.class, qualifier))
                            .cache((HeadersInterceptor) ClientRequestsImpl.this.context.lookupQualified(HeadersInterceptor.class, qualifier))
                            .request(
                                    HttpRequest.get("/Tickets")
                                            .header("Client", ClientRequestsImpl.this.context.getResolver().resolve("{telleLioApiClient}"))
                                            .header("Key", ClientRequestsImpl.this.context.getResolver().resolve("{telleLioApiKey}"))
                                            .queryParam("archticstoken", archticstoken)
                                            .build(ClientRequestsImpl.this.context)
                            )
                            .parser(
                                    ClientRequestsImpl.this.ticketHeaders()
                            )
                            .errorParser(ClientRequestsImpl.this.context.lookupQualified(ErrorParser.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, call);
        }
        // Without a call factory the same operation is built right away, all lookups included.
        // This builder repeats the one in create(), so a change to headers, parser or error parser
        // must be made in both.
        return RequestOperation.builder()
                .url(this.context.getResolver().resolve(this.path))
                .taskQueue(this.context.lookupQualified(SerialTaskQueue.class, qualifier))
                .operationQueue(this.context.lookupQualified(OperationQueue.class, qualifier))
                .dispatchQueue(this.context.lookupQualified(DispatchQueue.class, qualifier))
                .method(this.context.lookupQualified(HttpOperationFactory.class, qualifier))
                .cache((HeadersInterceptor) this.context.lookupQualified(HeadersInterceptor.class, qualifier))
                .request(
                        HttpRequest.get("/Tickets")
                                .header("Client", this.context.getResolver().resolve("{telleLioApiClient}"))
                                .header("Key", this.context.getResolver().resolve("{telleLioApiKey}"))
                                .queryParam("archticstoken", archticstoken)
                                .build(this.context)
                )
                .parser(
                        ticketHeaders()
                )
                .errorParser(this.context.lookupQualified(ErrorParser.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
    }

    /**
     * Returns the profile read for the token, also unstarted.
     */
    @Override
    public Operation contactsRequest(final String archticstoken) {

        // Same qualifier and branching as ticketRequest. Only the request path and the parser
        // differ.
        final Scopes qualifier = Scopes.of(Qualifier.class).with("value", "authenticated_http").build();
        CallFactory call = this.context.lookupQualified(CallFactory.class, qualifier);
        if (call != null) {
            return new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    // GET /contacts with the same two headers and token parameter as the tickets
                    // request, parsed by contactHeaders().
                    return RequestOperation.builder()
                            .url(ClientRequestsImpl.this.context.getResolver().resolve(ClientRequestsImpl.this.path))
                            .taskQueue(ClientRequestsImpl.this.context.lookupQualified(SerialTaskQueue.class, qualifier))
                            .operationQueue(ClientRequestsImpl.this.context.lookupQualified(OperationQueue.class, qualifier))
                            .dispatchQueue(ClientRequestsImpl.this.context.lookupQualified(DispatchQueue.class, qualifier))
                            .method(ClientRequestsImpl.this.context.lookupQualified(HttpOperationFactory.class, qualifier))
                            .cache((HeadersInterceptor) ClientRequestsImpl.this.context.lookupQualified(HeadersInterceptor.class, qualifier))
                            .request(
                                    HttpRequest.get("/contacts")
                                            .header("Client", ClientRequestsImpl.this.context.getResolver().resolve("{telleLioApiClient}"))
                                            .header("Key", ClientRequestsImpl.this.context.getResolver().resolve("{telleLioApiKey}"))
                                            .queryParam("archticstoken", archticstoken)
                                            .build(ClientRequestsImpl.this.context)
                            )
                            .parser(
                                    ClientRequestsImpl.this.contactHeaders()
                            )
                            .errorParser(ClientRequestsImpl.this.context.lookupQualified(ErrorParser.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, call);
        }
        // Immediate build mirroring create() above; keep both in step.
        return RequestOperation.builder()
                .url(this.context.getResolver().resolve(this.path))
                .taskQueue(this.context.lookupQualified(SerialTaskQueue.class, qualifier))
                .operationQueue(this.context.lookupQualified(OperationQueue.class, qualifier))
                .dispatchQueue(this.context.lookupQualified(DispatchQueue.class, qualifier))
                .method(this.context.lookupQualified(HttpOperationFactory.class, qualifier))
                .cache((HeadersInterceptor) this.context.lookupQualified(HeadersInterceptor.class, qualifier))
                .request(
                        HttpRequest.get("/contacts")
                                .header("Client", this.context.getResolver().resolve("{telleLioApiClient}"))
                                .header("Key", this.context.getResolver().resolve("{telleLioApiKey}"))
                                .queryParam("archticstoken", archticstoken)
                                .build(this.context)
                )
                .parser(
                        contactHeaders()
                )
                .errorParser(this.context.lookupQualified(ErrorParser.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
    }

    /**
     * PUT to /contacts. The token is sent through queryParam, as in the two GET requests. The
     * profile is serialised into a JSON body. Unlike the
     * two GET requests, no result mapper is given.
     */
    @Override
    public Operation updateContactRequest(final String archticstoken, final UserProfileBasic userProfileBasic) {
        // Same qualifier lookup and branching as the two GET requests.
        final Scopes qualifier = Scopes.of(Qualifier.class).with("value", "authenticated_http").build();
        CallFactory call = this.context.lookupQualified(CallFactory.class, qualifier);
        if (call != null) {
            return new ChainedOperation(new ChainedOperation.OperationFactory() {
                @Override
                public Operation create() {
                    // userProfileBasic is captured by reference and toBody runs only when create()
                    // runs, so it reads the profile object as it is at that moment.
                    return RequestOperation.builder()
                            .url(ClientRequestsImpl.this.context.getResolver().resolve(ClientRequestsImpl.this.path))
                            .taskQueue(ClientRequestsImpl.this.context.lookupQualified(SerialTaskQueue.class, qualifier))
                            .operationQueue(ClientRequestsImpl.this.context.lookupQualified(OperationQueue.class, qualifier))
                            .dispatchQueue(ClientRequestsImpl.this.context.lookupQualified(DispatchQueue.class, qualifier))
                            .method(ClientRequestsImpl.this.context.lookupQualified(HttpOperationFactory.class, qualifier))
                            .cache((HeadersInterceptor) ClientRequestsImpl.this.context.lookupQualified(HeadersInterceptor.class, qualifier))
                            .request(
                                    HttpRequest.put("/contacts")
                                            .header("Client", ClientRequestsImpl.this.context.getResolver().resolve("{telleLioApiClient}"))
                                            .header("Key", ClientRequestsImpl.this.context.getResolver().resolve("{telleLioApiKey}"))
                                            .queryParam("archticstoken", archticstoken)
                                            .body(
                                                    ClientRequestsImpl.this.updateContactHeaders()
                                                            .toBody(userProfileBasic, "application/json", false, true)
                                            )
                                            .build(ClientRequestsImpl.this.context)
                            )
                            .parser(null)
                            .errorParser(ClientRequestsImpl.this.context.lookupQualified(ErrorParser.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, call);
        }
        // Here toBody runs during this call, before the method returns the operation.
        return RequestOperation.builder()
                .url(this.context.getResolver().resolve(this.path))
                .taskQueue(this.context.lookupQualified(SerialTaskQueue.class, qualifier))
                .operationQueue(this.context.lookupQualified(OperationQueue.class, qualifier))
                .dispatchQueue(this.context.lookupQualified(DispatchQueue.class, qualifier))
                .method(this.context.lookupQualified(HttpOperationFactory.class, qualifier))
                .cache((HeadersInterceptor) this.context.lookupQualified(HeadersInterceptor.class, qualifier))
                .request(
                        HttpRequest.put("/contacts")
                                .header("Client", this.context.getResolver().resolve("{telleLioApiClient}"))
                                .header("Key", this.context.getResolver().resolve("{telleLioApiKey}"))
                                .queryParam("archticstoken", archticstoken)
                                .body(
                                        updateContactHeaders()
                                                .toBody(userProfileBasic, "application/json", false, true)
                                )
                                .build(this.context)
                )
                .parser(null)
                .errorParser(this.context.lookupQualified(ErrorParser.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
    }
}
