/*
 * Mutable menu row model; icon defaults to 0, which is not a valid resource id.
 */
package com.brirafen.courier.db.bean

/**
 * 菜单项：图标资源、标题、右侧文字，以及是否显示箭头
 */
class IconItem {
    var icon: Int = 0
    var key: String? = null
    var value: String? = null
    var isArrow: Boolean = false
}
