/*
 * Shows market news as tabbed pages: a view pager driven by a title indicator. The news view model
 * belongs to this fragment, while the tab view model belongs to the parent fragment and is handed
 * to the news view model in initViews. loadData then sets up the pager and binds the indicator.
 * Tapping a title stores its index in tabPosition and moves the pager to that page.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.MagicTabBinding
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsTabViewModel
import jp.co.cyvatro.usstock.history.viewmodel.MarketTabViewModel
import jp.co.cyvatro.usstock.modules.market.adapter.MarketHeadPagerAdapter
import jp.co.cyvatro.usstock.view.indicator.IndicatorBinder
import jp.co.cyvatro.usstock.view.indicator.listener.PageSelectListener
import jp.co.cyvatro.usstock.view.indicator.navigator.TitleNavigatorLarge

class MarketNewsFragment :
    BaseFragment<MagicTabBinding, MarketNewsTabViewModel>() {
    /**
     * Scoped to this fragment and built by ViewModelFactory; the viewModel override returns this
     * instance.
     */
    private val newsViewModel: MarketNewsTabViewModel by viewModels {
        ViewModelFactory()
    }

    // Shared with the parent fragment, which owns the store
    private val sharedViewModel: MarketTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelFactory() },
    )

    companion object {
        // The given bundle, which may be null, becomes the fragment's arguments unchanged.
        fun newInstance(
            bundle: Bundle?,
        ): MarketNewsFragment {
            return MarketNewsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun initViews() {
        // requireParentFragment throws if this fragment has no parent fragment, so it must be
        // nested in one.
        viewModel.marketTab = initCoroutineFlow()
    }

    override fun loadData() {
        observeViewModel()
    }

    private fun initCoroutineFlow(): MarketTabViewModel {
        return sharedViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_news
    }

    override fun getViewModelId(): Int {
        return 77
    }

    override val viewModel: MarketNewsTabViewModel
        get() = newsViewModel

    private fun observeViewModel() {
        this.binding.newsVp.adapter = MarketHeadPagerAdapter(this@MarketNewsFragment)
        // With swiping off, the pager changes page only through the indicator's listener below.
        this.binding.newsVp.isUserInputEnabled = false
        // The indicator and navigator both take viewModel.tabTitles, so a selected index refers to
        // the same title in each.
        IndicatorBinder.bind(
            indicator = binding.newsMIndicator,
            context = context,
            itemTitles = viewModel.tabTitles,
            navigator = TitleNavigatorLarge(
                context = context,
                titles = viewModel.tabTitles,
                pageSelectListener = object : PageSelectListener {
                    override fun onPageSelected(index: Int) {
                        // The index is stored before the pager moves; passing false to
                        // setCurrentItem jumps to the page without a smooth scroll.
                        viewModel.tabPosition.value = index
                        binding.newsVp.setCurrentItem(index, false)
                    }
                }
            )
        )
    }
}
