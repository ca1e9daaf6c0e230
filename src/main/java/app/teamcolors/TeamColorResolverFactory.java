/*
 * Each get() builds a new TeamColorResolver, which reads the team color resource again.
 */
package app.teamcolors;

import app.core.ContextAware;

public final class TeamColorResolverFactory extends ContextAware {
    @Override
    public TeamColorResolver get() {
        return new TeamColorResolver();
    }
}
