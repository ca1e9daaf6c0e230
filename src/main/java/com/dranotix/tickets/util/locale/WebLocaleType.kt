package com.dranotix.tickets.util.locale

/**
 * The web market of a locale string such as "en-GB"; NONE when no market matches.
 */
enum class WebLocaleType {
    US, UK, AU, NZ, IE, MX, FR, NONE
}
