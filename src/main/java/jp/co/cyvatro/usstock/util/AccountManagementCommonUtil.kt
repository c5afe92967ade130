/*
 * Account labels, link positions, dates, badge padding and a scroll workaround, as stateless
 * helpers on one singleton object. The label helpers map an account-type raw value to a string
 * resource through App.instance(). The link helpers report where a pattern first matches. The date
 * helpers return DateUtil's dashed placeholder for empty input. getFixedLinearLayoutManager builds
 * a layout manager that, on Android 7.0 and 7.1 while a given EditText has focus, replaces
 * non-drag scroll amounts with the value from calcOffset.
 */
package jp.co.cyvatro.usstock.util

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.regex.Pattern
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.graphql.input.AccountType2

object AccountManagementCommonUtil {
    /**
     * Returns the object itself, so callers can reach the singleton through an instance property.
     */
    val instance: AccountManagementCommonUtil
        get() = this


    fun underline(string: String): SpannableString {
        val spanStr = SpannableString(string)
        // The span covers the whole string; with SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at
        // either edge is not underlined.
        spanStr.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    /**
     * A null type or any value outside the six account types gives "-".
     */
    fun getAccountKindLabel(type: String?): String {
        return when (type) {
            AccountType2.GENERAL.rawValue -> App.instance().getString(R.string.txt_account_general_normal_with_account_kind)
            AccountType2.SPECIFIC.rawValue -> App.instance().getString(R.string.txt_account_general_special_with_account_kind)
            AccountType2.NISA.rawValue -> App.instance().getString(R.string.txt_account_general_nisa_with_account_kind)
            AccountType2.JR_GENERAL.rawValue -> App.instance().getString(R.string.txt_account_jr_normal_with_account_kind)
            AccountType2.JR_SPECIFIC.rawValue -> App.instance().getString(R.string.txt_account_jr_special_with_account_kind)
            AccountType2.JR_NISA.rawValue -> App.instance().getString(R.string.txt_account_jr_nisa_with_account_kind)
            else -> "-"
        }
    }

    /**
     * For the three JR types this returns the same resources as getAccountKindLabel, so only the
     * three non-JR types differ between the two label sets.
     */
    fun getAccountWholeLabel(type: String?): String {
        return when (type) {
            AccountType2.GENERAL.rawValue -> App.instance().getString(R.string.txt_account_general_normal_whole)
            AccountType2.SPECIFIC.rawValue -> App.instance().getString(R.string.txt_account_general_special_whole)
            AccountType2.NISA.rawValue -> App.instance().getString(R.string.txt_account_general_nisa_whole)
            AccountType2.JR_GENERAL.rawValue -> App.instance().getString(R.string.txt_account_jr_normal_with_account_kind)
            AccountType2.JR_SPECIFIC.rawValue -> App.instance().getString(R.string.txt_account_jr_special_with_account_kind)
            AccountType2.JR_NISA.rawValue -> App.instance().getString(R.string.txt_account_jr_nisa_with_account_kind)
            else -> "-"
        }
    }

    fun formatPercent(value: String?) = PriceFormatter.formatSigned(value, "POINT_FORMAT_TYPE_PERCENT_SCALE")

    /**
     * リンク文字列の終了位置を取得します。
     *
     * @param wholeString リンク文字列を含む文字列
     * @param linkString  終了位置を取得するリンク文字列
     * @return リンク文字列の終了位置。 リンク文字列が含まれていない場合は0を返します。
     */
    fun findLinkEnd(wholeString: String, linkString: String): Int {
        // linkString is compiled as a regular expression, not literal text, so characters such as
        // . or ( keep their regex meaning, and an invalid pattern throws PatternSyntaxException.
        val p = Pattern.compile(linkString)
        val matcher = p.matcher(wholeString)
        if (matcher.find()) {
            // Only the first match counts; end() is the index just past it, e.g. "Read terms here"
            // with "terms" gives 10.
            return matcher.end()
        }
        return 0
    }

    /**
     * リンク文字列の開始位置を取得します。
     *
     * @param wholeString リンク文字列を含む文字列
     * @param linkString  開始位置を取得するリンク文字列
     * @return リンク文字列の開始位置。 リンク文字列が含まれていない場合は0を返します。
     */
    fun findLinkStart(wholeString: String, linkString: String): Int {
        val p = Pattern.compile(linkString)
        val m = p.matcher(wholeString)
        if (m.find()) {
            // For "Read terms here" with "terms" this gives 5.
            return m.start()
        }
        // A match that begins at index 0 also returns 0, so this value alone does not tell that
        // case apart from no match.
        return 0
    }

    /**
     * withKind picks getAccountKindLabel; otherwise getAccountWholeLabel is used.
     */
    fun getAccountLabel(type: String?, withKind: Boolean): String {
        return when {
            withKind -> getAccountKindLabel(type)
            else -> getAccountWholeLabel(type)
        }
    }

    fun convertDateFormat(date: String?, toFormat: String, fromFormat: String): String {
        return when {
            // Null, empty or whitespace-only input yields DateUtil's dashed placeholder for
            // toFormat instead of being parsed.
            date.isNullOrBlank() -> DateUtil.toDashedFormat(toFormat)
            else -> DateUtil.convertDateString(date, toFormat, fromFormat)
        }
    }

    fun applyPadding(textView: TextView) {
        // Text longer than two characters gets 2dp horizontal and 1dp vertical padding; text of
        // two or fewer gets 9dp and 2dp. getDimension returns pixels as a float, truncated by
        // toInt.
        with(textView) { if (text.toString().length > 2) {
            setPadding(App.instance().resources.getDimension(R.dimen.dimens_2dp).toInt(),
                    App.instance().resources.getDimension(R.dimen.dimens_1dp).toInt(),
                    App.instance().resources.getDimension(R.dimen.dimens_2dp).toInt(),
                    App.instance().resources.getDimension(R.dimen.dimens_1dp).toInt())
        } else {
            setPadding(App.instance().resources.getDimension(R.dimen.dimens_9dp).toInt(),
                    App.instance().resources.getDimension(R.dimen.dimens_2dp).toInt(),
                    App.instance().resources.getDimension(R.dimen.dimens_9dp).toInt(),
                    App.instance().resources.getDimension(R.dimen.dimens_2dp).toInt())
        }
        }
    }

    fun formatDate(date: String?, toFormat: String): String {
        return if (date.isNullOrBlank()) {
            DateUtil.toDashedFormat(toFormat)
        } else {
            var inputDate = date
            // The input is parsed as an ISO date, then formatted with toFormat; this local date
            // shadows the parameter.
            var date = DateUtil.parseIsoDate(inputDate)
            DateUtil.formatDate(date, toFormat)
        }
    }

    fun getFixedLinearLayoutManager(context: Context, recyclerView: RecyclerView, text: EditText?): LinearLayoutManager {
        // Vertical and not reversed; only the vertical scroll step is overridden.
        return object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
                // The workaround applies only on API 24 and 25 while text is non-null and focused;
                // every other case scrolls by the requested dy.
                return if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) && text != null && text.hasFocus()) {
                    // While the user drags the list, scroll normally
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        super.scrollVerticallyBy(dy, recycler, state)
                    } else {
                        // Otherwise scroll only by the part of the focused EditText that is hidden
                        val offset: Int = calcOffset(text)
                        super.scrollVerticallyBy(offset, recycler, state)
                    }
                } else super.scrollVerticallyBy(dy, recycler, state)
            }
        }
    }

    /**
     * Returns the visible height minus the measured height of the view when it is not fully visible, otherwise 0.
     */
    fun calcOffset(v: View?): Int {
        if (v != null) {
            val scrollBounds = Rect()
            // getGlobalVisibleRect fills scrollBounds with the on-screen part of v and returns
            // false when none of it is visible.
            val isVisible = v.getGlobalVisibleRect(scrollBounds)
            val visibleHeight = scrollBounds.bottom - scrollBounds.top
            val measuredHeight = v.measuredHeight
            // Example: measured height 120 and visible height 80 give 80 - 120 = -40; when all 120
            // are visible the result is 0.
            if (!isVisible || visibleHeight < measuredHeight) {
                return scrollBounds.bottom - scrollBounds.top - v.measuredHeight
            }
        }
        return 0
    }
}
