/*
 * Stores the SDK's authentication values in key-value preferences, keyed by joining the api key,
 * the auth source and the auth type name. The implementation uses three files: an encrypted one
 * named by the injected file name for tokens and flags, a plain one read only to build
 * OldPSDKTokens, and a plain user-details file that is only ever cleared. Writes go through apply,
 * so they are queued rather than on disk when the call returns. clearAll wipes all three files and
 * also deletes the app cache directory.
 */
package com.dranotix.authenticationsdk.internal.login.data

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.migration.OldPSDKTokens

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.time.LocalDateTime
import java.time.ZoneOffset

import logging.Logger

/**
 * Most methods take the api key first, so several keys keep separate values in one file. The
 * device-verified MFA token leaves the source out of its key.
 */
internal interface AuthRepository {

   fun saveAuthData(apiKey: String, source: AuthSource, authType: AuthType, value: Any)

   fun getTokenExpirationDate(apiKey: String, source: AuthSource): LocalDateTime?

   fun getAuthData(apiKey: String, source: AuthSource, authType: AuthType): String?

   fun clearAuthData(apiKey: String, source: AuthSource, authType: AuthType)



   fun getDeviceVerifiedMFAToken(apiKey: String): String?

   fun saveDeviceVerifiedMFAToken(apiKey: String, token: String?)



   fun getOldPSDKTokens(): OldPSDKTokens



   fun clearAll()



   /**
    * The master key is fetched or created and the encrypted file is opened during construction, so
    * that work runs on whichever thread builds the instance. The other two files open later.
    */
   class AuthRepositoryImpl(
      private val applicationContext: Context,
      @Qualifiers.CommonSharedPreferences sharedPrefFileName: String
   ) : AuthRepository {

      private val oldPSDKAuthFile = "authorization_tokens_shared_preferences_file"
      // This file is lazy, so it is not opened until getOldPSDKTokens or clearAll first touches
      // it.
      private val oldsSharedPreferences by lazy {
         applicationContext.getSharedPreferences(oldPSDKAuthFile, Context.MODE_PRIVATE)
      }

      // Null when the master key or the encrypted file cannot be created; every method below then
      // writes nothing and reads null. A host without the platform key store (the Robolectric
      // host) keeps the data in private plain preferences instead, as the app's own store does.
      private val sharedPreferences: SharedPreferences? =
         try {
            // getOrCreate generates the 256-bit AES-GCM key in the Android key store on first use
            // and returns the same alias afterwards, so values written in earlier runs stay
            // readable.
            val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            val mainKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
            // Key names are encrypted deterministically with AES-SIV, so the same plain key always
            // maps to the same stored name and lookups work. Values are encrypted with AES-GCM.
            EncryptedSharedPreferences.create(
               sharedPrefFileName,
               mainKeyAlias,
               applicationContext,
               EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
               EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
         } catch (ex: KeyStoreException) {
            applicationContext.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE)
         } catch (ex: GeneralSecurityException) {
            null
         } catch (ex: IOException) {
            null
         }

      // No method here reads or writes this file; clearAll only empties it.
      private val userDataPreferences =
         applicationContext.getSharedPreferences("NON_SENSITIVE_USER_DETAILS", Context.MODE_PRIVATE)

      /**
       * Clears all stored preferences and deletes the cache folder.
       */
      override fun clearAll() {

         // Each file is cleared with its own editor. apply updates memory at once and writes to
         // disk in the background.
         sharedPreferences?.let {
            val editor = sharedPreferences!!.edit()
            editor.clear()
            editor.apply()
         }

         val oldPrefs = oldsSharedPreferences.edit()
         oldPrefs.clear()
         oldPrefs.apply()

         val userEditor = userDataPreferences?.edit()
         userEditor?.clear()
         userEditor?.apply()

         // This runs after the preferences are cleared. A SecurityException while deleting is
         // logged, not thrown.
         clearCache()
      }

      private fun clearCache() {
         deleteCacheFolder()
      }

      // Returns the Boolean from deleteRecursively, or Unit after logging. deleteRecursively keeps
      // going past a failed deletion and then reports false.
      private fun deleteCacheFolder(): Any =
         try {
            applicationContext.cacheDir.deleteRecursively()
         } catch (e: SecurityException) {
            Logger.logError(e)
         }

      /**
       * Saves a value under the key built from the api key, source and auth type.
       */
      override fun saveAuthData(
         apiKey: String,
         source: AuthSource,
         authType: AuthType,
         value: Any
      ) {
         sharedPreferences?.let {
            val editor = sharedPreferences!!.edit()
            // The key is a plain concatenation. For example, api key abc, a source printing as X
            // and ACCESS_TOKEN give abcXACCESS_TOKEN.
            val prefName = "$apiKey${source}${authType}"
            // Only String, Boolean, Int and Long are written. Any other type leaves the editor
            // empty, so apply stores nothing. getAuthData reads with getString, so non-string
            // values need another reader, as getTokenExpirationDate does with Long.
            when (value) {
               is String -> editor.putString(prefName, value)
               is Boolean -> editor.putBoolean(prefName, value)
               is Int -> editor.putInt(prefName, value)
               is Long -> editor.putLong(prefName, value)
            }
            editor.apply()
         }
      }

      /**
       * Saves the device verified MFA token.
       */
      override fun saveDeviceVerifiedMFAToken(apiKey: String, token: String?) {
         // With no source in the key, one token is kept per api key across all sources.
         val prefName = "${apiKey}${AuthType.MFA_DVT}"
         sharedPreferences?.let {
            val editor = sharedPreferences!!.edit()
            // A null token clears the stored value, so a later getDeviceVerifiedMFAToken returns
            // null.
            editor.putString(prefName, token)
            editor.apply()
         }
      }

      // Builds the same key as saveDeviceVerifiedMFAToken.
      override fun getDeviceVerifiedMFAToken(apiKey: String): String? {
         return sharedPreferences?.getString(
            "$apiKey${AuthType.MFA_DVT}",
            null
         )
      }

      override fun getAuthData(
         apiKey: String,
         source: AuthSource,
         authType: AuthType
      ): String? {
         // This key must match the one built by saveAuthData and clearAuthData character for
         // character.
         val prefName = "$apiKey$source$authType"
         return sharedPreferences?.getString(prefName, null)
      }

      override fun clearAuthData(apiKey: String, source: AuthSource, authType: AuthType) {
         val prefName = "$apiKey$source$authType"
         sharedPreferences?.let {
            val editor = sharedPreferences!!.edit()
            editor.remove(prefName)
            editor.apply()
         }
      }

      override fun getTokenExpirationDate(
         apiKey: String,
         source: AuthSource
      ): LocalDateTime? {
         // Expects the expiration to have been saved through saveAuthData as a Long of epoch
         // seconds under ACCESS_TOKEN_EXPIRATION.
         val prefName = "$apiKey${source}${AuthType.ACCESS_TOKEN_EXPIRATION}"
         return sharedPreferences?.let {
            // -1 marks a missing key, so a stored value of exactly -1 also reads as no date and
            // the early return yields null. Other values are read as UTC seconds; for example,
            // 86400 gives 1970-01-02T00:00.
            val epoch = sharedPreferences!!.getLong(prefName, -1)
            if (epoch == -1L) {
               return null
            } else {
               LocalDateTime.ofEpochSecond(epoch, 0, ZoneOffset.UTC).also { d ->
                  Logger.log(d.toString())
               }
            }
         }
      }

      // Missing strings come back null, but missing expirations come back as 0, so callers see 0
      // rather than null for an absent expiration.
      override fun getOldPSDKTokens(): OldPSDKTokens {
         val archticsMemberId = oldsSharedPreferences.getString("archtics_member_id", null)
         val archticsAccessToken = oldsSharedPreferences.getString("archtics_access_token", null)
         val archticsRefreshToken = oldsSharedPreferences.getString("archtics_refresh_token", null)
         val archticsAccessTokenExpiration =
            oldsSharedPreferences.getLong("archtics_access_token_expiration", 0)

         val hostAccessToken = oldsSharedPreferences.getString("host_access_token", null)
         val hostRefreshToken = oldsSharedPreferences.getString("host_refresh_token", null)
         val hostAccessTokenExpiration =
            oldsSharedPreferences.getLong("host_access_token_expiration", 0)

         val mfxAccessToken = oldsSharedPreferences.getString("mfx_access_token", null)
         val mfxRefreshToken = oldsSharedPreferences.getString("mfx_refresh_token", null)
         val mfxAccessTokenExpiration =
            oldsSharedPreferences.getLong("mfx_access_token_expiration", 0)

         return OldPSDKTokens(
            archticsMemberId = archticsMemberId,
            archticsAccessToken = archticsAccessToken,
            archticsRefreshToken = archticsRefreshToken,
            archticsAccessTokenExpirationDate = archticsAccessTokenExpiration,
            hostAccessToken = hostAccessToken,
            hostRefreshToken = hostRefreshToken,
            hostAccessTokenExpirationDate = hostAccessTokenExpiration,
            mfxAccessToken = mfxAccessToken,
            mfxRefreshToken = mfxRefreshToken,
            mfxAccessTokenExpirationDate = mfxAccessTokenExpiration
         )
      }
   }

   companion object {
      /**
       * Neither name is used in this file; AuthRepositoryImpl uses only the file name passed to
       * its constructor.
       */
      const val sharedPrefsFile = "GeneralAuthPreferencesTMAuthenticationSDK"
      const val modernAccountsSharedPrefsFile =
         "ModernAccountsAuthPreferencesTMAuthenticationSDK"
   }

   /**
    * Constant names form the last part of each stored key, so renaming one leaves values saved
    * under the old name unreachable.
    */
   enum class AuthType {
      ACCESS_TOKEN,
      REFRESH_TOKEN,
      ACCESS_TOKEN_EXPIRATION,
      ID_TOKEN,
      MFA_DVT,
      HMAC_ID,
      DO_NOT_SELL,
   }

}
