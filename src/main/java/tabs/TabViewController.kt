package tabs

import com.dordetro.app.main.MainTabViewController

/**
 * The controller of one of MainActivity's bottom tabs: every tab's controller is a
 * MainTabViewController.
 */
typealias TabViewController = MainTabViewController<*>
