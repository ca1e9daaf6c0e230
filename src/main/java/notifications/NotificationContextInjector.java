/*
 * Resolves a colour resolver, a date formatter and a localized string source from the injection
 * context in its default scope. Each one is stored in a field of the given RemoteMessageNotifier.
 */
package notifications;

import app.deeplink2.DateFormatter;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import localization.LocalizedStringSource;

import scopes.Scopes;

import app.teamcolors.ColorResolver;

public final class NotificationContextInjector extends Injector {
    public NotificationContextInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object obj) {
        // The cast throws ClassCastException for any object that is not a RemoteMessageNotifier.
        injectFields((RemoteMessageNotifier) obj);
    }

    public void injectFields(final RemoteMessageNotifier remoteMessageNotifier) {
        remoteMessageNotifier.teamColorService = context.get(TypeKey.of(ColorResolver.class), Scopes.defaultScope());
        remoteMessageNotifier.dateFormatterService = context.get(TypeKey.of(DateFormatter.class), Scopes.defaultScope());
        remoteMessageNotifier.localizedStringSource = context.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
    }
}
