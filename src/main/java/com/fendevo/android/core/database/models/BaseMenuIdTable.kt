package com.fendevo.android.core.database.models

/**
 * A row that belongs to the menu given by menuId.
 */
abstract class BaseMenuIdTable : BaseLocalIdTable() {
    abstract val menuId: Int
}
