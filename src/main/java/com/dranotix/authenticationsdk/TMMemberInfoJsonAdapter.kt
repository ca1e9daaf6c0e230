/*
 * Converts a TMMemberInfo to and from a JSON object that holds up to four nested member objects,
 * each handled by a Moshi adapter for its own type. fromJson leaves any absent or null member as
 * null, skips unknown keys and passes the four results straight to the constructor. toJson writes
 * all four keys in a fixed order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TMMemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TMMemberInfo>() {
    /**
     * Indexes match the when branches in fromJson; the key read for the SportXR member is
     * sportXrMember, the same key toJson writes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("archticsMember", "hostMember", "sportXrMember", "mfxMember")

    private val nullableArchticsMemberAdapter: JsonAdapter<TMMemberInfo.ArchticsMember?> = moshi.adapter(TMMemberInfo.ArchticsMember::class.java, emptySet(), "archticsMember")

    private val nullableHostMemberAdapter: JsonAdapter<TMMemberInfo.HostMember?> = moshi.adapter(TMMemberInfo.HostMember::class.java, emptySet(), "hostMember")

    /**
     * The third argument does not set the JSON key, which comes from options.
     */
    private val nullableSportXRMemberAdapter: JsonAdapter<TMMemberInfo.SportXRMember?> = moshi.adapter(TMMemberInfo.SportXRMember::class.java, emptySet(), "sportXRMember")

    private val nullableMfxMemberAdapter: JsonAdapter<TMMemberInfo.MfxMember?> = moshi.adapter(TMMemberInfo.MfxMember::class.java, emptySet(), "mfxMember")

    override fun fromJson(reader: JsonReader): TMMemberInfo {
        var archticsMember: TMMemberInfo.ArchticsMember? = null
        var hostMember: TMMemberInfo.HostMember? = null
        var sportXRMember: TMMemberInfo.SportXRMember? = null
        var mfxMember: TMMemberInfo.MfxMember? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> archticsMember = this.nullableArchticsMemberAdapter.fromJson(reader)
                1 -> hostMember = this.nullableHostMemberAdapter.fromJson(reader)
                2 -> sportXRMember = this.nullableSportXRMemberAdapter.fromJson(reader)
                3 -> mfxMember = this.nullableMfxMemberAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No member is required, so an empty object yields a TMMemberInfo with all four members
        // null.
        return TMMemberInfo(archticsMember, hostMember, sportXRMember, mfxMember)
    }

    /**
     * Null values are rejected; callers wanting null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TMMemberInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("archticsMember")
        this.nullableArchticsMemberAdapter.toJson(writer, value_.archticsMember)
        writer.name("hostMember")
        this.nullableHostMemberAdapter.toJson(writer, value_.hostMember)
        writer.name("sportXrMember")
        this.nullableSportXRMemberAdapter.toJson(writer, value_.sportXRMember)
        writer.name("mfxMember")
        this.nullableMfxMemberAdapter.toJson(writer, value_.mfxMember)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TMMemberInfo)"
}
