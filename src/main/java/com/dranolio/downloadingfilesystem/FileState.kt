/*
 * Models every state a file can be in as a closed set of immutable data classes under one sealed
 * root, so a `when` over FileState can be exhaustive. Every state carries the file's id, and all
 * states except NotRequested also carry the source url. Available adds the absolute path of the
 * stored file, and the Download subclasses share a nullable name.
 */
package com.dranolio.downloadingfilesystem

public sealed class FileState {
    public abstract val id: FileId

    public data class NotRequested(
        override val id: FileId,
    ) : FileState()

    public data class Missing(
        override val id: FileId,
        val url: String,
        val name: String?,
    ) : FileState()

    public data class Available(
        override val id: FileId,
        val url: String,
        val absolutePathToFile: String,
        val name: String?,
    ) : FileState()

    public sealed class Download : FileState() {

        public abstract val name: String?

        public data class InProgressWithoutDetails(
            override val id: FileId,
            val url: String,
            override val name: String?,
        ) : Download()

        /**
         * bytesDownloaded and fileSize are plain Longs with no relation enforced between them
         * here, so callers must guard any progress fraction, for example a zero fileSize.
         */
        public data class InProgress(
            override val id: FileId,
            val url: String,
            override val name: String?,
            val bytesDownloaded: Long,
            val fileSize: Long,
        ) : Download()

        public data class Starting(
            override val id: FileId,
            val url: String,
            override val name: String?,
        ) : Download()

        public data class Enqueued(
            override val id: FileId,
            val url: String,
            override val name: String?,
        ) : Download()

        public data class Failed(
            override val id: FileId,
            val url: String,
            override val name: String?,
            val errorType: ErrorType,
        ) : Download() {

            public enum class ErrorType {
                NOT_FOUND_ON_SERVER,
                SERVER_ERROR,
                NOT_ENOUGH_STORAGE_SPACE,
                STORAGE,
                NETWORK_CONNECTION,
                UNKNOWN,
            }
        }
    }
}
