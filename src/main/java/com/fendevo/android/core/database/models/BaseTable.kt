package com.fendevo.android.core.database.models

/**
 * A row that carries the server id of what it stores.
 */
abstract class BaseTable {
    abstract val id: Int

    companion object {
        const val columnNameId = "id"
    }
}
