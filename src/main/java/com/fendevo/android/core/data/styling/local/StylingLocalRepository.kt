/*
 * Stores the styling through four DAOs. replaceStyling empties all four before inserting the new
 * rows, and cleanAll empties them without refilling. The loaders return whatever rows the DAOs
 * currently hold.
 */
package com.fendevo.android.core.data.styling.local

import com.fendevo.android.core.database.daos.styling.ColorArrayDao
import com.fendevo.android.core.database.daos.styling.ColorDao
import com.fendevo.android.core.database.daos.styling.FontDao
import com.fendevo.android.core.database.daos.styling.StyleDao
import com.fendevo.android.core.database.models.styling.Color
import com.fendevo.android.core.database.models.styling.ColorArray
import com.fendevo.android.core.database.models.styling.Font
import com.fendevo.android.core.database.models.styling.Style

/**
 * Keeps the styling in the database.
 */
class StylingLocalRepository(
    private val styleDao: StyleDao,
    private val colorDao: ColorDao,
    private val colorArrayDao: ColorArrayDao,
    private val fontDao: FontDao
) : StylingLocalDataSource {

    override suspend fun loadColors(): List<Color> = colorDao.getAll()
    override suspend fun loadColorArrays(): List<ColorArray> = colorArrayDao.getAll()
    override suspend fun loadStyles(): List<Style> = styleDao.getAll()
    override suspend fun loadFonts(): List<Font> = fontDao.getAll()

    override suspend fun replaceStyling(colors: List<Color>, colorArrays: List<ColorArray>, styles: List<Style>, fonts: List<Font>) {
        // Emptying first keeps rows of the previous styling from staying beside the new ones.
        cleanAll()
        colorDao.insert(colors)
        colorArrayDao.insert(colorArrays)
        styleDao.insert(styles)
        fontDao.insert(fonts)
    }

    /**
     * Only styles are counted, so stored colours or fonts without any style count as no styling.
     */
    override suspend fun isStylingAvailable(): Boolean = styleDao.getCount() > 0

    override suspend fun cleanAll() {
        colorDao.deleteAll()
        colorArrayDao.deleteAll()
        styleDao.deleteAll()
        fontDao.deleteAll()
    }
}
