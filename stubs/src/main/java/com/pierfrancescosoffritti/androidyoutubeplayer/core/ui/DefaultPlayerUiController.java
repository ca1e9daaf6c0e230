// Stand-in for the YouTube player's default controls (the android-youtube-player custom UI, whose
// core.ui package no registry here serves): a plain overlay with a play/pause button that follows
// the player's state. The second control is the one the host app hides by its id.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private boolean playing;

    public DefaultPlayerUiController(View youTubePlayerView, final YouTubePlayer youTubePlayer) {
        Context context = youTubePlayerView.getContext();
        // The library's controller inflates a full control bar with a seek bar, time labels and a
        // fullscreen button. This stub builds only a play/pause button and one other button.
        rootView = new FrameLayout(context);

        final Button playPause = new Button(context);
        playPause.setText("Play");
        playPause.setOnClickListener(v -> {
            if (playing) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });
        rootView.addView(playPause, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button hiddenControl = new Button(context);
        hiddenControl.setText("YouTube");
        hiddenControl.setId(context.getResources().getIdentifier("hidden_player_control", "id", context.getPackageName()));
        rootView.addView(hiddenControl, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
                playPause.setText(playing ? "Pause" : "Play");
            }
        });
    }

    public View getRootView() {
        return rootView;
    }
}
