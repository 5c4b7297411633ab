/*
 * Describes one file to download and checks its values at construction, where any failed require
 * throws IllegalArgumentException. Tags must be non-blank and free of U+001E. The id must be at
 * most 100 characters with no reserved filename character, since toTrackedFile passes id twice to
 * TrackedFile, once in the slot after name.
 */
package com.dranolio.downloadingfilesystem

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState

data class DownloadableFile @JvmOverloads constructor(val id: String,
                                                      val url: String,
                                                      val name: String?,
                                                      val tags: Set<String>? = null,
                                                      val downloadCriteria: DownloadCriteria = DownloadCriteria(DownloadCriteria.ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION)) {

    companion object {
        private val invalidFilenameChars = linkedSetOf('|', '\\', '?', '*', '<', '"', ':', '>', '/')
        internal const val invalidTagChar = "\u001e" // ASCII Record Separation Code
    }

    init {
        tags?.forEach { tag ->
            require(tag.isNotBlank()) { "Blank String for a tag is not allowed." }
            // U+001E is rejected in every tag; removeTagged applies the same rule to the tag it is
            // given.
            require(!tag.contains(invalidTagChar)) { "Tag \"$tag\" contains the char U+001E. This char is not allowed." }
        }
        // Length counts UTF-16 chars, so a 101-character id fails here before the char loop runs.
        require(id.length <= 100) { "id must not have more than 100 characters" }
        for (i in 0 until id.length) {
            // Checks the chars in order and stops at the first reserved one; e.g. id "a/b" fails
            // on '/', and the message lists every reserved char.
            require(!invalidFilenameChars.contains(id[i])) {
                "id  $id  contains the character  " +
                        "${id[i]}  which is a reserved character. id is used as " +
                        "file name and must not contain any of the following reserved characters: " +
                        invalidFilenameChars.joinToString("") {" $it "}
            }
        }
    }

    internal fun toTrackedFile(trackedFileState: TrackedFileState) =
        TrackedFile(id, url, name, id, tags, trackedFileState, downloadCriteria)

}
