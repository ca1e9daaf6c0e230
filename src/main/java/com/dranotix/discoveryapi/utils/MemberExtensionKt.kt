/*
 * Builds new model instances from existing ones with one value replaced.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.MemberInfo

/**
 * Only discoveryID is kept, the name is set, and every other field is null.
 */
fun DiscoveryAttraction.updateEntity(name: String): DiscoveryAttraction =
    DiscoveryAttraction(this.discoveryID, null, name, null, null, null, null, null, null)

/**
 * A null token is stored as an empty string.
 */
fun MemberInfo.updateMemberInfo(token: String?): MemberInfo =
    MemberInfo(
        this.email,
        this.firstName,
        this.lastName,
        this.memberId,
        this.hmacId,
        token.orEmpty(),
        this.hmacId,
        this.countryCode,
    )
