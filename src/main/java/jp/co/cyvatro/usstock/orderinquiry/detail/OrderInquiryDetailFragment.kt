/*
 * Shows one order's inquiry detail: a scaling stock header above a two-tab ViewPager2 (summary and
 * result pages) inside a pull-to-refresh layout. Launch values go from the newInstance arguments
 * into the view model in onBeforeInit. loadData wires the header, tabs, listeners and event-bus
 * observers, and onAnimationFinished attaches the pager adapter and stock-header observer. The
 * pager's height is set by hand in adjustPagerHeight, which runs again after progress changes,
 * page selection, drags and pull-to-refresh. The emptyResult flag set from the listing status
 * decides whether header clicks and the header listener are wired at all.
 */
package jp.co.cyvatro.usstock.orderinquiry.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util2.DeviceInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.databinding.ScaleListBinding
import jp.co.cyvatro.usstock.modules.orderinquiry.adapter.OrderInquiryDetailSummaryAdapter
import jp.co.cyvatro.usstock.modules.orderinquiry.adapter.OrderInquiryPagerAdapter
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderInquiryViewModel
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.indicator.bindWithPager
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView
import java.util.HashMap

@Cancelable
class OrderInquiryDetailFragment : BaseHeaderFragment<ScaleListBinding, OrderInquiryViewModel>(),
    ScaleHeaderOwner {

    companion object {
        /**
         * Every argument is nullable and stored as given; onBeforeInit reads them back under the
         * same keys, so a key renamed here must be renamed there too.
         */
        fun newInstance(
            orderNo: String?,
            stockCode: String?,
            marketCode: String?,
            ric: String?,
            listedSecuritiesStatus: String?
        ): OrderInquiryDetailFragment {
            return OrderInquiryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("ORDER_INQUIRY_ORDER_NO", orderNo)
                    putString("SECURITIES_CODE_KEY", stockCode)
                    putString("MARKET_CODE_KEY", marketCode)
                    putString("RIC_KEY", ric)
                    putString("ORDER_INQUIRY_LISTED_SECURITIES_STATUS", listedSecuritiesStatus)
                }
            }
        }
    }

    override val viewModel: OrderInquiryViewModel by viewModels { ViewModelFactory() }

    /**
     * Both pages are built once with the fragment and handed to the adapter, so the same two
     * instances are reused across page switches.
     */
    private var fragments: Array<BaseFragment<out ViewDataBinding, out BaseViewModel2>> = arrayOf(
        OrderInquiryDetailSummaryFragment.newInstance(null),
        OrderInquiryDetailResultFragment.newInstance(null)
    )

    private val pagerAdapter by lazy { OrderInquiryPagerAdapter(this, fragments) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_inquiry_detail
    }

    override fun onAnimationFinished() {
        super.onAnimationFinished()
        // The adapter is attached only here, after the transition ends; adjustPagerHeight reaches
        // the pages through pagerAdapter, and measurement fails or returns 0 until their views
        // exist.
        setupViewPager()
        observeStockHeader()
        adjustPagerHeight()
    }

    override fun onBeforeInit() {
        arguments?.let {
            viewModel.orderId = it.getString("ORDER_INQUIRY_ORDER_NO")
            viewModel.stockCode = it.getString("SECURITIES_CODE_KEY")
            viewModel.orderKey = it.getString("MARKET_CODE_KEY")
            // 付加情報を使って取り扱い廃止としての表現をする
            val listedSecuritiesStatus = it.getString("ORDER_INQUIRY_LISTED_SECURITIES_STATUS")
            // A missing status argument is checked as the UNKNOWN__ trading status, so emptyResult
            // always gets a Boolean from PriceFormatter.isDelisting and never stays unset here.
            viewModel.emptyResult.value = if (listedSecuritiesStatus == null) {
                PriceFormatter.isDelisting(TradingStatus.`UNKNOWN__`.rawValue)
            } else {
                PriceFormatter.isDelisting(listedSecuritiesStatus)
            }
            viewModel.settlementCode = it.getString("RIC_KEY")
            // The same value read from RIC_KEY is used as the alert helper's url, which is what
            // dataSource later hands to the header as its request.
            viewModel.alertHelper.url = viewModel.settlementCode
        }
    }

    override fun initViews() {
        viewModel.progress.observe(this@OrderInquiryDetailFragment, { loading ->
            if (true == loading) {
                binding.orderInquiryLl.resetTop()
            }
            // Runs on every progress change, but adjustPagerHeight itself only acts while progress
            // is true.
            adjustPagerHeight()
        })
    }

    override fun loadData() {
        // 取り扱い廃止の銘柄の場合はリスナーを渡さない
        val listenerF = if (true == viewModel.emptyResult.value) null else this
        binding.orderInquiryLl.bind(
            binding.fixedScaleHeader,
            null,
            binding.scaleHeader,
            listenerF,
            true
        )

        setupHeader()
        setupTabs()
        setupListeners()
        observeLiveEvents()
        updateHeaderViews()
    }

    // データバインディングの変数ID
    override fun getViewModelId(): Int {
        return 80
    }

    override fun isVisibleToUser(): Boolean {
        // These overrides take ScaleHeaderOwner's implementation instead of the fragment base
        // class's.
        return super<ScaleHeaderOwner>.isVisibleToUser()
    }

    override val screenType: ScreenType? get() {
        return super<ScaleHeaderOwner>.screenType
    }

    override val dataSource: HeaderRequest? get() {
        // Any exception while reading alertHelper yields null, so the header sees no data source
        // rather than a crash.
        return try {
            viewModel.alertHelper
        } catch (e: Exception) {
            null
        }
    }

    override fun dispatchState(state: LifecycleState) {
        return super<ScaleHeaderOwner>.dispatchState(state)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Header-driven refresh passes true, while pull-to-refresh passes false and waits for a
        // completion callback.
        viewModel.refresh(true)
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        // Leaving the active state cancels the view model's running job; becoming active again
        // starts nothing here.
        if (false == active) {
            // アクティブでなくなったらキャンセルする
            viewModel.cancelJob()
        }
    }

    private fun setupHeader() {
        (findCachedView(ViewIds.headerBh) as BaseHeader).apply {
            setTitle(getString(R.string.tab_order_inquiry))
            (findViewCached(ViewIds.attentionEmergencyIv) as ImageView).setImageResource(
                R.drawable.selector_stock_add_order_detail
            )
            (findViewCached(ViewIds.attentionEmergencyIv) as ImageView).setOnClickListener(
                DebouncedClickListener {
                    viewModel.addToWatchlist()
                }
            )

            // Registers this fragment as the header's callback, which is how the header reaches
            // the overrides above.
            headerCallback = this@OrderInquiryDetailFragment
        }
    }

    private fun setupListeners(): Unit = with(binding) {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                // The callback stops the refresh spinner and resizes the pager, because the
                // reloaded data can change the number of rows.
                viewModel.refresh(false) {
                    // リフレッシュ後のコールバック
                    binding.refreshLayout.finishRefresh()
                    // ページャーのサイズ合わせ
                    adjustPagerHeight()
                }
            }
        })
        // 取り扱い廃止の銘柄でない場合のみヘッダーのクリックを有効にする
        if (false == viewModel.emptyResult.value) {
            // Both the scrolling and the fixed header open the same stock header load, passing
            // whatever stockHeader value is current at click time.
            binding.scaleHeader.setOnClickListener(DebouncedClickListener {
                viewModel.loadStockHeader(viewModel.stockHeader.value, this@OrderInquiryDetailFragment)
            })
            binding.fixedScaleHeader.setOnClickListener(DebouncedClickListener {
                viewModel.loadStockHeader(viewModel.stockHeader.value, this@OrderInquiryDetailFragment)
            })
        }
    }

    private fun setupTabs() {
        // The two titles map by index to the pager pages: detail for page 0, result for page 1.
        binding.orderInquiryIndicator.bindWithPager(
            context,
            binding.orderInquiryVp,
            arrayListOf(
                getString(R.string.txt_order_inquiry_tab_detail),
                getString(R.string.txt_order_inquiry_tab_result)
            )
        )
    }

    private fun observeStockHeader() {
        viewModel.stockHeader.observe(this@OrderInquiryDetailFragment, {
            updateHeaderViews()
        })
    }

    /**
     * 各タブ間でスクロール位置を保ったまま切り替えられるようにする
     * フラグメントの各インスタンスは、ViewPagerAdapterに保持
     **/
    private fun setupViewPager() {
        with(binding.orderInquiryVp) {
            adapter = pagerAdapter
            // Keeping as many offscreen pages as there are fragments (two) keeps both page views
            // alive, so the height code can look into the page that is not shown.
            offscreenPageLimit = fragments.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    adjustPagerHeight()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Resizes when a drag starts from the first tab, before the second page comes
                    // into view.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        if (currentItem == 0) {
                            adjustPagerHeight()
                        }
                    }
                }
            })
        }
    }

    /**
     * 概要、詳細それぞれの項目数によって、ViewPagerの高さを調整
     */
    private fun adjustPagerHeight() {

        // Nothing is resized unless progress is true; with no detail items the result page's empty
        // text is sized, otherwise the pager gets the taller of the two measured pages.
        if (viewModel.progress.value == true) {
            if (viewModel.detailItems.size == 0) {
                val retFragment = pagerAdapter.fragmentList.getOrNull(1)
                // If the result page is absent the method stops before touching any layout.
                retFragment ?: return
                // 一旦レイアウトをサイズ固定からWRAP_CONTENTに変更する
                val ll = binding.orderInquiryVp
                val mlp = ll.layoutParams
                // WRAP_CONTENTに適用済みなのかを確認
                if (ViewGroup.LayoutParams.WRAP_CONTENT != mlp.height) {
                    mlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.orderInquiryVp.layoutParams = mlp
                }
                val fl: RelativeLayout? = try {
                    retFragment.requireView().findViewById(R.id.contentRl)
                } catch (ex: Exception) {
                    // requireView throws before the page view exists; the method then gives up for
                    // this call.
                    return
                }
                if (fl is View) {
                    val emptyTv = fl.findViewById<View>(R.id.emptyTv)
                    if (emptyTv != null) {
                        // 画面全体の高さからその他の部品を除いた高さ＝項目の高さ
                        val rect = Rect()
                        val isVisible1 = binding.refreshLayout.getGlobalVisibleRect(rect)
                        val mainViewPager = requireActivity().findViewById<View>(R.id.mainViewpager)
                        val rectParent = Rect()
                        val isVisibleParent = mainViewPager?.getGlobalVisibleRect(rectParent) ?: false
                        // 両方ちゃんと見えている場合のみ状態を変える
                        if (isVisible1 && isVisibleParent) {
                            // 照会結果エラーのサイズを合わせる
                            val viewParentLayoutParam = emptyTv.layoutParams
                            // Visible bottom of the main pager minus the refresh layout's top, the
                            // header's full height and the tab bar. Example: bottom 1800, top 200,
                            // header 300 and tabs 100 give 1200px.
                            val newContentTvHeight =
                                rectParent.bottom - (rect.top + binding.scaleHeader.originHeight + binding.orderInquiryIndicator.height)
                            if (newContentTvHeight != viewParentLayoutParam.height) {
                                viewParentLayoutParam.height = newContentTvHeight
                                emptyTv.layoutParams = viewParentLayoutParam
                            }
                        }
                    }
                }

            } else {
                try {
                    val ll = binding.orderInquiryVp
                    val mlp = ll.layoutParams
                    // 値が変わった時に適用したい
                    val contentHeight =
                        Integer.max(measureDetailHeight(), measureSummaryHeight())
                    if (contentHeight != mlp.height) {
                        mlp.height = contentHeight
                        binding.orderInquiryVp.layoutParams = mlp
                    }
                } catch (ex: Exception) {
                    // 例外は無視
                }
            }
        }
    }

    /**
     * Estimates the detail page height from one template row rather than measuring the real page.
     */
    private fun measureDetailHeight(): Int {
        val inflater = LayoutInflater.from(requireActivity())
        val firstRawTemplate =
            inflater.inflate(R.layout.item_list_order_inquiry_detail, null, false).apply {
                val key = findViewById<TextView>(R.id.labelKeyTv)
                // The label is cleared before measuring, so the row height does not depend on any
                // label text.
                key?.text = ""
                // measure(0, 0) passes UNSPECIFIED specs, so the row takes its natural size.
                measure(0, 0)
            }
        val detailItemMarginTop = App.scope.resources.getDimension(R.dimen.dimens_10dp)
        // 取引詳細の (行の高さ + マージン) * 行数 + 最後の行の下のマージン
        val itemHeight =
            (firstRawTemplate.measuredHeight + detailItemMarginTop) * viewModel.detailItems.size + detailItemMarginTop
        // 注釈(exchangeTipsTv)を表示する場合はその高さを加える
        val expectedYenNoteHeight = if (true == viewModel.isYenSettlement.value) {
            // The note's height comes from the activity's exchangeTipsTv measured at most
            // screen-width wide; if that view is not found it adds 0.
            requireActivity().findViewById<View>(R.id.exchangeTipsTv)?.apply {
                measure(
                    View.MeasureSpec.makeMeasureSpec(
                        DeviceInfo.getScreenWidth(),
                        View.MeasureSpec.AT_MOST
                    ), 0
                )
            }?.measuredHeight?.toFloat() ?: 0f
        } else {
            // Without yen settlement a fixed 20dp is added in place of the note.
            App.scope.resources.getDimension(R.dimen.dimens_20dp)
        }

        // 詳細全体の高さを求める
        return (App.scope.resources.getDimension(R.dimen.dimens_8dp) + itemHeight + expectedYenNoteHeight).toInt()
    }

    private fun measureSummaryHeight(): Int {
        // When actions are shown, 40dp plus 8dp is reserved for them.
        val scaleHeight = if (true == viewModel.showActions.value) {
            requireActivity().resources.getDimension(R.dimen.dimens_40dp) + requireActivity().resources.getDimension(
                R.dimen.dimens_8dp
            )
        } else {
            0f
        }

        // Returns 0 when the summary page or its list is missing, so the detail height alone
        // decides in adjustPagerHeight.
        val firstFragment = pagerAdapter.fragmentList.getOrNull(0) ?: return 0
        // レイアウトを取ってくる
        val retListView: RecyclerView? = try {
            firstFragment.requireView().findViewById(R.id.orderInquirySummaryRv)
        } catch (ex: Exception) {
            null
        }
        val rv = retListView ?: return 0
        // 使うレイアウトをチェックする
        val adapter = rv.adapter
        val height = if (adapter is OrderInquiryDetailSummaryAdapter) {
            // データをセットして測定してみる
            adapter.setNewData(viewModel.summaryItems)
            rv.measure(
                View.MeasureSpec.makeMeasureSpec(
                    DeviceInfo.getScreenWidth(),
                    View.MeasureSpec.AT_MOST
                ), 0
            )
            rv.measuredHeight
        } else {
            0
        }
        // The list height plus the action space plus fixed 8dp and 20dp spacing.
        return (scaleHeight + App.scope.resources.getDimension(R.dimen.dimens_8dp) + height + App.scope.resources.getDimension(
            R.dimen.dimens_20dp
        )).toInt()
    }

    /**
     * Both headers are bound with the same values; the last argument is the negation of
     * emptyResult and stays null when emptyResult is null.
     */
    private fun updateHeaderViews() {
        // ヘッダーの表示を更新
        ScaleHeaderView.bindHeaderRefresh(
            binding.scaleHeader,
            viewModel.stockHeader.value,
            viewModel.emptyResult.value,
            viewModel.emptyResult.value?.not()
        )
        ScaleHeaderView.bindHeaderRefresh(
            binding.fixedScaleHeader,
            viewModel.stockHeader.value,
            viewModel.emptyResult.value,
            viewModel.emptyResult.value?.not()
        )
    }

    private fun observeLiveEvents() {
        LiveEventBus
            .get("REVISE_COMPLETE_TO_ORDER_INFO", String::class.java)
            .observe(this@OrderInquiryDetailFragment, {
                // The event is acted on only when its payload equals the event name, and a full
                // refresh follows either a revise or a cancel.
                if ("REVISE_COMPLETE_TO_ORDER_INFO" == it) {
                    viewModel.refresh(true)
                }
            })

        LiveEventBus
            .get("CANCEL_COMPLETE_TO_ORDER_INFO", String::class.java)
            .observe(this@OrderInquiryDetailFragment, {
                if ("CANCEL_COMPLETE_TO_ORDER_INFO" == it) {
                    viewModel.refresh(true)
                }
            })
    }

    /**
     * Lazily created map from view id to the view found under the current root.
     */
    private var mViewCache: HashMap<Int, View?>? = null

    override fun clearCache() {
        mViewCache?.clear()
    }

    /**
     * Returns null when the fragment has no view; a lookup that finds nothing stores null, so the
     * search runs again on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (mViewCache == null) {
            mViewCache = HashMap()
        }
        var view = mViewCache!![id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            mViewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so cached views from the old hierarchy are not
        // returned once a new view is created.
        clearCache()
    }
}
