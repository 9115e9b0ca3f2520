package com.fendevo.android.core.database.models

/**
 * A row keyed by localId, the key the database generates on insert.
 */
abstract class BaseLocalIdTable : BaseTable() {
    abstract val localId: Int
}
