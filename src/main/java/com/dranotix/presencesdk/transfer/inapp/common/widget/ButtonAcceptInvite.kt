/*
 * Shows an accept button whose own layout holds a text label and a progress loader, and switches
 * between them for idle and loading. Every constructor inflates that same layout into the frame
 * and stores both children, which the state methods and the click listener then use.
 */
package com.dranotix.presencesdk.transfer.inapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.dranotix.presencesdk.R

class ButtonAcceptInvite : FrameLayout {

  lateinit var textView: TextView
  lateinit var progressBar: ProgressBar

  constructor(context: Context) : super(context) {
    // The layout is attached to this frame, so the lookups below search it; the !! throws if
    // either id is missing from the layout.
    if (View.inflate(context, R.layout.presence_sdk_action_buttons_accept_transfer_invite, this) != null) {
      textView = findViewById<TextView>(R.id.presence_sdk_transfer_inapp_accept_button_text)!!
      progressBar = findViewById<ProgressBar>(R.id.presence_sdk_transfer_inapp_accept_button_loader)!!
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    if (View.inflate(context, R.layout.presence_sdk_action_buttons_accept_transfer_invite, this) != null) {
      textView = findViewById<TextView>(R.id.presence_sdk_transfer_inapp_accept_button_text)!!
      progressBar = findViewById<ProgressBar>(R.id.presence_sdk_transfer_inapp_accept_button_loader)!!
    }
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    if (View.inflate(context, R.layout.presence_sdk_action_buttons_accept_transfer_invite, this) != null) {
      textView = findViewById<TextView>(R.id.presence_sdk_transfer_inapp_accept_button_text)!!
      progressBar = findViewById<ProgressBar>(R.id.presence_sdk_transfer_inapp_accept_button_loader)!!
    }
  }

  fun setLoadingState() {
    // INVISIBLE, not GONE, keeps the hidden label's space, so the button keeps its size while the
    // loader spins.
    progressBar.visibility = View.VISIBLE
    textView.visibility = View.INVISIBLE
  }

  fun setNormalState() {
    textView.visibility = View.VISIBLE
    progressBar.visibility = View.INVISIBLE
  }

  /**
   * The label gets the listener too, because a view with a click listener becomes clickable and
   * would otherwise take taps on the text without reaching the frame.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    textView.setOnClickListener(listener)
    super.setOnClickListener(listener)
  }
}
