/*
 * Shows the splash layout, then after 100 ms opens MainActivity with a shared-element transition
 * on the logo and finishes itself. A boolean resource chooses between following the sensor and
 * locking to portrait.
 */
package com.dordetro.app.splash

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dordetro.app.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import om.ResourceValues
import x6.BoolIds
import x6.LayoutIds
import xe.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window draw edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        requestedOrientation = if (ResourceValues.getBoolean(this@SplashActivity, BoolIds.SPLASH_FOLLOWS_SENSOR)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this@SplashActivity, LayoutIds.ACTIVITY_SPLASH)
        // Tied to lifecycleScope, so the delayed launch is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(100L)
            // binding.splashLogo is the shared element, and the destination layout needs the same
            // "logo_transition" name for the animation to match.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this@SplashActivity,
                binding.splashLogo,
                "logo_transition"
            )
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            // If MainActivity is already in the task, the activities above it are removed rather
            // than another copy being stacked over them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent, options.toBundle())
            // The splash leaves the task, so back from home does not return to it.
            finish()
        }
    }
}
