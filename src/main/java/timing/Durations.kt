package timing

/** A count of milliseconds as the Long that Handler/View.postDelayed take. */
val Double.ms: Long
    get() = toLong()
