package jp.co.cyvatro.usstock.stockinformationetf.data

import jp.co.cyvatro.usstock.stockinformationetf.model.ETFRateItemBean

object PeriodListProvider {
    /**
     * Builds a new list on every call, so callers may change rates freely; insertion order is the
     * order of the ten periods.
     */
    fun getPeriods(): ArrayList<ETFRateItemBean> {
        return ArrayList<ETFRateItemBean>().apply {
            add(ETFRateItemBean("１ヵ月", "-%"))
            add(ETFRateItemBean("3ヵ月", "-%"))
            add(ETFRateItemBean("6ヵ月", "-%"))
            add(ETFRateItemBean("9ヵ月", "-%"))
            add(ETFRateItemBean("１年", "-%"))
            add(ETFRateItemBean("２年", "-%"))
            add(ETFRateItemBean("３年", "-%"))
            add(ETFRateItemBean("５年", "-%"))
            add(ETFRateItemBean("年初来", "-%"))
            add(ETFRateItemBean("設定来", "-%"))
        }
    }
}
