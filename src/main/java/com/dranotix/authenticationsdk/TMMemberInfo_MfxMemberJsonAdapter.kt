/*
 * Converts TMMemberInfo.MfxMember to and from JSON with fifteen snake_case keys, using nullable
 * int, string, boolean and long adapters. Every property here has a default and every value may be
 * null. fromJson clears one bit of mask0 for each key it sees. The direct constructor is used only
 * when all fifteen keys appeared. Any other object goes through the reflective default-arguments
 * constructor cached in constructorRef, so missing keys take the class defaults.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@kotlin.Suppress("SpellCheckingInspection", "DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSetter", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantQualifierName", "ArrayInDataClass")
public class TMMemberInfo_MfxMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TMMemberInfo.MfxMember>() {
  /**
   * Index i in this list matches mask bit i and constructor parameter i; given_name fills the
   * firstName property even though the names differ.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub", "hmac_user_id", "email",
      "email_verified", "phone_number", "phone_number_verified", "country_code", "postal_code",
      "given_name", "family_name", "do_not_sell", "updated_at", "locale", "global_user_id",
      "system_user_id")

  /**
   * The four adapters are typed nullable, and fromJson stores whatever they return without any
   * null check.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sub")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hmacUserId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "emailVerified")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "updatedAt")

  /**
   * Looked up on the first read that lacks any key and reused afterwards; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef:
      Constructor<TMMemberInfo.MfxMember>? = null

  /**
   * 44 is the exact length: 21 for the prefix, 22 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo.MfxMember").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: TMMemberInfo.MfxMember?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as options, with firstName under given_name, so
    // what this writes fromJson reads back to the same fields.
    writer.beginObject()
    writer.name("sub")
    nullableIntAdapter.toJson(writer, value_.sub)
    writer.name("hmac_user_id")
    nullableStringAdapter.toJson(writer, value_.hmacUserId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("email_verified")
    nullableBooleanAdapter.toJson(writer, value_.emailVerified)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("phone_number_verified")
    nullableBooleanAdapter.toJson(writer, value_.phoneNumberVerified)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("given_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, value_.familyName)
    writer.name("do_not_sell")
    nullableBooleanAdapter.toJson(writer, value_.doNotSell)
    writer.name("updated_at")
    nullableLongAdapter.toJson(writer, value_.updatedAt)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("global_user_id")
    nullableStringAdapter.toJson(writer, value_.globalUserId)
    writer.name("system_user_id")
    nullableStringAdapter.toJson(writer, value_.systemUserId)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TMMemberInfo.MfxMember {
    // These null starting values reach the object only for keys that were read; for absent keys
    // the mask bit stays set and the class default replaces them.
    var sub: Int? = null
    var hmacUserId: String? = null
    var email: String? = null
    var emailVerified: Boolean? = null
    var phoneNumber: String? = null
    var phoneNumberVerified: Boolean? = null
    var countryCode: String? = null
    var postalCode: String? = null
    var firstName: String? = null
    var familyName: String? = null
    var doNotSell: Boolean? = null
    var updatedAt: Long? = null
    var locale: String? = null
    var globalUserId: String? = null
    var systemUserId: String? = null
    // Each key clears its own bit even when its value is null, so an explicit null yields null
    // while a missing key yields the class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Bit 0 belongs to sub; each later branch clears the next bit up, ending with bit 14 for
          // system_user_id.
          sub = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hmacUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          emailVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          phoneNumberVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          familyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // Unlike the host-member adapter, a JSON null for do_not_sell is stored here rather than
          // rejected.
          doNotSell = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          updatedAt = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          locale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          globalUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          systemUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with bits 0 to 14 cleared, reached only when all fifteen keys appeared.
    // Example: {"sub":5,"email":null} clears bits 0 and 2, giving 0xfffffffa, so the reflective
    // branch runs, email becomes null and the other thirteen fields take their defaults.
    @Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS")
    if (mask0 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TMMemberInfo.MfxMember(
          sub = sub,
          hmacUserId = hmacUserId,
          email = email,
          emailVerified = emailVerified,
          phoneNumber = phoneNumber,
          phoneNumberVerified = phoneNumberVerified,
          countryCode = countryCode,
          postalCode = postalCode,
          firstName = firstName,
          familyName = familyName,
          doNotSell = doNotSell,
          updatedAt = updatedAt,
          locale = locale,
          globalUserId = globalUserId,
          systemUserId = systemUserId
      )
    } else {
      // There are sixteen declared parameter types, the last a String that no JSON key maps to,
      // then the int mask and the marker type; boxed classes match the nullable Kotlin types.
      val localConstructor: Constructor<TMMemberInfo.MfxMember> =
          this.constructorRef ?:
          TMMemberInfo.MfxMember::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The sixteenth argument is null with bit 15 still set in mask0, so its class default
      // applies; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          sub,
          hmacUserId,
          email,
          emailVerified,
          phoneNumber,
          phoneNumberVerified,
          countryCode,
          postalCode,
          firstName,
          familyName,
          doNotSell,
          updatedAt,
          locale,
          globalUserId,
          systemUserId,
          null,
          mask0,
          null
      )
    }
  }
}
