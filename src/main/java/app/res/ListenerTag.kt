package app.res

import app.R

/** View tag keys under which the binders keep the listeners and subscriptions they attach (ListenerUtil). */
object ListenerTag {
    @JvmField
    val textWatcher = R.id.text_watcher_listener
    @JvmField
    val inputTypeSubscription = R.id.input_type_subscription
}
