/*
 * Contract for opening file streams by name, copying whole folders and giving the cache path; both
 * stream getters may return null, so callers must check.
 */
package com.dranotix.presencesdk.datastore.file

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Files of the SDK cache folder.
 */
interface FileHelper {
    fun copyDirectory(sourceDirectory: File, destinationDirectory: File)

    fun getFileInputStream(fileName: String): FileInputStream?

    fun getFileOutputStream(fileName: String): FileOutputStream?

    fun getPDSKCachePath(): String
}
