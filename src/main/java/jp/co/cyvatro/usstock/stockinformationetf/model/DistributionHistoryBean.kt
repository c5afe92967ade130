/*
 * List entry for a multi-type adapter, whose item type is the constructor's typeId; unit defaults
 * to USD, and the other texts default to null.
 */
package jp.co.cyvatro.usstock.stockinformationetf.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DistributionHistoryBean(
    private val typeId: Int,
    val date: String? = null,
    val year: String? = null,
    val value: String? = null,
    val unit: String? = "USD",
    val isDarkItem: Boolean = false
) : MultiItemEntity {
    override fun getItemType(): Int = typeId

    companion object
}
