/*
 * Shows the modern-accounts entry screen, makes the host card visible and restyles the sign-in
 * button with the branding helper. Tapping that button starts SportsXRLoginActivity, where the
 * sign-in itself happens.
 */
package com.dranotix.presencesdk.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.CommonUtils

class SportsXRLoginFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    = inflater.inflate(R.layout.presence_sdk_fragment_entry_point_modern_accounts, container, false)

    private fun setViews(view: View){
        val sportsXRButton : CardView = view.findViewById(R.id.presence_sdk_cv_host)
        val signInButton : Button = view.findViewById(R.id.presence_sdk_btn_host_sign_in)

        sportsXRButton.visibility = View.VISIBLE
        CommonUtils.changeButtonsToBranding(activity, signInButton)

        signInButton.setOnClickListener {
            goToSportsXRLoginScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are wired here, after inflation, because setViews looks them up in the inflated
        // layout.
        setViews(view)
    }

    private fun goToSportsXRLoginScreen(){
        // Starts the activity with no extras; it creates its own PKCE state in onCreate.
        startActivity(Intent(requireContext(), SportsXRLoginActivity::class.java))
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance() = SportsXRLoginFragment()
    }
}
