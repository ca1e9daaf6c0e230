/*
 * Each get() returns a new ProgressionPresenter; it reads nothing from the context.
 */
package app.model.quiz;

import app.core.ContextAware;

/**
 * Builds new instances of ProgressionPresenter.
 */
public final class ProgressionPresenterProvider extends ContextAware {

    @Override
    public ProgressionPresenter get() {
        return new ProgressionPresenter();
    }
}
