/*
 * Shows a popup that stays open on outside touches and offers one comparison choice. The list
 * holds a fixed "none" row at 0, a brand-search slot at defaultIndex, and caller-supplied entries
 * from itemOffset on. setBrandList fills the list, then selectBrand maps a code to a row through
 * findIndexByCode and setSelectedBrand, which rebuilds the search slot from a brand bean. Row taps
 * and programmatic selection of the search slot both end in dispatchSelection, which turns a
 * position into a code for the wrapped listener. The adapter works over this same items list, so
 * selection flags set here show after notifyDataSetChanged.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo
import app.util2.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renlazo.chart.chart.ui.model.ChartSeriesKind
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SourceType
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.pop.adapter.BasePopAdapter
import jp.co.cyvatro.usstock.view.pop.item.MajorIndexItem

class BrandComparePopup(
    context: Context
) : SinglePopManager.ManagedPopupWindow(context), AnchoredPop {

    private var listener: CompareCallback? = null
    /**
     * The lazily built adapter shares this list, so changes here are what the popup displays.
     */
    val items =  ObservableArrayList<MajorIndexItem>()
    private val adapterLazy = lazy {
        BasePopAdapter<MajorIndexItem>(items)
    }
    /**
     * Row of the brand-search slot; itemOffset is the count of fixed rows that come before the
     * caller's entries.
     */
    private var defaultIndex = 1
    private var itemOffset = 2

    /**
     * Reads the flags from the adapter data, so it is null when no row is marked selected.
     */
    val selectedItem: MajorIndexItem?
        get() = adapter.data.firstOrNull { it.isSelected }

    interface CompareCallback {
        fun onSelected(brandCode: String?)
        fun onCancel()
    }

    init {
        dimBackground = false
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Width is 208/320 of the screen, e.g. a 1080 px screen gives 702 px.
        setWidth((DeviceInfo.getScreenWidth() * 208.0 / 320.0).toInt())
        setOutsideTouchable(false)
        setFocusable(true)
        isClippingEnabled = false

        val baseView =
            LayoutInflater.from(context).inflate(R.layout.layout_pop_base, null, false)

        val content =
            LayoutInflater.from(context).inflate(R.layout.layout_pop_compare, null, false)
        // The compare layout is nested inside the shared base layout's container, so both are
        // inflated before setContentView.
        baseView.findViewById<LinearLayout>(R.id.realContainer)!!.addView(content)

        val sv = baseView.findViewById<View>(R.id.popSv)!!
        sv.isVerticalScrollBarEnabled = false

        setContentView(baseView)

        // Runs after setContentView and finds the RecyclerView inside baseView.
        setupRecycler(baseView)
    }

    private fun setupRecycler(root: View) {
        val rv = root.findViewById<RecyclerView>(R.id.contentRv)!!
        rv.layoutManager = LinearLayoutManager(rv.context)


        rv.adapter = adapter

        adapter.setOnItemClickListener(DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = adapter.data[position]

            // A disabled search slot means no brand has been chosen yet, so tapping it cancels
            // instead of selecting; the wrapper from setListener then also dismisses the popup.
            if (position == defaultIndex && !item.isEnabled) {
                listener?.onCancel()
                return@OnItemClickListener
            }

            // Single selection: every flag is cleared before the tapped row is marked.
            adapter.data.forEach {
                it.isSelected = false
            }

            item.isSelected = true

            adapter.notifyDataSetChanged()
            dispatchSelection(position)

        }))
    }


    fun setListener(listener: CompareCallback?) {
        // Wraps the caller so that onCancel also dismisses; a null caller still yields a wrapper
        // that dismisses on cancel.
        this.listener = object : CompareCallback {
            override fun onSelected(brandCode: String?) {
                listener?.onSelected(brandCode)
            }

            override fun onCancel() {
                listener?.onCancel()
                dismiss()
            }
        }
        // The adapter gets the same wrapper, so cancels raised through the adapter dismiss too.
        adapter.callback = this.listener
    }

    fun setSelectedBrand(bean : StockSearchBrandBean? = null, index: Int? = null) {
        try {
            // Starts as the disabled placeholder; only a non-null bean makes it enabled and
            // selected and, when the bean has a header, gives it stock chart data with empty
            // strings for a missing code or market.
            val item = MajorIndexItem(
                "銘柄を選択",
                false,
                isEnabled = false
            )
            bean?.let {
                item.name = bean.brandShortName
                item.isSelected = true
                item.isEnabled = true
                bean.header?.let { header ->
                    item.chartData = ChartSource(
                        SourceType.STOCK,
                        code = header.stockCode ?: "",
                        market = header.market?.type?.rawValue ?: ""
                    )
                    item.marketType = ChartSeriesKind.STOCK
                }
            }
            // Needs at least two rows, i.e. setBrandList has run; otherwise set throws and the
            // catch only logs.
            items.set(1, item)
            var currentIndex = index
            // Example: index 1 with no bean leaves the slot disabled, so currentIndex becomes 0
            // and the none row is selected; with a bean it stays 1 and "MEIGARA_SEARCH" is
            // dispatched.
            if (index == 1 || (index == null && item.isSelected)) {
                currentIndex = if (item.isEnabled) defaultIndex else 0
            }
            if (currentIndex == defaultIndex) {
                dispatchSelection(defaultIndex)
            }
            // A null currentIndex clears every flag.
            items.forEachIndexed { i, major -> major.isSelected = currentIndex != null && i == currentIndex }
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Logger.error("compare pop", "set StockSearchBrandBean failed")
        }
    }

    fun setBrandList(
        parameter: List<MajorIndexItem>,
        brandCode: String?,
        brandBean: StockSearchBrandBean?
    ) {
        // Appends rather than replaces: the none row, the disabled search slot, then the caller's
        // entries.
        items.add(MajorIndexItem(
            "なし",
            false))
        items.add(MajorIndexItem(
            "銘柄を選択",
            false,
            isEnabled = false))
        items.addAll(parameter)
        defaultIndex = 1
        itemOffset = 2
        adapter.selectedPosition = defaultIndex
        selectBrand(brandCode, brandBean)
    }

    fun selectBrand(brandCode: String?, brandBean: StockSearchBrandBean?) {
        val index = findIndexByCode(brandCode)
        setSelectedBrand(brandBean, index)
    }

    /**
     * Maps a position in the caller's list to a row: null gives 0, an in-range 0 gives 2, and
     * anything else gives the search slot.
     */
    fun indexFor(rawIndex : Int?) : Int {
        return when {
            rawIndex == null -> 0
            rawIndex >= 0 && rawIndex < items.size -> rawIndex + itemOffset
            else -> defaultIndex
        }
    }

    private val adapter: BasePopAdapter<MajorIndexItem>
        get() = adapterLazy.value

    // "MEIGARA_SEARCH" stands for the brand-search entry at defaultIndex
    fun findIndexByCode(code: String?): Int {
        // No code and no match both fall back to row 0; the chart-code search also covers the
        // search slot once a bean has given it data.
        if (code == null) {
            return  0
        }
        if ("MEIGARA_SEARCH" == code) {
            return defaultIndex
        }
        val index = items.indexOfFirst { it.chartData?.code == code}
        return if (index != -1) index else 0
    }

    private fun dispatchSelection(position: Int) {
        // Position 0 yields null, the search slot yields "MEIGARA_SEARCH", and any other row
        // yields its chart code, or null past the end of the list.
        val code: String? = if (position == defaultIndex) {
            "MEIGARA_SEARCH"
        } else if (position < itemOffset) {
            null
        } else {
            run {
                val realIndex = position
                if (items.size > realIndex) items[realIndex]?.chartData?.code else null
            }
        }
        listener?.onSelected(code)
    }
}
