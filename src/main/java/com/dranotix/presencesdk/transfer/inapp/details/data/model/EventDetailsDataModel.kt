/*
 * Holds event details in the data layer, before mapToDomain turns them into EventDetails. Name,
 * image link and venue may be null, while the date and counts may not.
 */
package com.dranotix.presencesdk.transfer.inapp.details.data.model

internal data class EventDetailsDataModel(
  val eventName: String?,
  val eventImageLink: String?,
  val streamingEvent: Boolean,
  val ticketCount: Int,
  val transferCount: Int,
  val transferCompleteCount: Int,
  val resaleCount: Int,
  val resaleSoldCount: Int,
  val eventDate: String,
  val eventVenue: String?
)
