/*
 * Masks a member's email and member id unless checkIfTmApp or checkIfLnApp holds. The masked
 * values are written back into the same MemberInfo, which is then returned.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import com.dranotix.tickets.login.UserInfoManager

object MaskUtil {

    fun getMaskedMemberInfoIfNeeds(
        context: Context,
        memberInfo: UserInfoManager.MemberInfo
    ): UserInfoManager.MemberInfo {
        if (!CommonUtils.checkIfTmApp(context) && !CommonUtils.checkIfLnApp(context)) {
            memberInfo.email = maskEmailAddress(memberInfo.email)
            memberInfo.memberId = maskMemberId(memberInfo.memberId)
        }
        return memberInfo
    }

    fun maskEmailAddress(email: String): String {
        val components = email.split("@")

        return when {
            components.size == 2 -> {
                val username = components[0]
                val domain = components[1]

                if (username.isNotEmpty() && domain.isNotEmpty()) {
                    when {
                        username.length < 2 -> "*@$domain"
                        username.length < 6 -> "${username.first()}***${username.last()}@$domain"
                        else -> "${username.substring(0, 3)}***${username.substring(username.length - 3)}@$domain"
                    }
                } else ""
            }
            else -> ""
        }
    }

    /**
     * Branches apply in order, so the dot case only sees ids of 8 or more characters: "1" gives
     * "****1", "123" gives "****23", "123456" gives "****3456", "1234.5678" gives "****.****" and
     * "12345678" gives "1234****5678".
     */
    fun maskMemberId(memberId: String): String = when {
        memberId.length < 2 -> "****" + "1"
        memberId.length <= 4 -> "****" + memberId.substring(memberId.length - 2)
        memberId.length < 8 -> "****" + memberId.substring(memberId.length - 4)
        memberId.contains('.') -> memberId.replaceBefore('.', "****")
                                .replaceAfter('.', "****")
        else -> memberId.substring(0, 4) + "****" + memberId.substring(memberId.length - 4)
    }
}
