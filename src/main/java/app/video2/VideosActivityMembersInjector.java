/*
 * Performs member injection for VideosActivity. Its videoService field is resolved as an
 * AudioFocusManager from the injection context's default scope, and then the BaseActivity members
 * injector fills the inherited fields.
 */
package app.video2;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.videos.VideosActivity;

import app.audio.AudioFocusManager;

import injection.Injector;
import injection.InjectionContext;

import scopes.Scopes;

import keys.TypeKey;

public final class VideosActivityMembersInjector extends Injector {

  public VideosActivityMembersInjector(InjectionContext injectionContext) {
    super(injectionContext);
  }

  @Override
  public void inject(Object instance) {
    // The cast requires a VideosActivity; any other instance throws ClassCastException.
    injectActivity((VideosActivity) instance);
  }

  public void injectActivity(VideosActivity videosActivity) {
    videosActivity.videoService = context.get(TypeKey.of(AudioFocusManager.class), Scopes.defaultScope());
    // Runs after the subclass field is set, delegating inherited fields to the superclass
    // injector.
    context.membersInjector(BaseActivity.class).inject(videosActivity);
  }
}
