/*
 * Serves a fixed set of fonts, icons and a loader image from the app's assets instead of the
 * network. isLocalResourceAvailable checks a URL's file name against that set, and
 * loadFileFromAssertFolder then wraps the asset of that name in a WebResourceResponse, with a MIME
 * type taken from the URL's extension.
 */
package com.dranotix.mobile.discovery.util

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse

class WebViewResourceMappingHelper {

    companion object{
        /**
         * Matched exactly and case-sensitively, so "Averta-Semibold" and "Averta-SemiBold" are
         * separate entries.
         */
        private val LOCAL_ASSERTS = setOf("Averta-Semibold.woff2", "Averta-SemiBold.woff2", "Averta-Bold.woff2",
                "Averta-Regular.woff2", "Averta-Light.woff2", "favicon-32x32.png", "favicon-16x16.png",
                "favicon-ico.ico", "loader.svg", "favicon-rebrand.ico")


        private fun getFileName(url: String): String {
            //file name is everything after the last slash. This can have different length for some resources
            val startIndex = url.lastIndexOf("/") + 1
            return url.substring(startIndex)
        }


        private fun getMineType(url: String): String? {

            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            when (extension) {
                "png" -> return "image/png"
                "jpg" -> return "image/jpeg"
                "ico" -> return "image/x-icon"
                "svg" -> return "image/svg+xml"
                "css" -> return "text/css"
                "js" -> return "text/javascript"
                "woff2" -> return "application/x-font-opentype"
                "woff" -> return "application/x-font-opentype"
                "eot" -> return "application/x-font-opentype"
                "ttf" -> return "application/x-font-opentype"
            }
            // Other extensions fall back to the platform table, which may return null.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        }

        fun isLocalResourceAvailable(url: String): Boolean {
            val fileName = getFileName(url)
            return LOCAL_ASSERTS.contains(fileName)
        }

        fun loadFileFromAssertFolder(context: Context?, url: String): WebResourceResponse {
            Log.i("MappingHelper", "cached file url: $url")
            val fileName = getFileName(url)
            val mineType = getMineType(url)
            // Opens the name at the root of the assets folder; a null context leaves the stream
            // null, and a name missing there makes open throw.
            val stream = context?.assets?.open(fileName)

            return WebResourceResponse(mineType, "UTF-8", stream)
        }
    }

}
