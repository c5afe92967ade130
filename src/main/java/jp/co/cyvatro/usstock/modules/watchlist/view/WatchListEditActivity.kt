/*
 * Runs the watchlist edit screen: a list of holdings whose rows expand to edit a quantity, a
 * reference rate and a reference price through a bottom number-keyboard popup. The adapter reports
 * row events to the listener set in bindEditListener, which opens the shared popup and writes
 * typed values back into both the row's item and its input views. While the popup is open, the
 * list gets extra bottom padding so rows can scroll above the keyboard. Closing the popup, tapping
 * the header or dragging the list restores the normal padding, and onSaveClick passes the edited
 * item to the view model.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.ListWithHeaderBinding
import jp.co.cyvatro.usstock.enums.DecimalScale
import jp.co.cyvatro.usstock.modules.watchlist.adapter.WatchlistEditAdapter
import jp.co.cyvatro.usstock.stocklist.viewmodel.EditViewModel
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.emptyIfZero
import jp.co.cyvatro.usstock.util.account.formatWithPrecision
import jp.co.cyvatro.usstock.util.closeItemAnimator
import jp.co.cyvatro.usstock.util.getLocationInWindow
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.NumberKeyboardPopup
import jp.co.cyvatro.usstock.view.pop.NumberKeyboardPopup.InputType
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.web.WebActionListener

/**
 * Uses EditViewModel for the item list and data-change events. initView builds the header and the
 * list, and initData subscribes to refreshes.
 */
class WatchListEditActivity : BaseAnimatedActivity<ListWithHeaderBinding, EditViewModel>() {
    /**
     * The popup is created only when first needed. onDestroy checks isInitialized so it does not
     * build a popup just to dismiss it.
     */
    private val popViewLazy: Lazy<NumberKeyboardPopup> = lazy { NumberKeyboardPopup() }
    var adapter: WatchlistEditAdapter? = null
        private set
    /**
     * Holds the delayed-dismiss callback. onDestroy clears it so the callback cannot run after the
     * screen is gone.
     */
    private var handler3: Handler? = null
    /**
     * Dismisses the popup 200 ms later if it is still showing and restores the list padding. The
     * handler is created once and reused.
     */
    private fun observeLoginRefresh() {
        if (handler3 == null) {
            handler3 = Handler()
        }
        handler3?.postDelayed({
            if (applyStatusBarStyle().isShowing) {
                resetLayoutPadding()
                applyStatusBarStyle().dismiss()
            }
        }, 200L)
    }

    /**
     * Sets up the header with only a close icon and a title. Every other header icon is hidden.
     */
    private fun applyOrientation() {
        binding.header.findViewById<ImageView>(ViewIds.backIv)?.apply {
            setImageResource(R.drawable.selector_icon_close)
            setOnClickListener(DebouncedClickListener {
                setResult(RESULT_OK)
                // Leave directly, bypassing the keyboard check in goBack()
                super@WatchListEditActivity.finishWithAnimation()
            })
        }
        binding.header.findViewById<AutoFitTextView>(ViewIds.titleTv)?.apply {
            setText(R.string.txt_watchlist_edit_title)
        }
        binding.header.findViewById<ImageView>(ViewIds.attentionEmergencyIv)?.apply { visibility = View.GONE }
        binding.header.findViewById<ImageView>(ViewIds.attentionIv)?.apply { visibility = View.GONE }
        binding.header.findViewById<ImageView>(ViewIds.refreshIv)?.apply { visibility = View.GONE }
        binding.header.findViewById<SmartTextView>(ViewIds.subTitleIv)?.apply { visibility = View.GONE }
        binding.header.setOnClickListener {
            resetLayoutPadding()
        }
    }

    /**
     * Must run after the adapter is created, because it does nothing while adapter is null.
     */
    private fun bindEditListener() {
        adapter?.listener = object : WatchlistEditAdapter.EditActionListener {
            override fun onRowClick() {
                resetLayoutPadding()
            }

            // Expands or collapses the row and schedules the popup to close. It then refreshes the
            // item's edit fields from its source data before showing them. A delisted item, judged
            // by its timeZone, gets all three fields cleared. Otherwise volume is copied to
            // sector, and subtitle and footer pass through emptyIfZero. An input view is updated
            // only when its field is non-null.
            override fun onEditClick(inputAmount: PriceInputView?, inputPrice: PriceInputView?, position: Int) {
                adapter?.toggleExpanded(position)
                observeLoginRefresh()
                val item = viewModel.items[position]
                if (PriceFormatter.isDelisting(item.timeZone)) {
                    item.sector = ""
                    item.market = ""
                    item.status = ""
                } else {
                    item.sector = item.volume
                    item.market = item.subtitle?.let { it.emptyIfZero() }
                    item.status = item.footer?.let { it.emptyIfZero() }
                }
                item.status?.let {
                    inputPrice?.setViewValueState(it)
                }
                item.sector?.let {
                    inputAmount?.setViewValueState(it)
                }
            }

            // Copies the current input texts back into the item and hands it to the view model.
            // The reference price is read from the view's tag, not its displayed text.
            override fun onSaveClick(inputAmount: PriceInputView?, inputPrice: PriceInputView?, tvSecuritiesQty: SmartTextView?, position: Int) {
                val item = viewModel.items[position]
                item.sector = inputAmount?.getViewValue()
                item.status = inputPrice?.getViewValue()
                item.market = tvSecuritiesQty?.tag.toString()
                viewModel.updateItem(item, position)
            }

            // The popup callback updates both the adapter's item and the input view, so the two
            // stay in step as digits are typed.
            override fun onPriceInputClick(etLayout: ConstraintLayout?, inputAmount: PriceInputView?, position: Int) {
                showPopup(InputType.QUANTITY, inputAmount?.getViewValue(), {
                    val item = adapter?.getItem(position)
                    item?.sector = it
                    inputAmount?.setViewValueState(it)
                })
                scrollToShowLayout(etLayout)
            }

            // The fallback rate is the memo text, or empty when isAutoClear is set. When the
            // popup's reference-rate switch is pressed, that fallback replaces the typed value in
            // the item, the input view and the popup itself.
            override fun onRateInputChanged(etLayout: ConstraintLayout?, inputPrice: PriceInputView?, ratePrice: String, isAutoClear: Boolean, position: Int) {
                val txtRate = if (isAutoClear) {
                    ""
                } else {
                    viewModel.memo.text
                }

                showPopup(InputType.REFERENCE_RATE, inputPrice?.getViewValue(), { value ->
                    inputPrice?.apply {
                        setViewValueState(value)
                    }
                    val item = adapter?.getItem(position)
                    item?.status = value
                }, { _ ->
                    val item = adapter?.getItem(position)
                    item?.status = txtRate.emptyIfZero()
                    inputPrice?.apply {
                        setViewValueState(txtRate.formatWithPrecision())
                    }
                    applyStatusBarStyle().setValue(txtRate.formatWithPrecision())
                }, cacheDays = AppCacheStore.instance.getReferenceRateCacheDays(), decimalScale = DecimalScale.REFERENCE_RATE.rawValue)
                applyStatusBarStyle().updateValueButton(txtRate.formatWithPrecision())
                scrollToShowLayout(etLayout)
            }

            // The raw typed string is kept in the view's tag and the formatted string in its text.
            // A blank value hides the quantity view and shows tvSecurities instead; any other
            // value does the opposite.
            override fun onSecuritiesQtyClick(etLayout: ConstraintLayout?, tvSecuritiesQty: SmartTextView?, tvSecurities: TextView?, position: Int) {
                showPopup(
                    InputType.REFERENCE_PRICE,
                    tvSecuritiesQty?.tag.toString(),
                    { value ->
                        val hasValue = value.isBlank()
                        tvSecuritiesQty?.apply { visibility = if (!hasValue) View.VISIBLE else View.GONE }
                        tvSecurities?.apply { visibility = if (hasValue) View.VISIBLE else View.GONE }
                        val item = adapter?.getItem(position)

                        item?.market = value
                        tvSecuritiesQty?.tag = value
                        // When the raw value ends with a ".", a "." is appended after the formatted
                        // text.
                        tvSecuritiesQty?.text = if (value.endsWith(".")) PriceFormatter.formatPreservingScale(value) + "." else PriceFormatter.formatPreservingScale(
                            value
                        )
                    })
                scrollToShowLayout(etLayout)
            }
        }
    }

    /**
     * Binds the adapter to the view model's item list, turns off item animations and attaches the
     * edit listener. Starting a drag restores the normal padding.
     */
    private fun relaunchLauncher() {
        adapter = WatchlistEditAdapter(this@WatchListEditActivity, viewModel.items)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this@WatchListEditActivity)
        binding.includedLayout.emptyTv.setText(R.string.txt_watchlist_empty)
        binding.list.closeItemAnimator()
        bindEditListener()
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    resetLayoutPadding()
                }
            }
        })
    }

    /**
     * Restores the 20dp bottom padding used when the keyboard is hidden.
     */
    private fun resetLayoutPadding() {
        setListBottomPadding(
            App.scope.resources.getDimension(
                R.dimen.dimens_20dp
            ).toInt()
        )
    }

    override fun getViewModelClass() = EditViewModel::class.java

    override fun getBindingVariableId() = 136

    override fun getLayoutId() = R.layout.activity_watchlist_edit

    /**
     * On each data change, loading is true when the list is null or empty. The adapter then
     * receives the new items and the memo text.
     */
    override fun initData() {
        viewModel.dataChanged.observe(this, Observer {
            viewModel.loading.value = viewModel.items.isNullOrEmpty()
            adapter?.updateItems(viewModel.items)
            adapter?.inputValue = viewModel.memo.text
        })
    }

    override fun initView() {
        applyOrientation()
        relaunchLauncher()
    }

    /**
     * Back navigation first closes an open popup. Only when no popup is showing does the screen
     * finish with RESULT_OK.
     */
    override fun finishWithAnimation() {
        if (applyStatusBarStyle().isShowing) {
            resetLayoutPadding()
            applyStatusBarStyle().dismiss()
        } else {
            setResult(RESULT_OK)
            super.finishWithAnimation()
        }
    }

    override fun onDestroy() {
        handler3?.removeCallbacksAndMessages(null)
        if (popViewLazy.isInitialized() && applyStatusBarStyle().isShowing) {
            applyStatusBarStyle().dismiss()
        }
        super.onDestroy()
    }

    /**
     * The top padding is always 8dp; only the bottom padding varies.
     */
    private fun setListBottomPadding(padding: Int) {
        binding.list.setPadding(0, App.scope.resources.getDimension(R.dimen.dimens_8dp).toInt(), 0, padding)
    }

    /**
     * Scrolls the list just enough to lift the edited row above the keyboard. For example, with
     * the row's top at y=1500, screen height 2000, keyboard height 600 and row height 100: the
     * row's top may sit no lower than 2000−600−100=1300, so delta is 200 and the list scrolls
     * 200px. A negative delta means the row is already visible, so nothing scrolls.
     */
    private fun scrollToShowLayout(etLayout: ConstraintLayout?) {
        etLayout?.apply {
            val loc = getLocationInWindow()
            val delta = loc[1] - (DeviceInfo.getScreenHeight() - NumberKeyboardPopup.getKeyHeight() - etLayout.height)
            val offset = if (delta > 0) delta.toInt() else 0
            binding.list.scrollBy(0, offset)
        }
    }

    /**
     * Reconfigures the single shared popup on every call, replacing its input type, digit limits,
     * value and listener. It then shows the popup and pads the list by the keyboard height. If
     * value is null, the popup keeps its previous value.
     */
    private fun showPopup(inputType: InputType = InputType.PRICE, value: String? = null, valueChanged: ((value: String) -> Unit)? = null, switchClick: ((value: String) -> Unit)? = null, cacheDays: Int = AppCacheStore.instance.cacheDays, decimalScale: Int = DecimalScale.DEFAULT.rawValue) {
        applyStatusBarStyle().apply {
            integerDigits = decimalScale
            decimalDigits = cacheDays
            setInputType(inputType)
            value?.let { setValue(it) }
            showAtBottom(binding.root)
            setListBottomPadding(NumberKeyboardPopup.getKeyHeight().toInt())
            valueListener = object : WebActionListener {
                override fun onMessage(value: String) {
                    valueChanged?.invoke(value)
                }

                override fun onSelected(inputType: InputType) {
                    // Only the reference-rate selection triggers switchClick, always with an empty
                    // string. Every other input type is ignored.
                    when (inputType) {
                        InputType.PRICE -> {}
                        InputType.REFERENCE_PRICE -> {}
                        InputType.REFERENCE_RATE -> {
                            switchClick?.invoke("")
                        }

                        else -> {

                        }
                    }
                }

                override fun onDismiss() {
                    resetLayoutPadding()
                }

            }
        }
    }

    private fun applyStatusBarStyle() = popViewLazy.value

    companion object {
        /**
         * Starts the screen without extras, since it reads all of its data from the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WatchListEditActivity::class.java))
        }
    }
}
