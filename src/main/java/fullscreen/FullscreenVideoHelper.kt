package fullscreen

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.dordetro.app.videos.VideoAdapter

/**
 * Shows the video that is playing full screen while the device is in landscape: the player moves
 * to a full-screen view and back to its list row in portrait.
 */
class FullscreenVideoHelper(private val activity: Activity, @Suppress("UNUSED_PARAMETER") adapter: VideoAdapter) {
    private var rowPlayerView: PlayerView? = null
    private var fullscreenDialog: Dialog? = null
    private var fullscreenPlayerView: PlayerView? = null

    /** The row's player view whose player goes full screen in landscape. */
    fun attachPlayerView(playerView: PlayerView) {
        rowPlayerView = playerView
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen()
        }
    }

    /** Playback of the row stopped: the full-screen view closes and no row is attached. */
    fun resetPlayback() {
        exitFullscreen()
        rowPlayerView = null
    }

    fun onConfigChange(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen()
        } else {
            exitFullscreen()
        }
    }

    private fun enterFullscreen() {
        val rowView = rowPlayerView ?: return
        if (fullscreenDialog != null) return
        val fullView = PlayerView(activity)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(fullView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.setOnDismissListener { switchBack() }
        PlayerView.switchTargetView(rowView.player ?: return, rowView, fullView)
        fullscreenPlayerView = fullView
        fullscreenDialog = dialog
        dialog.show()
    }

    private fun exitFullscreen() {
        fullscreenDialog?.dismiss()
    }

    private fun switchBack() {
        val fullView = fullscreenPlayerView
        val player = fullView?.player
        if (player != null) {
            PlayerView.switchTargetView(player, fullView, rowPlayerView)
        }
        fullscreenPlayerView = null
        fullscreenDialog = null
    }
}
