package ui

/** A row or column index that points at an item (adapters use -1 for none). */
val Int.isValidIndex: Boolean
    get() = this >= 0
