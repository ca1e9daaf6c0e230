/*
 * How a transfer reaches the recipient: by email or by SMS.
 */
package com.dranotix.tickets.transfer

enum class TransferRecipientType{
    RECIPIENT_TYPE_EMAIL,
    RECIPIENT_TYPE_SMS
}
