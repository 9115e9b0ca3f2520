package com.fendevo.android.core.data.styling.local

import com.fendevo.android.core.database.models.styling.Color
import com.fendevo.android.core.database.models.styling.ColorArray
import com.fendevo.android.core.database.models.styling.Font
import com.fendevo.android.core.database.models.styling.Style

/**
 * The stored styling of the workspace: colours, colour arrays, styles and fonts.
 */
interface StylingLocalDataSource {
    suspend fun loadColors(): List<Color>
    suspend fun loadColorArrays(): List<ColorArray>
    suspend fun loadStyles(): List<Style>
    suspend fun loadFonts(): List<Font>

    /**
     * Replaces the whole stored styling with the given one.
     */
    suspend fun replaceStyling(colors: List<Color>, colorArrays: List<ColorArray>, styles: List<Style>, fonts: List<Font>)
    suspend fun isStylingAvailable(): Boolean
    suspend fun cleanAll()
}
