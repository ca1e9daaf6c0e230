/*
 * Fills the injected fields of a WebViewActivity from an InjectionContext, using the default
 * scope. config gets the AppConfig instance and viewModelFactory2 gets the LocalizedStringSource
 * instance. BaseActivity's injector then runs on the same instance.
 */
package app.ui;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.common.WebViewActivity;

import app.config2.AppConfig;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;

public final class WebViewMembersInjector extends Injector {

    public WebViewMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
	public void inject(Object o) {
		// An argument that is not a WebViewActivity throws ClassCastException here.
		injectMembers((WebViewActivity) o);
	}

	public void injectMembers(WebViewActivity instance) {
		instance.config = context.getInstance(TypeKey.of(AppConfig.class), Scopes.defaultScope());
		instance.viewModelFactory2 = context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
		// Fields declared by the superclass are injected by its own injector.
		context.getInjector(BaseActivity.class).inject(instance);
	}

}
