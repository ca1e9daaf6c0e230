/*
 * Merges a member's details from several backends into one TMMemberInfo. The caller passes one
 * HeaderData per backend. fetchDetails walks that list in order and calls fetchFromNetwork for
 * each entry. From each result it keeps only the slice for that backend, plus the shared
 * sportXRMember. fetchFromNetwork builds the request headers, calls Service, and stores any
 * session SID and BID response headers through UserDetailsLocalRepository.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.TMMemberInfo.ArchticsMember
import com.dranotix.authenticationsdk.TMMemberInfo.HostMember
import com.dranotix.authenticationsdk.TMMemberInfo.MfxMember
import com.dranotix.authenticationsdk.TMMemberInfo.SportXRMember
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal interface UserDetailsRepository {
    /**
     * Describes one backend request: which backend to query, extra headers laid over the built
     * ones, and the hMacId stamped onto that backend's member.
     */
    data class HeaderData(
        val backendType: BackendType,
        val headersExtra: Map<String, String>,
        val hMacId: String?
    ) {
        enum class BackendType {
            HOST, ARCHTICS, MICROFLEX, SPORTXR
        }
    }

    suspend fun fetchDetails(headers: List<HeaderData>): Either<Error, TMMemberInfo>

    class UserDetailsRepoImpl(
        private val service: Service,
        private val headersBuilder: HeadersBuilder,
        private val userDetailsLocalRepository: UserDetailsLocalRepository
    ) : UserDetailsRepository {

        // Returns a 401 error with its own code; any other response with no body gives a generic
        // Error.
        private suspend fun fetchFromNetwork(headerData: HeaderData): Either<Error, TMMemberInfo> {
            // The details request is sent without the TMX client headers, plus the backend's extra headers
            val headers =
                headersBuilder.build(
                    headerData.backendType.name, "", "", "", "",
                    "UserDetailsRepository.UserDetailsRepoImpl"
                )
                    .apply {
                        remove("x-tmx-client-id")
                        remove("x-tmx-placement-id")
                        remove("x-tmx-integrator-id")
                        // putAll runs after the removals, so an extra header with one of the
                        // removed names is still sent.
                        putAll(headerData.headersExtra)
                    }

            val response = service.fetchDetails(headers)

            if (response.code() == 401) {
                return Either.Error(Error(401, "Unauthorized"))
            }

            val memberInfo = response.body() ?: return Either.Error(Error())
            // OkHttp header lookup ignores case, so any capitalisation of these names matches.
            val sessionSid = response.headers().get("X-TM-SESSION-SID")
            val sessionBid = response.headers().get("X-TM-SESSION-BID")
            Timber.d("SID received: ${sessionSid != null} + BID received: ${sessionBid != null}")
            // Persist the session identifiers returned by the backend
            sessionSid?.let { userDetailsLocalRepository.save("USER_DETAILS_SID", it) }
            sessionBid?.let { userDetailsLocalRepository.save("USER_DETAILS_BID", it) }
            return Either.Data(memberInfo)
        }

        // List order matters, because the last successful entry overwrites earlier values. For
        // [HOST, SPORTXR] where both succeed, sportXRMember comes from the SPORTXR response, even
        // if that value is null. Two HOST entries likewise leave only the second one's hostMember.
        override suspend fun fetchDetails(headers: List<HeaderData>): Either<Error, TMMemberInfo> {
            return try {
                var hostMember: HostMember? = null
                var archticsMember: ArchticsMember? = null
                var sportXRMember: SportXRMember? = null
                var mfxMember: MfxMember? = null

                headers.forEach { headerData ->
                    when (headerData.backendType) {
                        HeaderData.BackendType.HOST -> {
                            // A null result leaves all members as they were, and the loop moves on
                            // to the next entry.
                            val memberInfo = fetchFromNetwork(headerData).getOrNull()
                            if (memberInfo != null) {
                                // If the body has no hostMember, this sets it to null, even when
                                // an earlier HOST entry had filled it.
                                hostMember = memberInfo.hostMember?.copy(hMacId = headerData.hMacId)
                                sportXRMember = memberInfo.sportXRMember
                            }
                        }

                        HeaderData.BackendType.ARCHTICS -> {
                            val memberInfo = fetchFromNetwork(headerData).getOrNull()
                            if (memberInfo != null) {
                                archticsMember =
                                    memberInfo.archticsMember?.copy(hMacId = headerData.hMacId)
                                sportXRMember = memberInfo.sportXRMember
                            }
                        }

                        HeaderData.BackendType.MICROFLEX -> {
                            val memberInfo = fetchFromNetwork(headerData).getOrNull()
                            if (memberInfo != null) {
                                mfxMember = memberInfo.mfxMember?.copy(hMacId = headerData.hMacId)
                                sportXRMember = memberInfo.sportXRMember
                            }
                        }

                        HeaderData.BackendType.SPORTXR -> {
                            val memberInfo = fetchFromNetwork(headerData).getOrNull()
                            if (memberInfo != null) {
                                sportXRMember = memberInfo.sportXRMember
                            }
                        }
                    }
                }

                // Built even when every fetch failed, which gives a Data result whose members are
                // all null.
                val response = TMMemberInfo(
                    archticsMember = archticsMember,
                    hostMember = hostMember,
                    sportXRMember = sportXRMember,
                    mfxMember = mfxMember
                )

                return Either.Data(response)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates and is not turned into an
                // Error by the catch below.
                throw e
            } catch (e: Throwable) {
                Either.Error(Error())
            }
        }
    }

    interface Service {
        /**
         * Relative path, resolved against the Retrofit instance's base URL.
         */
        @GET("member/account/details.json")
        suspend fun fetchDetails(@HeaderMap headers: Map<String, String>): Response<TMMemberInfo>
    }
}
