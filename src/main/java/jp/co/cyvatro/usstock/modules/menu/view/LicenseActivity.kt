/*
 * Shows a list of open-source license entries taken from the view model, and opens a tapped entry
 * in a local-file web view screen. initView first sets up the shared header as a titled screen
 * with a close button and hides its other icons. It then gives a vertical list an adapter built on
 * the view model's license list. A tapped row's url and title go to
 * WebViewLoadLocalFileActivity.start, which carries them on as intent extras.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.ListHeaderBinding
import jp.co.cyvatro.usstock.modules.menu.adapter.LicenseItemsAdapter
import jp.co.cyvatro.usstock.viewmodel.LicenseListViewModel
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class LicenseActivity : BaseAnimatedActivity<ListHeaderBinding, LicenseListViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_menu_license
    override fun getViewModelClass(): Class<LicenseListViewModel> = LicenseListViewModel::class.java

    // data-binding variable id of the view model
    override fun getBindingVariableId(): Int = 55

    /**
     * Lazy, so viewModel is not read while the activity is still being constructed; the first
     * access happens in setupList.
     */
    private val listAdapter by lazy {
        LicenseItemsAdapter(R.layout.item_menu_list_license, viewModel.licenseItems)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LicenseActivity::class.java)
            )
        }
    }

    /**
     * Left empty: the rows come straight from viewModel.licenseItems when the adapter is first
     * built.
     */
    override fun initData() {

    }

    override fun initView() {
        setupHeader()
        setupList()
    }

    private fun setupHeader() {
        binding.header.apply {
            (findViewCached<AutoFitTextView>(ViewIds.titleTv)).apply {
                text = getString(R.string.txt_menu_open_source_license_title)
            }
            (findViewCached<ImageView>(ViewIds.backIv)).apply {
                setImageResource(R.drawable.selector_icon_close)
                setOnClickListener(DebouncedClickListener {
                    finish()
                })
                visibility = View.VISIBLE
            }
            // The header icons this screen doesn't use are hidden. INVISIBLE keeps their space so
            // the title stays in place, while GONE lets the subtitle give up its space.
            findViewCached<ImageView>(ViewIds.attentionEmergencyIv).visibility = View.INVISIBLE
            findViewCached<ImageView>(ViewIds.attentionIv).visibility = View.INVISIBLE
            findViewCached<ImageView>(ViewIds.refreshIv).visibility = View.INVISIBLE
            findViewCached<SmartTextView>(ViewIds.subTitleIv).visibility = View.GONE
        }
    }

    private fun setupList() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        // position indexes straight into viewModel.licenseItems, the same list the adapter was
        // built with, so a row and its entry line up.
        listAdapter.onItemClickListener = DebouncedItemClickListener { _, _, position ->
            viewModel.licenseItems[position].run {
                WebViewLoadLocalFileActivity.start(this@LicenseActivity, url, title = title)
            }
        }
    }
}
