/*
 * Wires the category HTTP stack into the Koin scope for TMDiscoveryAPI, where each definition is
 * built once per scope instance. Named qualifiers chain the pieces: the CATEGORYINTERCEPTOR
 * interceptor goes into the CATEGORYCLIENT OkHttp client. That client and the endpoint provider
 * build the CATEGORY Retrofit, from which the CategoryService is created. The mappers share the
 * same scope.
 */
package com.dranotix.category.usecase.di

import com.dranotix.category.CategoryInterceptor
import com.dranotix.category.CategoryService
import com.dranotix.discoveryapi.ApiEndPointProvider
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.mapper.CategoryImageMapper
import com.dranotix.discoveryapi.mapper.CategoryMapper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val categoryUseCaseModule = module {

  scope<TMDiscoveryAPI> {

    scoped { CategoryImageMapper() }

    scoped { CategoryMapper(get()) }

    // These qualifier strings must match the named() lookups below exactly; Koin reports a
    // mismatch only when the definition is first resolved.
    scoped(named("CATEGORYINTERCEPTOR")) {
      CategoryInterceptor(
        endPointProvider = get(),
        apiUserAgentProvider = get()
      )
    }

    scoped(named("CATEGORYCLIENT")) {
      provideOkHttpClient(categoryInterceptor = get(named("CATEGORYINTERCEPTOR")))
    }

    scoped(named("CATEGORY")) {
      provideCategoryRetrofit(
        okHttpClient = get(named("CATEGORYCLIENT")),
        apiEndPoint = get()
      )
    }

    scoped {
      provideCategoryApiService(retrofit = get(named("CATEGORY")))
    }
  }
}

private fun provideCategoryApiService(retrofit: Retrofit): CategoryService {
  return retrofit.create(CategoryService::class.java)
}

private fun provideCategoryRetrofit(
  okHttpClient: OkHttpClient,
  apiEndPoint: ApiEndPointProvider
): Retrofit {
  return Retrofit.Builder()
    .baseUrl("https://${apiEndPoint.webEndpoint}/")
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
}

fun provideOkHttpClient(
  categoryInterceptor: CategoryInterceptor
): OkHttpClient {
  // The logging interceptor is configured but not added to the client
  val interceptor = HttpLoggingInterceptor()
  interceptor.level = HttpLoggingInterceptor.Level.BODY
  val okHttpClientBuilder = OkHttpClient.Builder()
  okHttpClientBuilder.addInterceptor(categoryInterceptor)
  return okHttpClientBuilder.build()
}
