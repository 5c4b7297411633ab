/*
 * Takes log messages and errors; each error requires a throwable.
 */
package com.dranolio.downloadingfilesystem

public interface Logger {

    public fun log(message: String)

    public fun error(message: String? = null, throwable: Throwable)
}
