/*
 * Supplies a new GameDetailsMapper on each get call, wiring its four dependencies from the
 * injector's default scope.
 */
package app.boxscore;

import app.core.ContextAware;

import app.deeplink2.DateFormatter;
import app.deeplink2.OrdinalSuffixFormatter;

import app.teamcolors.ColorResolver;

import keys.TypeKey;

import scopes.Scopes;

import localization.LocalizedStringSource;

public final class GameDetailsMapperProvider extends ContextAware {

    @Override
    public GameDetailsMapper get() {
        // The argument order must match the constructor: strings, resolver, ordinal formatter,
        // then time formatter.
        return new GameDetailsMapper(
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ColorResolver.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(OrdinalSuffixFormatter.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(DateFormatter.class), Scopes.defaultScope()));
    }
}
