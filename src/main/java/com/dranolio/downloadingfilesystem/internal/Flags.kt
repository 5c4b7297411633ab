/*
 * Sets bits with OR, for example 0b0100.setFlag(0b0001) gives 0b0101.
 */
package com.dranolio.downloadingfilesystem.internal

internal fun Int.setFlag(flag: Int): Int = this or flag
