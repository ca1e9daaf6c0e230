/*
 * Settings screen that lists its options in a RecyclerView driven by a view model; the activity is
 * also the SwitchGroupListener the view model calls back. onCreate injects dependencies, inflates
 * the layout, builds the view model from the current route, attaches this activity as its view and
 * binds both the layout and the list adapter to it. The callbacks then save, refresh, return to
 * the main screen or open fullscreen video.
 */
package com.dordetro.app.settings

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerToolbarBinding
import app.resources.AppModule
import app.resources.ResourceIdTable
import app.settings3.SettingsConfig as SettingsViewModel
import app.settings3.SwitchGroupListener
import navigation.getRoute
import com.dordetro.app.BaseActivity
import com.dordetro.app.main.MainActivity
import viewmodel.of
import analytics.AnalyticsEventTrigger
import adapter.SettingsAdapter
import video.FullscreenVideoHelper
import ui.statusbar.StatusBarHelper

class SettingsActivity : BaseActivity<SwitchGroupListener>(),
	SwitchGroupListener {

	private lateinit var binding: RecyclerToolbarBinding
	override val viewBinding
		get() = binding

	private lateinit var viewModel: SettingsViewModel
	override val presenter
		get() = viewModel

	override fun onShow() {
		// Saving happens only inside the permission request's continuation, not directly here.
		requestNotificationPermissionThen { viewModel.save() }
	}

	override fun onHide() {
		startActivityWithRoute(
			MainActivity::class.java,
			AnalyticsEventTrigger.emptyRoute(), true
		)
		// Zero for both animations makes the return to the main screen appear without a
		// transition.
		overridePendingTransition(0, 0)
	}

	override fun onRefresh() {
		startActivity(
			FullscreenVideoHelper.createIntent(
				this
			)
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs first so viewModelFactory is set when the view model is built below.
		AppModule.getInstance().injectMembers(this)
		super.onCreate(savedInstanceState)
		StatusBarHelper.applyStatusBarStyle(
			window,
			true
		)
		binding = DataBindingUtil.setContentView(this, ResourceIdTable.recycler_toolbar)
		viewModel = of(
			this,
			viewModelFactory, SettingsViewModel::class.java,
			getRoute()
		)
		viewModel.attachView(this)
		binding.setViewModel(viewModel)

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(this@SettingsActivity)
			adapter = SettingsAdapter().apply { bind(viewModel) }
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(
			requestCode, permissions,
			grantResults
		)
		// Only request code 105 with exactly one result is handled; an empty result array from an
		// interrupted request leaves the view model untouched.
		if (requestCode == 105 && grantResults.size == 1) {
			if (grantResults[0] == PERMISSION_GRANTED) {
				viewModel.save()
			} else {
				viewModel.refresh()
			}
		}
	}
}
