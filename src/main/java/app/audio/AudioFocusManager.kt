/*
 * Holds Android audio focus for media playback and tells observers through focusEvent when focus
 * is gained or lost. The released flag drives the system calls: setting it to true abandons focus,
 * and setting it to false requests focus. System callbacks, reset and outside writes to the flag
 * all go through that setter. regainFocus and release call the system directly and leave the flag
 * as it is.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.dralanor.scratch.core.event.StatefulObservable

class AudioFocusManager() : AudioManager.OnAudioFocusChangeListener {
    /**
     * audioManager is assigned only here, so the released setter, regainFocus, release and reset
     * all need an instance made through this constructor.
     */
    constructor(context: Context) : this() {
        this.audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    val listeners = mutableMapOf<Any, Any?>()
    private lateinit var audioManager: AudioManager
    /**
     * Starts true without running the setter, so construction neither requests nor abandons focus.
     */
    var released = true
        set(value) {
            field = value
            updateFocus()
        }
    private val focusRequest =
        AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener(this, Handler(Looper.getMainLooper()))
            .build()
    val focusEvent: StatefulObservable<Boolean>

    private fun abandonFocus() {
        Log.d("AudioFocus", "Abandoning focus")
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
    }

    private fun dispatchFocus(focus: Boolean) {
        // This write goes through the setter: a gain sets it to false and requests focus again,
        // and a loss sets it to true and abandons focus, both before focusEvent is told.
        released = !focus
        focusEvent.notifyEventIfChanged(focus)
    }

    private fun requestFocus() {
        Log.d("AudioFocus", "Requesting focus")
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
    }

    private fun updateFocus() {
        if (released) {
            abandonFocus()
        } else {
            requestFocus()
        }
    }

    fun regainFocus() {
        if (!released) {
            requestFocus()
        }
    }

    /**
     * Abandons focus but leaves released unchanged, so if it was false a later regainFocus asks
     * for focus again.
     */
    fun release() {
        abandonFocus()
    }

    fun reset() {
        listeners.clear()

        released = true
    }

    override fun onAudioFocusChange(focusState: Int) {
        Log.d("AudioFocus", "onFocusChanged $focusState")

        // Only full gain and full loss are handled; transient losses and ducking leave the flag
        // and focusEvent untouched.
        when (focusState) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                dispatchFocus(true)
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                dispatchFocus(false)
            }
        }
    }

    companion object {}

    init {
        focusEvent = StatefulObservable(true)
    }
}
