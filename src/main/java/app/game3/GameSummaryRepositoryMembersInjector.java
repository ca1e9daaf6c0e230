/*
 * Fills a GameSummaryRepository's resourceFactory from the default scope. No base-class injector
 * runs, because the repository only implements DataSource.
 */
package app.game3;

import injection.Injector;
import injection.InjectionContext;
import scopes.Scopes;
import keys.TypeKey;
import app.repository.ResourceFactory;

public final class GameSummaryRepositoryMembersInjector extends Injector {
	public GameSummaryRepositoryMembersInjector(InjectionContext context) {
		super(context);
	}

	@Override
	public void inject(Object m) {
		injectMembers((GameSummaryRepository) m);
	}

	public void injectMembers(GameSummaryRepository m) {
		m.resourceFactory = context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope());
	}
}
