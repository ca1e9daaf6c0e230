package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

/**
 * The sender as an invite shows it: first and last name, or the e-mail address when both names are
 * blank; null when nothing is known.
 */
fun buildSenderInfo(senderName: String?, senderLastName: String?, senderEmail: String?): String? {
    val name = listOfNotNull(senderName, senderLastName).filter { it.isNotBlank() }.joinToString(" ")
    return name.ifBlank { senderEmail?.takeIf { it.isNotBlank() } }
}
