/*
 * A search-condition panel with a keyword box, from-date and to-date buttons that each open a
 * DateLimitDatePickerDialog, and a search button. fromDate and toDate hold midnight millis in
 * DateUtil's zone, with -1 meaning unset, and their setters write the formatted day onto the
 * buttons. Each picker is bounded by the other date, and the callback also drops a pick that would
 * put from after to. Pressing search, or the keyboard's search action, hands from, to and the
 * keyword text to onSearchClickListener.
 */
package jp.co.cyvatro.usstock.view.accountmanagement

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartButton
import jp.co.cyvatro.usstock.view.smart.SmartEditText
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import java.util.Calendar
import java.util.Locale

class HistoryConditionView : LinearLayout {

    // 検索ボタン押下時のクリックイベント
    var onSearchClickListener: OnSearchClickListener? = null
    /**
     * -1 means no date, and the setter then shows an empty label; any other value shows as
     * "yyyy/MM/dd". The initializer itself does not run the setter.
     */
    var fromDate: Long = -1L
        set(value) {
            field = value
            if (value == -1L) {
                findViewById<SmartButton>(ViewIds.fromDateBtn)?.text = ""
            } else {
                findViewById<SmartButton>(ViewIds.fromDateBtn)?.text = formatDate(value)
            }
        }
    var toDate: Long = -1L
        set(value) {
            field = value
            if (value == -1L) {
                findViewById<SmartButton>(ViewIds.toDateBtn)?.text = ""
            } else {
                findViewById<SmartButton>(ViewIds.toDateBtn)?.text = formatDate(value)
            }
        }
    /**
     * Setting this recomputes minFromDate from the current toDate, so set toDate first when both
     * change.
     */
    var previewYears: Int = 0
        set(value) {
            field = value
            updateMinFromDate()
        }
    var dateTitleText: String = ""
        set(value) {
            field = value
            findViewById<SmartTextView>(ViewIds.dateTitleTv)?.text = value
        }
    var dateBottomText: String = ""
        set(value) {
            field = value
            findViewById<SmartTextView>(ViewIds.dateBottomTv)?.text = value
        }
    /**
     * The earliest day the from picker offers, 0 until previewYears is set. Only updateMinFromDate
     * writes it, so a later change to toDate leaves it as it was.
     */
    var minFromDate: Long = 0L
    /**
     * Only one dialog is kept, because showDatePicker closes the previous one before building a
     * new one.
     */
    private var dateDialog: DatePickerDialog? = null
    var editText: EditText? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    interface OnSearchClickListener {
        fun onSearch(from: Long, to: Long, keyword: String)
    }

    /**
     * applyDefaultDates runs last, after inflation, so the date setters find the buttons and can
     * write their labels.
     */
    fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.view_history_condition, this)

        setupStockInput()
        setupDateButtons()
        setupSearchButton()
        applyDefaultDates()
    }

    private fun setupStockInput() {
        editText = findViewById(ViewIds.stockEt)
        findViewById<SmartEditText>(ViewIds.stockEt)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // The clear icon shows only while the keyword is non-empty.
                if (p0.toString().isNotEmpty()) {
                    findViewById<ImageView>(ViewIds.clearIv)!!.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.clearIv)!!.visibility = View.GONE
                }
            }
        })

        // Only the search IME action is consumed; returning false lets the system handle the
        // others.
        findViewById<SmartEditText>(ViewIds.stockEt)!!.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(context, findViewById<SmartEditText>(ViewIds.stockEt)!!)
                // Moving focus to the keyword row takes it off the text field.
                findViewById<RelativeLayout>(ViewIds.keywordRl)!!.requestFocus()
                notifySearchListener()
                return@OnEditorActionListener true
            } else {
                return@OnEditorActionListener false
            }
        })

        // Clearing the keyword also reopens the keyboard so a new one can be typed at once.
        findViewById<ImageView>(ViewIds.clearIv)!!.setOnClickListener(DebouncedClickListener {
            findViewById<SmartEditText>(ViewIds.stockEt)!!.setText(null)
            KeyboardUtils.showKeyboard(context, findViewById<SmartEditText>(ViewIds.stockEt)!!)
        })
    }

    private fun setupDateButtons() {
        // The from picker runs from minFromDate up to toDate, and the callback keeps only picks on
        // or before toDate.
        findViewById<SmartButton>(ViewIds.fromDateBtn)!!.setOnClickListener(DebouncedClickListener {
            showDatePicker(context, object : OnDateSelectedListener {
                override fun onDateSelected(millis: Long) {
                    if (millis <= toDate) {
                        fromDate = millis
                    }
                }
            }, fromDate, minFromDate, maxFromDate())
        })

        // The to picker starts at fromDate. A max of -1 leaves it with no upper limit, since
        // showDatePicker sets maxDate only for positive values.
        findViewById<SmartButton>(ViewIds.toDateBtn)!!.setOnClickListener(DebouncedClickListener {
            showDatePicker(context, object : OnDateSelectedListener {
                override fun onDateSelected(millis: Long) {
                    if (millis >= fromDate) {
                        toDate = millis
                    }
                }
            }, toDate, minToDate(), -1L)
        })
    }

    private fun setupSearchButton() {
        findViewById<SmartButton>(ViewIds.searchOrderBtn)!!.setOnClickListener(DebouncedClickListener {
            notifySearchListener()
        })
    }

    private fun applyDefaultDates() {
        // At construction previewYears is still 0, so both dates start at today's midnight. With
        // previewYears 3, the day of month would drop by 3, and a lenient Calendar rolls back into
        // the prior month when needed.
        if (fromDate == -1L) {
            val calendar = newStartOfDayCalendar()
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - previewYears)
            fromDate = calendar.timeInMillis
        }
        if (toDate == -1L) {
            toDate = newStartOfDayCalendar().timeInMillis
        }
    }

    /**
     * The keyword is sent exactly as typed, and it may be empty.
     */
    private fun notifySearchListener() {
        onSearchClickListener?.onSearch(
            fromDate,
            toDate,
            findViewById<SmartEditText>(ViewIds.stockEt)!!.text.toString()
        )
    }

    // 開始日として選べる最大日（終了日）
    private fun maxFromDate(): Long = toDate

    // 終了日として選べる最小日（開始日）
    private fun minToDate(): Long = fromDate

    /**
     * Returns the current instant in DateUtil's zone, cut back to midnight. Every date this view
     * stores is built through here, so dates compare by day.
     */
    private fun newStartOfDayCalendar(): Calendar {
        val calendar = Calendar.getInstance(DateUtil.getTimeZone(), Locale.getDefault())
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * For example, a toDate in year Y with previewYears 2 gives January 1 of Y−2 at midnight.
     */
    private fun updateMinFromDate() {
        val calendar = newStartOfDayCalendar()
        // This replaces the zeroed time with toDate's own time of day; dates stored by this view
        // are already midnights.
        calendar.timeInMillis = toDate
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - previewYears)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        minFromDate = calendar.timeInMillis
    }

    private fun formatDate(millis: Long): String = DateUtil.formatMillis(millis, "yyyy/MM/dd")

    private fun showDatePicker(
        context: Context,
        listener: OnDateSelectedListener,
        millis: Long,
        min: Long,
        max: Long
    ) {
        // Only the year, month and day of this seed reach the dialog.
        val calender = newStartOfDayCalendar().also { it.timeInMillis = millis }
        // Any open picker is closed first, so a second tap never stacks two dialogs.
        dismissDatePicker()
        dateDialog = DateLimitDatePickerDialog(
            context,
            R.style.DatePickerDialog,
            null,
            calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH)
        )
        dateDialog?.apply {
            // A max of 0 or less, such as the -1 from the to button, leaves maxDate at the
            // picker's default.
            if (max > 0L) {
                datePicker.maxDate = max
            }
            // minDate is set every time, 0 included.
            datePicker.minDate = min
            // With both ways to cancel turned off, only the OK and Cancel buttons close the
            // dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The constructor got a null listener, so OK is wired here and reads the day from the
            // picker itself.
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(R.string.txt_btn_ok),
                OkButtonListener(this, this@HistoryConditionView, listener)
            )
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(R.string.txt_btn_cancel),
                CancelButtonListener
            )
            show()
        }
    }

    /**
     * Public so that code outside this view can close an open picker; the reference is cleared
     * either way.
     */
    fun dismissDatePicker() {
        dateDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dateDialog = null
    }

    interface OnDateSelectedListener {
        fun onDateSelected(millis: Long)
    }

    /**
     * Builds the chosen day at midnight in DateUtil's zone and hands its millis to the listener,
     * which decides whether to store it.
     */
    private class OkButtonListener(
        val dialog: DatePickerDialog,
        val view: HistoryConditionView,
        val listener: OnDateSelectedListener
    ) : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            val calendar = view.newStartOfDayCalendar().also {
                it.set(Calendar.YEAR, dialog.datePicker.year)
                it.set(Calendar.MONTH, dialog.datePicker.month)
                it.set(Calendar.DAY_OF_MONTH, dialog.datePicker.dayOfMonth)
            }
            listener.onDateSelected(calendar.timeInMillis)
        }
    }

    /**
     * Cancel does nothing itself, so the pick is discarded because no listener is called.
     */
    private object CancelButtonListener : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
        }
    }
}
