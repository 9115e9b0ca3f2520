package com.fendevo.android.core.domain

/**
 * Maps a value of one layer ([F]) to a value of another ([T]).
 */
interface Mapper<F, T> {
    fun mapTo(from: F): T
}
