/*
 * Holds one page of app settings, each a group, key, value and description, plus paging details in
 * page. The settings list starts empty and page starts null.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

class ListAppSettingsResponse : ResponseHeader(), Storable {
    data class AppSetting(
        val settingGroup: String,
        val settingKey: String,
        val settingValue: String,
        val description: String
    ) : Storable

    /**
     * Stays null unless it is assigned, so callers must handle a missing page.
     */
    var page: Page? = null

    var appSettings: List<AppSetting> = listOf()

    data class Page(
        val pageNum: Int,
        val pageSize: Int,
        val startRow: Int,
        val endRow: Int,
        val totalCount: Int,
        val totalPages: Int,
        val firstPage: Boolean,
        val lastPage: Boolean,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean
    ) : Storable
}
