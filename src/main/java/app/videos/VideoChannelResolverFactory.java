/*
 * Injector provider returning a new VideoChannelResolverImpl on each get().
 */
package app.videos;

import app.core.ContextAware;

public final class VideoChannelResolverFactory extends ContextAware {

    @Override
    public VideoChannelResolverImpl get() {
        return new VideoChannelResolverImpl();
    }
}
