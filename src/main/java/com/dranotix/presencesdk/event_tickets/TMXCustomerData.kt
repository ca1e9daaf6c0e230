/*
 * Holds a customer's reference number and the parts of their name, and formats the name for
 * display.
 */
package com.dranotix.presencesdk.event_tickets

import java.util.Locale

data class TMXCustomerData(
        val customerReferenceNumber: String?,
        val customerDisplayName: CustomerDisplayName?
) {
    data class CustomerDisplayName(
            val title: String?,
            val name: String?,
            val surname: String?
    ){
        fun getDisplayName(): String {
            // For example, title "dr", name "a" and surname "b" give "DR. A B". A null name and
            // surname still leave the single separating space.
            val fTitle = if(title.isNullOrBlank()) {  ""  } else {  "${title.uppercase(Locale.getDefault())}. "}
            val fName = name?.uppercase(Locale.getDefault()) ?: ""
            val fSurname = surname?.uppercase(Locale.getDefault()) ?: ""
            return "${fTitle}${fName} ${fSurname}"
        }
    }
}
