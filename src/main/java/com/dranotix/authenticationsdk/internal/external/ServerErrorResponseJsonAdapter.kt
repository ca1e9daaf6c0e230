/*
 * Converts ServerErrorResponse to and from JSON, handing each field's value to an adapter taken
 * from the given Moshi instance. fromJson reads keys in any order into nullable locals and skips
 * unknown keys. It then builds the object and throws if responseCode or errorCode is missing or
 * null. toJson always writes all four fields in a fixed order.
 */
package com.dranotix.authenticationsdk.internal.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerErrorResponse>() {
    /**
     * selectName returns indexes in this order, so 0 means responseCode and 3 means errorCode;
     * reordering these names would break the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "responseCode", "errorType", "message", "errorCode"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "responseCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "errorType"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "errorCode"
    )

    override fun fromJson(reader: JsonReader): ServerErrorResponse {
        // The locals start as null so that, after the loop, a key that never appeared can be told
        // apart from one that did.
        var responseCode: Int? = null
        var errorType: String? = null
        var message: String? = null
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for responseCode throws here, while errorType and message
                // accept null.
                0 -> responseCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("responseCode", "responseCode", reader)
                1 -> errorType = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> errorCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be skipped so the reader ends up on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"errorCode":"E1"} gets here with responseCode still null and
        // throws a missing-property error.
        return ServerErrorResponse(
            responseCode = responseCode ?: throw Util.missingProperty(
                "responseCode",
                "responseCode",
                reader
            ),
            errorType = errorType,
            message = message,
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("responseCode")
        intAdapter.toJson(writer, value_.responseCode)
        writer.name("errorType")
        nullableStringAdapter.toJson(writer, value_.errorType)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ServerErrorResponse").append(')')
    }
}
