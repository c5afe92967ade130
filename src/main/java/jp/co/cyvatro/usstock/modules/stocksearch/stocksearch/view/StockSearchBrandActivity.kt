/*
 * Hosts the stock search screen by placing a StockSearchFragment, created with true, into
 * stockSearchContainerFl when the view is set up, and offers a companion start helper that
 * launches it. Nothing is loaded in initData.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import android.content.Context
import android.content.Intent
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.FrameLayoutBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandSearchViewModel

class StockSearchBrandActivity : BaseAnimatedActivity<FrameLayoutBinding, BrandSearchViewModel>() {
    companion object {
        /**
         * Starts the activity with a plain intent carrying no extras, so nothing is passed in from
         * the caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, StockSearchBrandActivity::class.java))
        }
    }

    override fun getViewModelClass() = BrandSearchViewModel::class.java

    override fun getLayoutId() = R.layout.activity_stock_search_brand

    override fun getBindingVariableId() = 110

    override fun initData() {

    }

    override fun initView() {
        showFragment(StockSearchFragment.newInstance(true), TransitionType.NONE)
    }

    override fun getFragmentContainerId() = R.id.stockSearchContainerFl
}
