/*
 * Builds one settings page of editable rows for a technical indicator, working on the temporary
 * parameter object the shared view model holds for index position. createPage stores position in
 * the fields and the arguments, and onBeforeInit reads it back. loadData renders the rows and
 * wires the confirm button to reset the values to their defaults. Each row reads its starting
 * value from the parameter object. Each edit writes straight back: a seek bar, plus and minus
 * buttons and a value text for int keys, and a switch for bool keys.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.item.NamedItem
import app.ext.isNumeric
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.settings.TechnicalSettingViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.ButtonBarBinding
import jp.co.cyvatro.usstock.view.RepeatButton
import jp.co.cyvatro.usstock.view.StockSwitch
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

abstract class TechnicalSettingFragment : BaseFragment<ButtonBarBinding, TechnicalSettingViewModel>() {

    companion object {
        /**
         * getItems returns this same list instance, so a change made through it shows up for every
         * caller.
         */
        private val TIMEFRAMES: ArrayList<Period> = arrayListOf(Period.minute, Period.day, Period.week, Period.month)

        fun getItems(): ArrayList<Period> {
            return TIMEFRAMES
        }

        /**
         * Needs a public no-arg constructor; position is also kept in the arguments, so a page the
         * system recreates keeps it.
         */
        fun <T : TechnicalSettingFragment> createPage(clazz: Class<T>, position: Int): T {
            return clazz.newInstance().apply {
                arguments = Bundle().apply { putInt("position", position) }
                this.position = position
            }
        }
    }

    /**
     * Selects which temp parameter object and ashi type the view model hands back; it stays 0
     * until set.
     */
    var position: Int = 0

    override fun getLayoutId(): Int {
        // Both orientations use the same layout.
        return if (isPortraitMode()) R.layout.fragment_technical_setting else R.layout.fragment_technical_setting
    }

    /**
     * Scoped to the activity, so every page in that activity shares one view model and its temp
     * parameters.
     */
    override val viewModel: TechnicalSettingViewModel by activityViewModels { ViewModelFactory() }

    override fun getViewModelId(): Int
        = 19

    /**
     * Supplies the NamedItem passed to toDefault when the confirm button resets values.
     */
    abstract fun observeViewModel(): NamedItem

    /**
     * Supplies the rows to render, in display order.
     */
    abstract fun observeLoginRetry(): ArrayList<TechnicalItem>

    override fun onBeforeInit() {
        // Bundle.getInt gives 0 when the key is absent, so only null arguments keep the field's
        // current value.
        position = arguments?.getInt("position") ?: position
    }

    override fun initViews() {
    }

    override fun loadData() {
        refreshItems()
        binding.confirmButton.setOnClickListener(DebouncedClickListener { resetToDefault() })
    }

    private fun resetToDefault() {
        // The rows are rebuilt after the reset because each row reads its values only when it is
        // bound.
        viewModel.getTempTechnicalParam(position).toDefault(observeViewModel(), viewModel.getAshiType(position))
        refreshItems()
    }

    fun refreshItems() {
        // Each call rebuilds every row from scratch.
        binding.buttonLayout.removeAllViews()
        for (it in observeLoginRetry()) {
            // intKey wins, so an item with both keys gets a slider row whose switch is bound
            // inside bindNormalItem. An item with neither key is skipped.
            if (it.intKey != null) {
                val normalItem = LayoutInflater.from(requireContext()).inflate(R.layout.item_technical_prop_normal, null)
                bindNormalItem(it, normalItem)
                requireView().findViewById<LinearLayout>(ViewIds.technicalContainer)!!.addView(normalItem)
            } else if (it.boolKey != null) {
                val checkBoxItem = LayoutInflater.from(requireContext()).inflate(R.layout.item_technical_prop_checkbox, null)
                bindCheckBoxItem(it, checkBoxItem)
                requireView().findViewById<LinearLayout>(ViewIds.technicalContainer)!!.addView(checkBoxItem)
            }
        }
    }

    fun bindNormalItem(item: TechnicalItem, normalItem: View) {
        val itemTitle = normalItem.findViewById<SmartTextView>(R.id.itemTitle)!!
        val itemValue = normalItem.findViewById<SmartTextView>(R.id.itemValue)!!
        val seekBar = normalItem.findViewById<SeekBar>(R.id.valueSb)!!
        val ss = normalItem.findViewById<StockSwitch>(R.id.itemSs)!!
        val btPlus = normalItem.findViewById<RepeatButton>(R.id.btPlus)!!
        val btMinus = normalItem.findViewById<RepeatButton>(R.id.btMinus)!!
        if (item.boolKey != null) {
            // Reassigning the text makes the TextWatcher, once attached, recompute the plus and
            // minus state against the new seekBar.isEnabled.
            bindCheckBoxItem(item, normalItem, function = { enabled ->
                itemValue.isSelected = enabled
                seekBar.isEnabled = enabled
                itemValue.text = itemValue.text
            })
        } else {
            // With no bool key the switch is hidden and the row always shows as selected.
            ss.visibility = View.GONE
            itemTitle.isSelected = true
            itemValue.isSelected = true
            itemTitle.text = item.title
        }
        val min = item.min
        val max = item.max
        // Progress is an offset from min. For example, min 1 and max 255 give a range of 0..254,
        // and progress 20 shows 21.
        seekBar.max = max - min
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                itemValue.text = (min + progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        itemValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString()
                if (amount.isNumeric()) {
                    // A decimal entry is truncated, so "12.7" stores 12.
                    val a = amount.toDouble().toInt()
                    viewModel.getTempTechnicalParam(position).setInt(item.intKey!!, a)
                    // Each button is disabled at its bound or whenever the seek bar is disabled.
                    btPlus.isEnabled = a < item.max && seekBar.isEnabled
                    btMinus.isEnabled = a > item.min && seekBar.isEnabled
                }
            }
        })
        // The watcher is attached first, so setting the initial text writes the stored value back
        // and sets the button state even when the progress does not change.
        val b = viewModel.getTempTechnicalParam(position).getInt(item.intKey!!)
        seekBar.progress = b - item.min
        itemValue.text = b.toString()
        btPlus.setOnClickListener {
            // Clamped to seekBar.max. The new progress flows to the text and then into the stored
            // value.
            seekBar.progress = Math.min(seekBar.progress + btPlus.step, seekBar.max)
        }
        btMinus.setOnClickListener {
            // Clamped at 0, which maps to item.min.
            seekBar.progress = Math.max(seekBar.progress - btPlus.step, 0)
        }
    }

    fun bindCheckBoxItem(it: TechnicalItem, checkBoxItem: View, function: ((Boolean) -> Unit)? = null) {
        val itemTitle = checkBoxItem.findViewById<SmartTextView>(R.id.itemTitle)!!
        itemTitle.text = it.title
        val itemSs = checkBoxItem.findViewById<StockSwitch>(R.id.itemSs)!!
        // The listener is set before the initial isChecked, so that assignment can run it and
        // write the same value back.
        itemSs.setOnCheckedChangeListener { buttonView, isChecked ->
            itemTitle.isSelected = isChecked
            viewModel.getTempTechnicalParam(position).setBool(it.boolKey!!, isChecked)
            function?.invoke(isChecked)
        }
        val isChecked = viewModel.getTempTechnicalParam(position).getBool(it.boolKey!!)
        itemSs.isChecked = isChecked
        // Runs the callback with the stored state even if assigning isChecked raised no change
        // event, so the dependent controls start in step.
        function?.invoke(itemSs.isChecked)
    }
}
