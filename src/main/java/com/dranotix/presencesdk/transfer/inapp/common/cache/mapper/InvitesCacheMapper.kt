/*
 * Converts invite statuses and lists between the data model and the cache entity, field by field.
 * The list mappers build new objects, so changing acceptedStatus on a mapped result leaves the
 * source untouched.
 */
package com.dranotix.presencesdk.transfer.inapp.common.cache.mapper

import com.dranotix.presencesdk.transfer.inapp.common.cache.model.InviteEntity
import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel

/**
 * The when has no else branch. Adding a value to InviteEntity.AcceptedStatus stops compilation
 * here until it is mapped.
 */
internal fun InviteEntity.AcceptedStatus.mapAcceptedStatusFromCacheToData(): InvitesDataModel.AcceptedStatus =
    when (this) {
        InviteEntity.AcceptedStatus.IDLE -> InvitesDataModel.AcceptedStatus.IDLE
        InviteEntity.AcceptedStatus.LOADING -> InvitesDataModel.AcceptedStatus.LOADING
        InviteEntity.AcceptedStatus.DONE -> InvitesDataModel.AcceptedStatus.DONE
    }

/**
 * Adding a value to the data status enum likewise stops compilation here until it is mapped.
 */
internal fun InvitesDataModel.AcceptedStatus.mapAcceptedStatusFromDataToCache(): InviteEntity.AcceptedStatus =
    when (this) {
        InvitesDataModel.AcceptedStatus.IDLE -> InviteEntity.AcceptedStatus.IDLE
        InvitesDataModel.AcceptedStatus.LOADING -> InviteEntity.AcceptedStatus.LOADING
        InvitesDataModel.AcceptedStatus.DONE -> InviteEntity.AcceptedStatus.DONE
    }

/**
 * Each entity's status is converted, and every other field is copied as is.
 */
internal fun List<InvitesDataModel>.mapToCache() : List<InviteEntity> =
    map {
        InviteEntity(
            inviteId = it.inviteId,
            eventId = it.eventId,
            sender = it.sender,
            acceptedStatus = it.acceptedStatus.mapAcceptedStatusFromDataToCache(),
            note = it.note
        )
    }

/**
 * getInvites relies on this, so callers receive copies rather than the stored entities.
 */
internal fun List<InviteEntity>.mapToData(): List<InvitesDataModel> =
    map {
        InvitesDataModel(
            sender = it.sender,
            eventId = it.eventId,
            inviteId = it.inviteId,
            acceptedStatus = it.acceptedStatus.mapAcceptedStatusFromCacheToData(),
            note = it.note
        )
    }
