package app.binding

/**
 * Type of the crossFade argument of the image binding adapters: any non-null value turns the
 * cross-fade transition on, null leaves it off.
 */
typealias ChildBinding = Any
