package com.fendevo.android.core.domain

/**
 * Maps a value of type [T] back to the layer of [F]; the reverse of [Mapper].
 */
interface ReverseMapper<F, T> {
    fun mapFrom(to: T): F
}
