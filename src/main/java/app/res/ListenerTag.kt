package app.res

import app.R

/** View tag keys under which the binders keep the listeners they attach (ListenerUtil). */
object ListenerTag {
    @JvmField
    val textWatcher = R.id.text_watcher_listener
}
