/*
 * Builds the list of third-party libraries shown on the license screen. initData fills an
 * observable list with entries whose titles come from string resources and whose second field is a
 * short key, not a web address.
 */
package jp.co.cyvatro.usstock.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.license.model.LicenseItem

/**
 * ライセンスリストViewModel
 *
 */

class LicenseListViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Data binding observes this list, so bound views are notified as each entry is added.
     */
    val licenseItems: ObservableArrayList<LicenseItem> = ObservableArrayList()

    /**
     * Appends nine entries in display order and never clears the list first, so a second call
     * would leave each library listed twice.
     */
    override fun initData() {
        // okhttp
        licenseItems.add(LicenseItem(context.getString(R.string.txt_menu_license_okhttp), "okhttp"))

        // Realm Android
        licenseItems.add(
            LicenseItem(
                context.getString(R.string.txt_menu_license_realm_android),
                "realm"
            )
        )

        // Gson
        licenseItems.add(LicenseItem(context.getString(R.string.txt_menu_license_gson), "gson"))

        // LiveDataBus
        licenseItems.add(
            LicenseItem(
                context.getString(R.string.txt_menu_license_livedatabus),
                "livedatabus"
            )
        )

        // Glide
        licenseItems.add(LicenseItem(context.getString(R.string.txt_menu_license_glide), "glide"))
        // jsoup
        licenseItems.add(LicenseItem(context.getString(R.string.txt_menu_license_jsoup), "jsoup"))

        // AndroidPdfView
        licenseItems.add(
            LicenseItem(
                context.getString(R.string.txt_menu_license_android_pdfview),
                "pdf_viewer"
            )
        )

        // smart_refresh_layout
        licenseItems.add(
            LicenseItem(
                context.getString(R.string.txt_menu_license_smart_refresh_layout),
                "smart_refresh_layout"
            )
        )

        // apollographql
        licenseItems.add(
            LicenseItem(
                context.getString(R.string.txt_menu_license_apollographql),
                "apollographql"
            )
        )
    }
}
