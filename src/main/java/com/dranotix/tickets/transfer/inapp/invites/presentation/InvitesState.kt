/*
 * Models the invites part of the events screen. Loading and error kinds are sealed classes.
 * Several fields share a type: loadingType and isLoading; errorType, errorInviteType and
 * invitesError; eventDetails and invitesDetails. A reader must look at the same field the writer
 * set.
 */
package com.dranotix.tickets.transfer.inapp.invites.presentation

import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/**
 * One update of the invites part of the events screen; only the fields that changed are set.
 */
data class InvitesState(
    val invites: List<InviteItem>? = null,
    val isLandingPage: Boolean = false,
    val isEmpty: Boolean = false,
    val loadingType: LoadingType? = null,
    val isLoading: LoadingType? = null,
    val errorType: ErrorInviteType? = null,
    val errorInviteType: ErrorInviteType? = null,
    val invitesError: ErrorInviteType? = null,
    val eventDetails: EventDetailUIModel? = null,
    val invitesDetails: EventDetailUIModel? = null,
    val acceptingInviteId: String? = null,
    val successInviteId: String? = null,
    val dismissInviteId: String? = null,
    val shouldLoadEvents: Boolean = false,
    val loadEventsAtFirstPage: Boolean = false,
    val getValidInvites: Boolean = false
) {
    /**
     * AcceptInvite and LoadingCompleted carry an invite id, so a single row can be marked as
     * accepting or done.
     */
    sealed class LoadingType {
        object Invites : LoadingType()
        object InviteDetails : LoadingType()
        data class AcceptInvite(val inviteId: String) : LoadingType()
        data class LoadingCompleted(val inviteId: String) : LoadingType()
    }

    /**
     * Each error kind keeps the message, which may be null; AcceptInvite can also name the invite
     * that failed.
     */
    sealed class ErrorInviteType {
        data class InvitesList(val errorMsg: String?) : ErrorInviteType()
        data class InviteDetails(val errorMsg: String?) : ErrorInviteType()
        data class AcceptInvite(val errorMsg: String?, val inviteId: String? = null) : ErrorInviteType()
        data class Failed(val errorMsg: String?) : ErrorInviteType()
    }
}
