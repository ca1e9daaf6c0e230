/*
 * Converts TMMemberInfo.MemberRelatedAccount to and from JSON with keys member_id, name,
 * is_current and is_default. fromJson reads the two strings as nullable and the two booleans as
 * non-null. It tracks in mask0 which of the two booleans appeared. Only when both appear does it
 * call the constructor directly. Otherwise it calls the Kotlin default-arguments constructor
 * through reflection, cached in constructorRef, so any missing boolean takes the class default.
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
public class TMMemberInfo_MemberRelatedAccountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TMMemberInfo.MemberRelatedAccount>() {
  /**
   * Positions 0 to 3 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "name", "is_current",
      "is_default")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isCurrent")

  /**
   * Set on the first read that lacks a boolean key and reused afterwards; volatile so other
   * threads see it.
   */
  @Volatile
  private var constructorRef:
      Constructor<TMMemberInfo.MemberRelatedAccount>? = null

  /**
   * 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TMMemberInfo.MemberRelatedAccount").append(')')
  }

  public override fun toJson(writer: JsonWriter, value_: TMMemberInfo.MemberRelatedAccount?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member_id")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("is_current")
    booleanAdapter.toJson(writer, value_.isCurrent)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TMMemberInfo.MemberRelatedAccount {
    var memberId: String? = null
    var name: String? = null
    // The false starting values reach the object only when their key was read; otherwise their
    // mask bit keeps the class default in force.
    var isCurrent: Boolean? = false
    var isDefault: Boolean? = false
    // Bits 2 and 3 stand for isCurrent and isDefault, the third and fourth constructor parameters,
    // and start set to mean "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> memberId = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> {
          // A JSON null for either boolean throws instead of being stored, because both fields are
          // non-null.
          isCurrent = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCurrent",
              "is_current", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isDefault = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDefault",
              "is_default", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so the direct call needs both keys. Example:
    // {"is_current":true} leaves 0xfffffffb, the reflective branch runs and isDefault takes the
    // class default.
    @Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS")
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TMMemberInfo.MemberRelatedAccount(
          memberId = memberId,
          name = name,
          isCurrent = isCurrent!!,
          isDefault = isDefault!!
      )
    } else {
      // The signature is the four declared parameters, then the int mask and the marker type.
      val localConstructor: Constructor<TMMemberInfo.MemberRelatedAccount> =
          this.constructorRef ?:
          TMMemberInfo.MemberRelatedAccount::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          memberId,
          name,
          isCurrent,
          isDefault,
          mask0,
          null
      )
    }
  }
}
