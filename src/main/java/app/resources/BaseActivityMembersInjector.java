/*
 * Fills the shared fields of a BaseActivity from its context: a view-model factory, the
 * main-thread dispatch queue, the connectivity service, analytics and the app-rating listener. It
 * then hands the same object to the injector registered for BaseTicketmasterActivity, so
 * ticketmasterService is set as well.
 */
package app.resources;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.BaseTicketmasterActivity;
import com.dralanor.scratch.core.connectivity.ConnectivityService;
import com.dralanor.scratch.core.connectivity.ConnectivityServiceImpl;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import app.operation.DispatchQueue;
import app.operation.MainThreadOperationQueue;
import te.ComponentFactory;
import app.rating.AppRatingListener;
import app.tracking3.AnalyticsTracker;

public final class BaseActivityMembersInjector extends Injector<Object> {

    public BaseActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((BaseActivity) member);
    }

    /**
     * The suppression covers the raw Injector cast below. The object must also be a
     * BaseTicketmasterActivity, since that delegate casts it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(BaseActivity member) {

        member.viewModelFactory = context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope());

        // The DispatchQueue binding must yield a MainThreadOperationQueue, and the
        // ConnectivityService binding below must yield a ConnectivityServiceImpl, or these casts
        // throw ClassCastException.
        member.uiThreadDispatchQueue = (MainThreadOperationQueue) context.getInstance(TypeKey.of(DispatchQueue.class), Scopes.defaultScope());
        member.connectivityService = (ConnectivityServiceImpl) context.getInstance(TypeKey.of(ConnectivityService.class), Scopes.defaultScope());
        member.analytics = context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope());
        member.appRatingService = context.getInstance(TypeKey.of(AppRatingListener.class), Scopes.defaultScope());
        ((Injector) context.getInjector(BaseTicketmasterActivity.class)).inject(member);
    }
}
