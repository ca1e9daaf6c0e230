/*
 * Hands out a new InvalidFieldErrorParser on each get(); the parser holds no state.
 */
package app.auth2;

import app.core.ContextAware;

public final class InvalidFieldErrorParserProvider extends ContextAware<InvalidFieldErrorParser> {

    @Override
    public InvalidFieldErrorParser get() {
        return new InvalidFieldErrorParser();
    }
}
