/*
 * Converts TMMemberInfo.HostMember to and from a JSON object with snake_case keys through Moshi.
 * toJson writes each property under its key in a fixed order. fromJson matches each key to an
 * index in options and keeps the values in locals. It also records in mask0 whether do_not_sell
 * appeared. That mask decides between a direct constructor call and a reflective call to the
 * Kotlin default-arguments constructor, which constructorRef caches after its first lookup.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

@kotlin.Suppress("SpellCheckingInspection", "DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSetter", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantQualifierName", "ArrayInDataClass")
public class TMMemberInfo_HostMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TMMemberInfo.HostMember>() {
  /**
   * The index order here is the contract with the when branches in fromJson: member_id is 0 and
   * global_user_id is 7, so inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "first_name",
      "last_name", "preferred_lang", "email", "phone", "do_not_sell", "global_user_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "doNotSell")

  /**
   * Filled by the first read that lacks do_not_sell; volatile so other threads see the stored
   * reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<TMMemberInfo.HostMember>? = null

  /**
   * A capacity of 45 is the exact length: 21 characters of prefix, 23 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo.HostMember").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: TMMemberInfo.HostMember?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member_id")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("preferred_lang")
    nullableStringAdapter.toJson(writer, value_.preferredLang)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("do_not_sell")
    booleanAdapter.toJson(writer, value_.doNotSell)
    writer.name("global_user_id")
    nullableStringAdapter.toJson(writer, value_.globalUserId)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TMMemberInfo.HostMember {
    var memberId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var preferredLang: String? = null
    var email: String? = null
    var phone: String? = null
    // This starting false only reaches the object when the key was read; otherwise bit 6 of mask0
    // stays set and the constructor applies the class default.
    var doNotSell: Boolean? = false
    var globalUserId: String? = null
    // Every bit starts set, one bit per constructor parameter, and a set bit means "use the
    // default"; bit 6 belongs to doNotSell, the seventh parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> memberId = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> preferredLang = nullableStringAdapter.fromJson(reader)
        4 -> email = nullableStringAdapter.fromJson(reader)
        5 -> phone = nullableStringAdapter.fromJson(reader)
        6 -> {
          // A JSON null throws for this non-null field; clearing bit 6 marks the value as
          // supplied, and a repeated key simply overwrites the earlier value.
          doNotSell = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("doNotSell",
              "do_not_sell", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> globalUserId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"member_id":"a","do_not_sell":true} leaves mask0 at 0xffffffbf and takes the
    // direct call, while {"member_id":"a"} leaves it at -1 and goes to the reflective branch.
    @Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS")
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TMMemberInfo.HostMember(
          memberId = memberId,
          firstName = firstName,
          lastName = lastName,
          preferredLang = preferredLang,
          email = email,
          phone = phone,
          doNotSell = doNotSell!!,
          globalUserId = globalUserId
      )
    } else {
      // The signature has nine declared parameters, the ninth a String that no JSON key maps to,
      // followed by the int mask and Moshi's marker type.
      val localConstructor: Constructor<TMMemberInfo.HostMember> =
          this.constructorRef ?:
          TMMemberInfo.HostMember::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The ninth argument is null but its mask bit is still set, so the class default applies to
      // it; the last null fills the marker slot.
      return localConstructor.newInstance(
          memberId,
          firstName,
          lastName,
          preferredLang,
          email,
          phone,
          doNotSell,
          globalUserId,
          null,
          mask0,
          null
      )
    }
  }
}
