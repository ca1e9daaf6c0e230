package audio;

import android.content.Context;

import app.audio.AudioFocusManager;
import app.core.ContextAware;

/**
 * Provides the app's AudioFocusManager over the application's AudioManager (AppModule binds it as a
 * singleton: one video plays at a time).
 */
public final class AudioFocusManagerProvider extends ContextAware<AudioFocusManager> {
    @Override
    public AudioFocusManager get() {
        return new AudioFocusManager(context.get(Context.class));
    }
}
