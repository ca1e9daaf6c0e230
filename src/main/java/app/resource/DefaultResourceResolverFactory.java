package app.resource;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import strings.StringDecoder;

public final class DefaultResourceResolverFactory extends ContextAware {
    @Override
    public DefaultResourceResolver get() {
        // Builds a new resolver on each call, taking the StringDecoder from the default scope.
        StringDecoder decoder = context.getInstance(TypeKey.of(StringDecoder.class), Scopes.defaultScope());
        // No decoder is bound in the app scope; the base64 one is the default.
        return new DefaultResourceResolver(decoder != null ? decoder : new StringDecoder());
    }
}
