/*
 * Maps TMMemberInfo.ArchticsMember to and from JSON objects with snake_case keys. fromJson matches
 * each key against options and keeps the raw value in the slot with the same index. It then builds
 * the member, putting false or an empty list where a slot stayed null. toJson writes the twelve
 * keys in the same order, so the options list, the slot indexes and the casts in the constructor
 * call must stay in step.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes TMMemberInfo.ArchticsMember with its snake_case keys; hMacId is not part of
 * the JSON.
 */
class TMMemberInfo_ArchticsMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TMMemberInfo.ArchticsMember>() {
    /**
     * Positions in this list are the slot indexes of fromJson: 6, 9, 10 and 11 are flags, 8 is the
     * account list, and the rest are strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "member_id", "first_name", "last_name", "preferred_lang", "email", "phone", "do_not_sell",
        "global_user_id", "related_accounts", "is_terms_of_use_acceptance_required", "can_transfer",
        "can_resale"
    )

    /**
     * Declared nullable so a slot can hold null; the builder in fromJson replaces a null flag or
     * list with its default.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    private val accountsAdapter: JsonAdapter<List<TMMemberInfo.MemberRelatedAccount>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TMMemberInfo.MemberRelatedAccount::class.java)
    )

    override fun fromJson(reader: JsonReader): TMMemberInfo.ArchticsMember {
        // One slot per options entry, twelve in all; a key that never appears leaves its slot
        // null.
        val values = arrayOfNulls<Any>(12)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites its slot, so the last value wins.
                6, 9, 10, 11 -> values[index] = booleanAdapter.fromJson(reader)
                8 -> values[index] = accountsAdapter.fromJson(reader)
                else -> values[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"do_not_sell": null, "email": "a"} leaves slot 6 and slot 8 null, so doNotSell
        // becomes false and memberRelatedAccounts becomes an empty list.
        @Suppress("UNCHECKED_CAST")
        return TMMemberInfo.ArchticsMember(
            memberId = values[0] as String?,
            firstName = values[1] as String?,
            lastName = values[2] as String?,
            preferredLang = values[3] as String?,
            email = values[4] as String?,
            phone = values[5] as String?,
            doNotSell = values[6] as Boolean? ?: false,
            globalUserId = values[7] as String?,
            memberRelatedAccounts = values[8] as List<TMMemberInfo.MemberRelatedAccount>? ?: emptyList(),
            isTouAcceptanceRequired = values[9] as Boolean? ?: false,
            canTransfer = values[10] as Boolean? ?: false,
            canResale = values[11] as Boolean? ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value_: TMMemberInfo.ArchticsMember?) {
        // A null member is refused; callers that may hold null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the options order; hMacId has no key and is not written.
        writer.name("member_id"); stringAdapter.toJson(writer, value_.memberId)
        writer.name("first_name"); stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name"); stringAdapter.toJson(writer, value_.lastName)
        writer.name("preferred_lang"); stringAdapter.toJson(writer, value_.preferredLang)
        writer.name("email"); stringAdapter.toJson(writer, value_.email)
        writer.name("phone"); stringAdapter.toJson(writer, value_.phone)
        writer.name("do_not_sell"); booleanAdapter.toJson(writer, value_.doNotSell)
        writer.name("global_user_id"); stringAdapter.toJson(writer, value_.globalUserId)
        writer.name("related_accounts"); accountsAdapter.toJson(writer, value_.memberRelatedAccounts)
        writer.name("is_terms_of_use_acceptance_required"); booleanAdapter.toJson(writer, value_.isTouAcceptanceRequired)
        writer.name("can_transfer"); booleanAdapter.toJson(writer, value_.canTransfer)
        writer.name("can_resale"); booleanAdapter.toJson(writer, value_.canResale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TMMemberInfo.ArchticsMember)"
}
