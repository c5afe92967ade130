/*
 * Shows each StockQuoteState as a list row with a read-only summary and an expandable editor,
 * which holds two PriceInputView steppers, a tappable unit-price field and a save button.
 * onBindViewHolder formats the item's fields through PriceFormatter and routes every tap and every
 * finished stepper press to EditActionListener, passing the row's own views and position. Typed
 * values go straight back into the item (sector, status), so the item objects are the state shared
 * with the caller. Expansion lives in each item's enabled flag, and toggleExpanded changes it. Set
 * listener and inputValue before rows bind.
 */
package jp.co.cyvatro.usstock.modules.watchlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.usstock.util.account.removeCommas
import java.math.BigDecimal
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.formatWithPrecision
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.RepeatButton
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

/**
 * The constructor list is copied into a new private list, so adding or removing items later on the
 * caller's list has no effect until updateItems runs. The item objects themselves are shared, so
 * edits to their fields are seen on both sides.
 */
class WatchlistEditAdapter(
    private val context: Context,
    list: List<StockQuoteState>
) : RecyclerView.Adapter<WatchlistEditAdapter.EditViewHolder>() {
    /**
     * Every callback goes through a safe call, so with no listener set the taps do nothing except
     * the redraw on the expand control.
     */
    var listener: EditActionListener? = null
    private var items: MutableList<StockQuoteState> = mutableListOf()
    /**
     * One value shared by every row. It is formatted as the rate input's current price, and
     * delisted rows get an empty string instead.
     */
    var inputValue: String = ""

    init {
        items.clear()
        items.addAll(list)
    }

    fun getItem(position: Int): StockQuoteState? {
        return if (items.size > position) {
            items[position]
        } else null
    }

    override fun getItemCount() = items.size

    // Null, blank and numerically zero values count as empty.
    private fun isEmptyOrZero(arg: String?): Boolean {
        // Commas are stripped before parsing, so "1,500" counts as non-zero while "0.00" counts as
        // zero.
        if (arg.isNullOrBlank()) return true
        val result = DecimalOps.instance.run {
            isEqual(BigDecimal.ZERO, DecimalOps.instance.toBigDecimal(arg.removeCommas()))
        }
        return result
    }

    /**
     * Keeps at most one row open. For example, with enabled flags [F,T,F], toggleExpanded(1) gives
     * [F,F,F] and toggleExpanded(2) gives [F,F,T]. It does not notify the adapter, so a redraw
     * must follow.
     */
    fun toggleExpanded(position: Int) {
        for (i in 0 until items.size) {
            if (position == i) {
                items[i].enabled = !items[i].enabled
            } else {
                items[i].enabled = false
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder {
        return EditViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_list_watchlist_edit, parent, false)
        )
    }

    override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
        // Holders are never reused. Each bind builds the row's listeners fresh, and the position
        // captured in them stays tied to this row.
        holder.setIsRecyclable(false)
        val item = items[position]
        // A delisted row shows "-" for its change, volume, rate and unit price values and gets no
        // current price.
        val isDelisting = PriceFormatter.isDelisting(item.timeZone)
        holder.titleView?.text = if (isDelisting) "-" else item.priceChange.toStringOrDefault()
        holder.subTitleView?.text = item.price.toStringOrDefault()
        holder.moreLayout?.setOnClickListener(DebouncedClickListener {
            listener?.onRowClick()
            listener?.onEditClick(holder.strainQtyInput, holder.rateValueInput, position)
            // Redraws every row, so any enabled flags the listener changed take effect across the
            // list.
            notifyDataSetChanged()
        })
        // An open row hides the summary section and shows the editor, and a closed row does the
        // reverse.
        if (item.enabled) {
            holder.moreIcon?.setImageResource(R.drawable.icon_arrow_up)
            holder.contentLayout?.visibility = View.GONE
            holder.inputLayout?.visibility = View.VISIBLE
        } else {
            holder.moreIcon?.setImageResource(R.drawable.icon_arrow_down)
            holder.contentLayout?.visibility = View.VISIBLE
            holder.inputLayout?.visibility = View.GONE
        }
        with(PriceInputView) {
            // An empty or zero sector is shown as a blank field rather than "0".
            holder.strainQtyInput?.setViewDefValue(
                unitValue = "\u682a/\u53e3",
                subtitle = "1\u682a/\u53e3\u5358\u4f4d",
                value = if (isEmptyOrZero(item.sector)) "" else item.sector,
                showMode = 2
            )
        }

        // Finishing a press on either stepper button counts as a row interaction.
        holder.strainQtyInput?.apply {
            getBtMinusLimit().mClickFinish = object : RepeatButton.ClickFinishListener {
                override fun onClickFinish() {
                    listener?.onRowClick()
                }
            }
            getBtPlusLimit().mClickFinish = object : RepeatButton.ClickFinishListener {
                override fun onClickFinish() {
                    listener?.onRowClick()
                }
            }
            priceInputViewClickListener = object : PriceInputView.OnPriceInputClickListener {
                override fun onPriceInputClick() {
                    listener?.onPriceInputClick(
                        holder.inputLayout,
                        holder.strainQtyInput,
                        position
                    )
                }

                // Writes the typed quantity back into the item, so it survives redraws until the
                // list is replaced.
                override fun onValueChanged(value: String) {
                    item.sector = value
                }
            }
        }

        with(PriceInputView) {
            // The minimum and the step share the same increment, which is derived from cacheDays,
            // and the maximum comes from PriceFormatter.
            holder.rateValueInput?.setViewDefValue(
                maxValue = PriceFormatter.maxDecimal(),
                minValue = PriceFormatter.decimalUnit(AppCacheStore.instance.cacheDays),
                unitValue = "\u5186",
                subtitle = "\u30ec\u30fc\u30c8\u3092\u5165\u529b",
                value = item.status.formatWithPrecision(),
                step = PriceFormatter.decimalUnit(AppCacheStore.instance.cacheDays),
                nullToNow = true,
                showMode = 1,
                nowPrice = if (isDelisting) "" else inputValue.formatWithPrecision()
            )
        }

        holder.rateValueInput?.apply {
            getBtMinusLimit().mClickFinish = object : RepeatButton.ClickFinishListener {
                override fun onClickFinish() {
                    listener?.onRowClick()
                }
            }
            getBtPlusLimit().mClickFinish = object : RepeatButton.ClickFinishListener {
                override fun onClickFinish() {
                    listener?.onRowClick()
                }
            }
            priceInputViewClickListener = object : PriceInputView.OnPriceInputClickListener {
                override fun onPriceInputClick() {
                    // Passes the item's current status, or an empty string when it is null, along
                    // with the delisting flag.
                    listener?.onRateInputChanged(
                        holder.inputLayout,
                        holder.rateValueInput,
                        item.status ?: "",
                        isDelisting,
                        position
                    )
                }

                override fun onValueChanged(value: String) {
                    item.status = value
                }
            }
        }
        // Blank when market is empty or zero, or when PriceFormatter formats it as "-".
        val currencyType = if (!isEmptyOrZero(item.market)) {
            val currencyTypeStr = PriceFormatter.formatByType(item.market)
            if (currencyTypeStr == "-") "" else currencyTypeStr
        } else ""
        holder.unitPriceView?.text = currencyType
        // Exactly one of the unit price text and its placeholder is visible.
        currencyType.isBlank().let { currencyEmpty ->
            holder.unitPriceView?.visibility = if (!currencyEmpty) View.VISIBLE else View.GONE
            holder.unitPricePlaceHolder?.visibility = if (currencyEmpty) View.VISIBLE else View.GONE
        }
        // The tag holds the unformatted-type market value with precision applied, or an empty
        // string, apart from the displayed text.
        holder.unitPriceView?.tag =
            if (!isEmptyOrZero(item.market)) item.market.formatWithPrecision() else ""
        holder.unitPriceLayout?.setOnClickListener(DebouncedClickListener {
            listener?.onSecuritiesQtyClick(
                holder.inputLayout,
                holder.unitPriceView,
                holder.unitPricePlaceHolder,
                position
            )
        })
        holder.saveButton?.setOnClickListener(DebouncedClickListener {
            // Reports a row interaction before handing the row's input views to the save callback.
            listener?.onRowClick()
            listener?.onSaveClick(
                holder.strainQtyInput,
                holder.rateValueInput,
                holder.unitPriceView,
                position
            )
        })
        // Volume keeps its own scale. If it is delisted, empty, zero, or formats to blank text,
        // "-" is shown.
        holder.securitiesQtyView?.text =
            if (!isDelisting && !isEmptyOrZero(item.volume)) {
                PriceFormatter.formatPreservingScale(item.volume).let {
                    if (it.isBlank()) "-" else it
                }
            } else "-"
        // Formatted with the rate scale type, unlike the unit price below, which uses the default
        // type.
        holder.exchangeRateValueView?.text =
            if (isDelisting || isEmptyOrZero(item.footer)) "-" else PriceFormatter.formatByType(
                item.footer,
                "POINT_FORMAT_TYPE_RATE_SCALE"
            )
        holder.unitPriceValueView?.text =
            if (isDelisting || isEmptyOrZero(item.subtitle)) "-" else PriceFormatter.formatByType(
                item.subtitle
            )
        // A tap anywhere else on the row is reported as a plain row interaction.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onRowClick()
            }
        })
    }

    /**
     * Replaces all items and redraws the whole list, so expansion state comes only from the new
     * items' enabled flags.
     */
    fun updateItems(newList: List<StockQuoteState>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Every view lookup is nullable, and the bind code uses safe calls, so a missing view is
     * simply skipped.
     */
    class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: SmartTextView? = itemView.findViewById(R.id.titleTv)
        val subTitleView: SmartTextView? = itemView.findViewById(R.id.subTitleTv)
        val moreLayout: LinearLayout? = itemView.findViewById(R.id.moreLl)
        val moreIcon: ImageView? = itemView.findViewById(R.id.moreIv)
        val strainQtyInput: PriceInputView? = itemView.findViewById(R.id.strainQty)
        val rateValueInput: PriceInputView? = itemView.findViewById(R.id.rateValue)
        val unitPriceLayout: ConstraintLayout? = itemView.findViewById(R.id.unitPriceCl)
        val unitPriceView: SmartTextView? = itemView.findViewById(R.id.unitPrice)
        val unitPricePlaceHolder: TextView? = itemView.findViewById(R.id.unitPricePlaceHolder)
        val saveButton: SmartTextView? = itemView.findViewById(R.id.saveBtn)
        val inputLayout: ConstraintLayout? = itemView.findViewById(R.id.inputCl)

        //display
        val securitiesQtyView: SmartTextView? = itemView.findViewById(R.id.securitiesQty)
        val exchangeRateValueView: SmartTextView? = itemView.findViewById(R.id.exchangeRateValueTv)
        val unitPriceValueView: SmartTextView? = itemView.findViewById(R.id.unitPriceValueTv)
        val contentLayout: ConstraintLayout? = itemView.findViewById(R.id.contentCl)

    }

    /**
     * Each callback gets the views of the row that fired it and the position captured when that
     * row was bound.
     */
    interface EditActionListener {
        fun onRowClick()
        fun onPriceInputClick(
            inputLayout: ConstraintLayout?, strainQtyInput: PriceInputView?, position: Int
        )

        /**
         * Called when the rate input is tapped, with the item's stored status as inputValue.
         */
        fun onRateInputChanged(
            inputLayout: ConstraintLayout?, rateValueInput: PriceInputView?,
            inputValue: String,
            isDelisting: Boolean,
            position: Int
        )

        /**
         * Receives both the unit price text and its placeholder, because exactly one of the two is
         * visible.
         */
        fun onSecuritiesQtyClick(
            inputLayout: ConstraintLayout?,
            securitiesQtyView: SmartTextView?,
            unitPricePlaceHolder: TextView?,
            position: Int
        )

        fun onSaveClick(
            strainQtyInput: PriceInputView?,
            rateValueInput: PriceInputView?,
            unitPriceView: SmartTextView?,
            position: Int
        )

        /**
         * Called when the expand control is tapped, before the adapter redraws every row.
         */
        fun onEditClick(
            strainQtyInput: PriceInputView?,
            rateValueInput: PriceInputView?,
            position: Int
        )

    }
}
