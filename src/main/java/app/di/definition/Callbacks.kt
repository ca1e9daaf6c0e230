/*
 * Holds an optional close callback that takes one nullable value.
 */
package app.di.definition

data class Callbacks(val onClose: ((Any?) -> Unit)? = null)
