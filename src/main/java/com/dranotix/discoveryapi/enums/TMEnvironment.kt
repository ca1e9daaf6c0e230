/*
 * Named environments; from() returns the constant whose name equals the string exactly, otherwise
 * null.
 */
package com.dranotix.discoveryapi.enums

enum class TMEnvironment {
    Production,
    LiveNationProduction,
    PreProd,
    Alpha,
    Beta,
    Demo,
    Disco1898;

    companion object {
        fun from(type: String?): TMEnvironment? {
            return values().firstOrNull { it.name == type }
        }
    }
}
