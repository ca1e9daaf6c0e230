package ui

import androidx.core.widget.NestedScrollView

/** True when the content is taller than the scroll view, so that it can scroll at all. */
fun NestedScrollView.checkScrollLimit(): Boolean = canScrollVertically(1) || canScrollVertically(-1)
