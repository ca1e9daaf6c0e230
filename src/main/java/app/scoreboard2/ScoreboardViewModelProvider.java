package app.scoreboard2;

import app.core.ContextAware;

/**
 * Builds a new game header with its default values on every get().
 */
public final class ScoreboardViewModelProvider extends ContextAware {
    @Override
    public ScoreboardViewModel get() {
        return ScoreboardViewModel.builder().build();
    }
}
