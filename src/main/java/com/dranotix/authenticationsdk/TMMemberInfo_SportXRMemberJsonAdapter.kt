/*
 * Converts TMMemberInfo.SportXRMember to and from a JSON object with camelCase keys. All seven
 * values pass through one nullable string adapter. Unlike the other member adapters, it keeps no
 * mask and no cached constructor. fromJson gathers values in locals and always calls the
 * constructor directly.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@kotlin.Suppress("SpellCheckingInspection", "DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSetter", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantQualifierName", "ArrayInDataClass")
public class TMMemberInfo_SportXRMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TMMemberInfo.SportXRMember>() {
  /**
   * Index order matches the when branches in fromJson; the JSON key id fills the memberId
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "phone", "email", "postalCode", "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberId")

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo.SportXRMember").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: TMMemberInfo.SportXRMember?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the properties in options order, with memberId under id so fromJson reads it back
    // into the same field.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TMMemberInfo.SportXRMember {
    // An absent key and a key whose value is JSON null both leave the local at null, and a
    // repeated key keeps its last value.
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var email: String? = null
    var postalCode: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> email = nullableStringAdapter.fromJson(reader)
        5 -> postalCode = nullableStringAdapter.fromJson(reader)
        6 -> country = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven arguments are passed by name, so no default declared on SportXRMember ever applies
    // through this adapter.
    return TMMemberInfo.SportXRMember(
        memberId = id,
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        email = email,
        postalCode = postalCode,
        country = country
    )
  }
}
