/*
 * Shows one market news article and keeps it in step with an activity-scoped MarketNewsViewModel.
 * Arguments fill this fragment's own view model before init. After that, the shared model's scroll
 * offset, reset and refresh signals drive this view. This view model's load status and loaded
 * article flow back to the shared model, and tapped links send one dot-separated part to the
 * shared title.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ext.components
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.NewsDetailBinding2
import jp.co.cyvatro.usstock.enums.ActionResult
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsDetailViewModel
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel
import jp.co.cyvatro.usstock.view.view.NewsTextView

class MarketNewsDetailFragment : BaseFragment<NewsDetailBinding2, MarketNewsDetailViewModel>() {
    override val viewModel: MarketNewsDetailViewModel by viewModels { ViewModelFactory() }
    /**
     * Scoped to the activity, so fragments in the same activity see the same article state and
     * signals.
     */
    private val detailViewModel by activityViewModels<MarketNewsViewModel> { ViewModelFactory() }

    companion object {
        fun newInstance(bundle: Bundle?) = MarketNewsDetailFragment().apply {
            arguments = bundle
        }
    }

    override fun onBeforeInit() {
        // With no arguments nothing is set here, and the view model keeps its defaults.
        if (arguments != null) {
            with(viewModel.detailState) {
                articleId = requireArguments().getString("MARKET_NEWS_ARTICLE_ID")
                viewModel.loadingState.body.value = requireArguments().getString("MARKET_NEWS_FROM_TYPE")
                updated = requireArguments().getBoolean("MARKET_NEWS_LOAD_DATA")
            }
        }
    }

    override fun initViews() {
        detailViewModel.articleLiveData.scrollOffset.observe(this) {
            viewModel.loadingState.changeRate.value = it
        }
        detailViewModel.searchState.reset.observe(this) {
            binding.mScrollView.scrollTo(0, 0)
        }
        detailViewModel.articleLiveData.refreshing.observe(this) {
            // A true value triggers one detail reload and is reset to false at once, so the
            // request is consumed; a later true triggers another reload.
            if (it) {
                viewModel.applyDetail(true)
                detailViewModel.articleLiveData.refreshing.value = false
            }
        }
        viewModel.statusState.status.observe(this) {
            // A null status is ignored. SUCCESS also publishes the loaded article to the shared
            // model, and every non-null status is then forwarded.
            if (it == null) {
                return@observe
            }
            if (it == ActionResult.SUCCESS) {
                detailViewModel.articleState.pageInfo = viewModel.detailState.article
            }
            detailViewModel.articleLiveData.status.value = it
        }
    }

    override fun loadData() {
        // The article the screen loaded; a page that loads its own replaces it with the answer.
        viewModel.detailState.article = detailViewModel.articleState.pageInfo
        viewModel.setInitialized(true)
        // Seeds the rate from the shared offset; it is null if nothing has been posted yet.
        viewModel.loadingState.changeRate.value = detailViewModel.articleLiveData.scrollOffset.value
        binding.mNewsText.mLinkClickCallback = object : NewsTextView.LinkClickCallback {
            override fun onLinkClicked(text: String) {
                // Blank link text is ignored. For "<abc.def>", the brackets are removed, leaving
                // "abc.def" before the split.
                if (text.isBlank()) return
                // Drop the angle brackets around the link, split it on dots and keep one part
                val link = text.replace("<", "")
                    .replace(">", "").components(".").first()
                // The extracted part is handed to the shared model's title instead of being
                // handled here.
                detailViewModel.articleLiveData.title.value = link
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_news_detail

    override fun getViewModelId(): Int = 76
}
