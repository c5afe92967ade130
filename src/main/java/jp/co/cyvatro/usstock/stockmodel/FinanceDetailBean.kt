/*
 * Row model for a multi-type list adapter; currentValue and appointValue start from left and right
 * and can be changed later.
 */
package jp.co.cyvatro.usstock.stockmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

class FinanceDetailBean(
    val typeId: Int?,
    private val isTitle: Boolean,
    val title: String,
    left: String?,
    right: String?
) : MultiItemEntity {
    var currentValue: String? = left
    var appointValue: String? = right
    companion object {
        const val TYPE_KEYLESS = 1
        const val TYPE_TITLE = 2
        const val TYPE_DETAIL = 3
    }

    override fun getItemType(): Int {
        // A null typeId gives TYPE_KEYLESS even when isTitle is true.
        if (typeId == null) {
            return TYPE_KEYLESS
        }
        return if (isTitle) {
            TYPE_TITLE
        } else {
            TYPE_DETAIL
        }
    }
}
