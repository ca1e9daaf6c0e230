package com.dranotix.tickets.login

import android.content.Context
import com.google.gson.Gson
import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import kotlinx.coroutines.MainScope
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.UserInfoUpdater

/**
 * Keeps the signed-in member of each backend, in memory and in the app's preferences, so the
 * screens and the request headers can read it.
 */
class UserInfoManager private constructor(context: Context) : UserInfoUpdater {

    /**
     * The member of one backend as the SDK needs it.
     */
    data class MemberInfo(
        var memberId: String? = null,
        var localId: String? = null,
        var email: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var phone: String? = null,
        var globalUserId: String? = null,
        // The Archtics member's transfer and resale rights (false for the other backends).
        var canTransfer: Boolean = false,
        var canResell: Boolean = false
    )

    private val preferences = context.applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
    private val gson = Gson()
    private var dirty = false

    /**
     * Member id of the current session: the Archtics one when there is one, else the Host one.
     */
    var memberId: String
        get() = preferences.getString(KEY_MEMBER_ID, null).orEmpty()
        set(value) {
            preferences.edit().putString(KEY_MEMBER_ID, value).apply()
        }

    /**
     * Global user id of the member: the Archtics one when there is one, else the Host one, else "".
     */
    val globalUserId: String
        get() = getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)?.globalUserId
            ?: getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)?.globalUserId
            ?: ""

    fun getMemberInfoFromStorage(backendName: TMLoginApi.BackendName): MemberInfo? =
        preferences.getString(KEY_MEMBER_PREFIX + backendName.name, null)?.let {
            gson.fromJson(it, MemberInfo::class.java)
        }

    fun storeMemberInfo(backendName: TMLoginApi.BackendName, memberInfo: MemberInfo?) {
        preferences.edit().putString(KEY_MEMBER_PREFIX + backendName.name, memberInfo?.let { gson.toJson(it) }).apply()
    }

    /**
     * Stores the members of a freshly fetched [TMMemberInfo].
     */
    override fun updateMemberInfo(memberInfo: TMMemberInfo) {
        memberInfo.hostMember?.let {
            storeMemberInfo(
                TMLoginApi.BackendName.HOST,
                MemberInfo(it.memberId, it.memberId, it.email, it.firstName, it.lastName, it.phone, it.globalUserId)
            )
        }
        memberInfo.archticsMember?.let {
            storeMemberInfo(
                TMLoginApi.BackendName.ARCHTICS,
                MemberInfo(it.memberId, it.memberId, it.email, it.firstName, it.lastName, it.phone, it.globalUserId, it.canTransfer, it.canResale)
            )
        }
        memberInfo.mfxMember?.let {
            storeMemberInfo(
                TMLoginApi.BackendName.MICROFLEX,
                MemberInfo(it.hmacUserId, it.sub?.toString(), it.email, null, null, it.phoneNumber, null)
            )
        }
        memberId = memberInfo.archticsMember?.memberId ?: memberInfo.hostMember?.memberId ?: memberId
        dirty = false
    }

    /**
     * Fetches the member of [authentication]'s session again and stores it when it arrives; until
     * then the stored member stays.
     */
    fun updateUserInfo(authentication: TMAuthentication) {
        authentication.fetchUserDetails(MainScope()) { result ->
            if (result is Either.Data) updateMemberInfo(result.data)
        }
    }

    /**
     * Marks the stored member as outdated, so the next refresh fetches it again.
     */
    override fun setDirty() {
        dirty = true
    }

    /**
     * True when the member was marked outdated; the mark is cleared by the call.
     */
    fun refreshMemberInfoIfDirty(): Boolean {
        val wasDirty = dirty
        dirty = false
        return wasDirty
    }

    /**
     * True while a terms-of-use dialog is pending, so a second load does not ask again.
     */
    var isTermOfUseRequested: Boolean = false
        private set

    fun requestTermsOfUse() {
        isTermOfUseRequested = true
    }

    fun cancelTermsOfUseRequest() {
        isTermOfUseRequested = false
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFS_FILE = "tickets_user_info"
        private const val KEY_MEMBER_ID = "member_id"
        private const val KEY_MEMBER_PREFIX = "member_"

        @Volatile
        private var instance: UserInfoManager? = null

        @JvmStatic
        fun getInstance(context: Context): UserInfoManager =
            instance ?: synchronized(this) {
                instance ?: UserInfoManager(context).also { instance = it }
            }

        /**
         * The master account of an Archtics member id "account.sub" is the part before the dot.
         */
        @JvmStatic
        fun getArchticsAccountId(memberId: String?): CharSequence? =
            memberId?.substringBefore('.')?.takeIf { it.isNotEmpty() }
    }
}
