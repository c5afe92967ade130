/*
 * Shows a start and end date pair. The layout is inflated in every constructor. setDateTimeRange,
 * called directly or through the fromDateTime and toDateTime binding attributes, fills both
 * TextViews using DateUtil.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.util.DateUtil

class RankingDateTimeView : LinearLayout {

    private var startDateTimeView: TextView? = null
    private var endDateTimeView: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_ranking_date_time, this)
        startDateTimeView = view.findViewById(R.id.startDateTimeTv)
        endDateTimeView = view.findViewById(R.id.endDateTimeTv)
    }

    fun setDateTimeRange(startDate: String?, endDate: String?) {
        // If either date is null or blank, both fields show the same DateUtil.toDashedFormat
        // result, so a half-filled range is never shown.
        if (startDate.isNullOrBlank() || endDate.isNullOrBlank()) {
            val now = DateUtil.toDashedFormat("yyyy/MM/dd")
            startDateTimeView?.text = now
            endDateTimeView?.text = now
        } else {
            startDateTimeView?.text = DateUtil.convertDateString(startDate, "yyyy/MM/dd", "yyyy-MM-dd")
            endDateTimeView?.text = DateUtil.convertDateString(endDate, "yyyy/MM/dd", "yyyy-MM-dd")
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["fromDateTime", "toDateTime"], requireAll = false)
        fun setDateTime(view: RankingDateTimeView, startDate: String?, endDate: String?) {
            view.setDateTimeRange(startDate, endDate)
        }

    }
}
