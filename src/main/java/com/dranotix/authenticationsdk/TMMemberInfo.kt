/*
 * Describes the signed-in user with one optional member per backend. Moshi's generated adapters
 * read it from JSON, and it passes between components as a Parcelable. Parcelling goes through
 * JSON: writeToParcel turns the whole object into one JSON string and CREATOR parses it back, so
 * anything the adapters leave out of the JSON is lost on the way.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * The signed-in user's details, one member per backend; a backend the user is not signed in to
 * stays null.
 */
@JsonClass(generateAdapter = true)
data class TMMemberInfo(
    val archticsMember: ArchticsMember? = null,
    val hostMember: HostMember? = null,
    val sportXRMember: SportXRMember? = null,
    val mfxMember: MfxMember? = null
) : Parcelable {
    /**
     * Parcelled as its JSON form; the hMacIds, which the JSON does not carry, are not kept.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new Moshi instance and adapter are built on every write; the whole tree, nested
        // members included, becomes one string.
        parcel.writeString(TMMemberInfoJsonAdapter(Moshi.Builder().build()).toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMMemberInfo> = object : Parcelable.Creator<TMMemberInfo> {
            // A missing string is read as empty text, and a null parse result falls back to an
            // empty TMMemberInfo whose members are all null.
            override fun createFromParcel(parcel: Parcel): TMMemberInfo =
                TMMemberInfoJsonAdapter(Moshi.Builder().build()).fromJson(parcel.readString().orEmpty())
                    ?: TMMemberInfo()

            override fun newArray(size: Int): Array<TMMemberInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Flags default to false and the related accounts to an empty list, so a JSON object that
     * lacks them still builds a member.
     */
    @JsonClass(generateAdapter = true)
    data class ArchticsMember(
        @Json(name = "member_id") val memberId: String? = null,
        @Json(name = "first_name") val firstName: String? = null,
        @Json(name = "last_name") val lastName: String? = null,
        @Json(name = "preferred_lang") val preferredLang: String? = null,
        val email: String? = null,
        val phone: String? = null,
        @Json(name = "do_not_sell") val doNotSell: Boolean = false,
        @Json(name = "global_user_id") val globalUserId: String? = null,
        @Json(name = "related_accounts") val memberRelatedAccounts: List<MemberRelatedAccount> = emptyList(),
        val hMacId: String? = null,
        @Json(name = "is_terms_of_use_acceptance_required") val isTouAcceptanceRequired: Boolean = false,
        @Json(name = "can_transfer") val canTransfer: Boolean = false,
        @Json(name = "can_resale") val canResale: Boolean = false
    )

    @JsonClass(generateAdapter = true)
    data class HostMember(
        val memberId: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val preferredLang: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val doNotSell: Boolean = false,
        val globalUserId: String? = null,
        val hMacId: String? = null
    )

    /**
     * Every field is nullable with a null default, so JSON holding any subset of these keys still
     * builds a member.
     */
    @JsonClass(generateAdapter = true)
    data class SportXRMember(
        val memberId: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val postalCode: String? = null,
        val country: String? = null
    )

    /**
     * Even the flags and sub are nullable here, so an absent value stays distinct from false or
     * zero.
     */
    @JsonClass(generateAdapter = true)
    data class MfxMember(
        val sub: Int? = null,
        val hmacUserId: String? = null,
        val email: String? = null,
        val emailVerified: Boolean? = null,
        val phoneNumber: String? = null,
        val phoneNumberVerified: Boolean? = null,
        val countryCode: String? = null,
        val postalCode: String? = null,
        val firstName: String? = null,
        val familyName: String? = null,
        val doNotSell: Boolean? = null,
        val updatedAt: Long? = null,
        val locale: String? = null,
        val globalUserId: String? = null,
        val systemUserId: String? = null,
        val hMacId: String? = null
    )

    /**
     * One account linked to an Archtics member; isCurrent and isDefault default to false when the
     * JSON leaves them out.
     */
    @JsonClass(generateAdapter = true)
    data class MemberRelatedAccount(
        val memberId: String? = null,
        val name: String? = null,
        val isCurrent: Boolean = false,
        val isDefault: Boolean = false
    )
}
