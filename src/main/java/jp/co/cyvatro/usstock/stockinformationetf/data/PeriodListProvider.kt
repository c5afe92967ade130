/*
 * Builds a new list of ten period rows, from one month through year-to-date and since inception.
 * Each row starts with the rate placeholder "-%", and each call returns its own mutable list, so
 * callers can fill in rates without affecting other lists.
 */
package jp.co.cyvatro.usstock.stockinformationetf.data

import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean

object PeriodListProvider {
    fun periods(): ArrayList<EtfRateItemBean> {
        return ArrayList<EtfRateItemBean>().apply {
            add(EtfRateItemBean("１ヵ月", "-%"))
            add(EtfRateItemBean("3ヵ月", "-%"))
            add(EtfRateItemBean("6ヵ月", "-%"))
            add(EtfRateItemBean("9ヵ月", "-%"))
            add(EtfRateItemBean("１年", "-%"))
            add(EtfRateItemBean("２年", "-%"))
            add(EtfRateItemBean("３年", "-%"))
            add(EtfRateItemBean("５年", "-%"))
            add(EtfRateItemBean("年初来", "-%"))
            add(EtfRateItemBean("設定来", "-%"))
        }
    }
}
