/*
 * Converts a SportXRToken to and from a JSON object with the keys id_token, access_token,
 * expires_in and refresh_token, using Moshi adapters for the nested string and long values.
 * fromJson walks the object once and stores each recognised value in a local. A bitmask records
 * whether id_token was seen, and that mask decides whether the plain constructor or the Kotlin
 * default-argument constructor builds the result. toJson writes the four keys back in a fixed
 * order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportXRTokenJsonAdapter(moshi: Moshi) : JsonAdapter<SportXRToken>() {
    /**
     * Indexes here match the when branches in fromJson: 0 is id_token, 1 access_token, 2
     * expires_in and 3 refresh_token, so reordering this list breaks parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id_token", "access_token", "expires_in", "refresh_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresAt")

    /**
     * Holds the default-argument constructor after the first reflective lookup, so later calls
     * skip getDeclaredConstructor; Volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SportXRToken>? = null

    override fun fromJson(reader: JsonReader): SportXRToken {
        // Bit 0 stays set while id_token is absent; set bits tell the default-argument constructor
        // which parameters take their declared defaults.
        var mask0 = -1
        var idToken: String? = null
        var accessToken: String? = null
        var expiresAt: Long? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idToken = this.nullableStringAdapter.fromJson(reader)
                    // Null-value will go into the constructor call
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // differs from a missing key; a missing key fails later with missingProperty.
                1 -> accessToken = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                2 -> expiresAt = this.longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expiresAt", "expires_in", reader)
                3 -> refreshToken = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
            }
        }
        reader.endObject()

        // Example: when id_token was read, mask0 is -1 with bit 0 cleared, equal to 0xfffffffe, so
        // every parameter was supplied and the direct constructor is used; when it is absent,
        // mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return SportXRToken(idToken, accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader), expiresAt
                ?: throw Util.missingProperty("expiresAt", "expires_in", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader))
        } else {
            val localConstructor = this.constructorRef ?:
                SportXRToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the looked-up signature: the four values, the mask, then null for
            // the marker; idToken is passed as null but ignored because bit 0 of the mask is set.
            return localConstructor.newInstance(idToken, 
                accessToken ?: throw Util.missingProperty("accessToken",
                    "access_token", reader), 
                    expiresAt ?: throw Util.missingProperty("expiresAt",
                "expires_in", reader), 
                    refreshToken ?: throw Util.missingProperty("refreshToken",
                "refresh_token", reader), 
                                mask0,  /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null values are rejected; callers wanting null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SportXRToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_token")
        this.nullableStringAdapter.toJson(writer, value_.idToken)
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_in")
        this.longAdapter.toJson(writer, value_.expiresAt)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportXRToken)"
}
