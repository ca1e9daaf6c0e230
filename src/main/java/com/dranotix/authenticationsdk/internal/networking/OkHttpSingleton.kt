package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import java.io.File

import p30.c_2
import p30.z

object OkHttpSingleton {

    private const val CACHE_FILE_NAME = "http-cache"

    /**
     * Defines our cache directory and cache size
     */
    private fun generateCacheDir(context: Context): c_2 {
        // The size limit is Int.MAX_VALUE bytes, so the cache grows with little practical bound
        // inside the app cache directory.
        return c_2(File(context.cacheDir, CACHE_FILE_NAME), Int.MAX_VALUE.toLong())
    }

    private fun generateOkHttpClient(context: Context): z {
        return z.a_2()
            .e(generateCacheDir(context))
            .d()
    }

    /**
     * Each call builds a new client over the same cache directory; nothing is memoized here.
     */
    fun provideOkHttpClient(context: Context): z {
        return generateOkHttpClient(context)
    }
}
