/*
 * No-argument Kotlin function that puts a stored PlayerViewModel onto a holder's header view.
 * TeamStatsHeaderHolder passes it as the action of its cross-fade.
 */
package stats;

import com.dordetro.app.team.stats.StatsHeaderView;

import app.header.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HeaderBindAction extends Lambda implements Function0 {
    final TeamStatsHeaderHolder holder;
    final PlayerViewModel playerViewModel;

    HeaderBindAction(final TeamStatsHeaderHolder holder, final PlayerViewModel playerViewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.holder = holder;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public Object invoke() {
        invokeAction();
        // Returns Unit because the Kotlin callback must return a value.
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        StatsHeaderView view = TeamStatsHeaderHolder.getHeaderView(holder);
        PlayerViewModel viewModel = playerViewModel;
        view.setViewModel(viewModel);
    }
}
