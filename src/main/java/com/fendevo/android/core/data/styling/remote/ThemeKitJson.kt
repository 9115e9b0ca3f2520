package com.fendevo.android.core.data.styling.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.database.models.styling.Color
import com.fendevo.android.core.database.models.styling.ColorArray
import com.fendevo.android.core.database.models.styling.Font
import com.fendevo.android.core.database.models.styling.Style

/**
 * The styling file (styling.json) of the styling zip; font files lie beside it under Fonts/.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ThemeKitJson {
    var colors: List<Color>? = null
    var colorArrays: List<ColorArray>? = null
    var styles: List<Style>? = null
    var fonts: List<Font>? = null

    companion object {
        const val FILE_NAME = "styling.json"
    }
}
