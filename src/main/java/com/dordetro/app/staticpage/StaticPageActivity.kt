/*
 * Shows a static HTML page. createViewModel builds the view model for the given route through the
 * injected viewModelFactory. onCreate injects members before super.onCreate so that factory is set
 * first.
 */
package com.dordetro.app.staticpage

import android.os.Bundle
import app.obnovia.AroundTheLeagueContract as StaticPageViewModel
import app.resources.AppModule
import app.route.Route
import com.dordetro.app.htmlpage.HTMLPageActivity
import viewmodel.of

class StaticPageActivity : HTMLPageActivity<StaticPageViewModel>() {

	override fun createViewModel(
		extraRoute: Route
	): StaticPageViewModel {
		return of(
			this,
			viewModelFactory, StaticPageViewModel::class.java,
			extraRoute
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		AppModule.getInstance().injectMembers(this)
		super.onCreate(savedInstanceState)
	}
}
