/*
 * Shows two value/unit pairs on one line around a divider and shrinks the value text until the
 * line fits the screen width. Construction inflates the layout, reads the styled attributes,
 * pushes them into the child TextViews and runs a first sizing pass. Data binding later sends new
 * values through bindValueTexts into the same autoSizeValueTexts. Sizing measures with the value
 * views' paints, then applyValueTextSize sets the final size and adjusts the two halves' layout
 * params. onMeasure fixes the height from the divider's font metrics.
 */
package jp.co.cyvatro.usstock.view.accountmanagement

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import kotlin.math.ceil

open class DoubleAutoTextSizeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var unitLeftText: String? = null
  private var unitRightText: String? = null
  private var valueLeftText: String? = null
  private var valueRightText: String? = null
  private var unitTextColor = 0
  private var unitTextSize = 0f

  private var valueTextColor = 0
  private var valueTextSize = 0f

  private var unitLeftView: TextView? = null
  private var valueLeftView: TextView? = null
  private var unitRightView: TextView? = null
  private var valueRightView: TextView? = null

  private var dividerView: TextView? = null
  private var rootView: View? = null
  private var linearLayoutLeft: View? = null
  private var linearLayoutRight: View? = null
  /**
   * Lower bound in pixels for the value text. initView replaces this default with the styled
   * attribute or base_ts_8pt.
   */
  private var minTextSize: Float = 8.0F

  companion object {
    @JvmStatic
    @BindingAdapter("valueLeftText", "valueRightText")
    fun bindValueTexts(view: DoubleAutoTextSizeView, left: String?, right: String?) {
      view.autoSizeValueTexts(left, right)
    }
  }

  init {
    initView(context, attrs)
  }

  /**
   * This is called from the constructor's init, so an override runs before the subclass's own
   * fields are initialized. A replacement layout must still contain every id that initView looks
   * up.
   */
  protected open fun inflateView(): View {
    val view =
      LayoutInflater.from(context).inflate(R.layout.layout_double_auto_text_size_view, this, true)
    rootView = view
    return view
  }

  /**
   * Returns without changes if either text is null. The width budget is the screen width minus
   * 20dp and this view's horizontal padding, not the view's measured width.
   */
  fun autoSizeValueTexts(leftText: String?, rightText: String?) {
    if (leftText == null || rightText == null) {
      return
    }

    // 値をTextViewに設定
    valueLeftView?.text = leftText
    valueRightView?.text = rightText

    // 利用可能な幅を取得（パディングを考慮）
    val availableWidth = DeviceInfo.getScreenWidth() -
            context.resources.getDimension(R.dimen.dimens_20dp) - paddingRight - paddingLeft

    // 単位テキストの幅を計算
    val dividerWidth = ceil(
      dividerView?.paint?.measureText(dividerView?.text?.toString() ?: "") ?: 0f
    ).toInt() + context.resources.getDimension(R.dimen.dimens_16dp)

    val leftUnitWidth =
      ceil(unitLeftView?.paint?.measureText(unitLeftView?.text?.toString() ?: "") ?: 0f).toInt()

    val rightUnitWidth =
      ceil(unitRightView?.paint?.measureText(unitRightView?.text?.toString() ?: "") ?: 0f).toInt()

    // The fixed cost is the divider text (rounded up) plus 16dp, two 2dp gaps, and both unit
    // widths.
    var totalUnitWidth = dividerWidth + context.resources.getDimension(R.dimen.dimens_2dp) +
            leftUnitWidth + context.resources.getDimension(R.dimen.dimens_2dp) + rightUnitWidth

    // テキストサイズを徐々に小さくしていく
    var textSize = valueTextSize.toInt()
    // If the starting size is already below the minimum, the views keep their current size and
    // layout params.
    if (textSize < minTextSize.toInt()) {
      return
    }
    // Each pass lowers the size by one pixel. For example, a start of 42 with a minimum of 21
    // measures at 42, 41 and so on, and stops at the first size that leaves positive room or at
    // 21.
    while (true) {
      // The size is set on the paints only for measuring. applyValueTextSize commits it through
      // setTextSize.
      valueLeftView?.paint?.textSize = textSize.toFloat()
      valueRightView?.paint?.textSize = textSize.toFloat()

      // 値テキストの幅を計算
      val leftTextWidth = ceil(valueLeftView?.paint?.measureText(leftText ?: "") ?: 0f).toInt()
      val rightTextWidth = ceil(valueRightView?.paint?.measureText(rightText ?: "") ?: 0f).toInt()

      // 残り幅
      val remainingWidth = availableWidth - leftTextWidth - rightTextWidth - totalUnitWidth

      // Even the minimum size does not fit, so both halves switch to zero width with weight 1 and
      // split the row evenly.
      if (remainingWidth <= 0 && textSize == minTextSize.toInt()) {
        applyValueTextSize(textSize.toFloat(), true)
        return
      }
      // Positive room stops the loop. The loop always ends because textSize starts at or above the
      // truncated minimum.
      if (remainingWidth > 0 || textSize == minTextSize.toInt()) {
        break
      }
      if (textSize == minTextSize.toInt()) {
        return
      }

      // テキストサイズを小さくする
      textSize--
    }

    // Both halves use WRAP_CONTENT here, so weight 1 shares only the leftover space.
    applyValueTextSize(textSize.toFloat(), false)
  }


  fun setUnitTextColor(color: Int) {
    unitLeftView?.setTextColor(color)
    unitRightView?.setTextColor(color)
  }

  /**
   * The value is applied in pixels, matching the getDimension results passed in from initView.
   */
  fun setUnitTextSize(sp: Float) {
    unitLeftView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp)
    unitRightView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp)
  }

  fun setValueTextColor(color: Int) {
    valueLeftView?.setTextColor(color)
    valueRightView?.setTextColor(color)
  }

  /**
   * valueTextSize is stored because autoSizeValueTexts starts shrinking from it. Call this before
   * a sizing pass for the new size to take effect.
   */
  fun setValueTextSize(sp: Float) {
    valueTextSize = sp
    valueLeftView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp)
    valueRightView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
  }

  /**
   * The child views must be found before the setters below run, because those setters only write
   * through the views.
   */
  private fun initView(context: Context, attrs: AttributeSet?) {
    val root = inflateView()
    unitLeftView = root.findViewById(R.id.unitLeft)
    valueLeftView = root.findViewById(R.id.valueLeft)
    unitRightView = root.findViewById(R.id.unitRight)
    valueRightView = root.findViewById(R.id.valueRight)
    linearLayoutLeft = root.findViewById(R.id.linearLayoutLeft)
    linearLayoutRight = root.findViewById(R.id.linearLayoutRight)
    dividerView = root.findViewById(R.id.dividerView)
    val a =
      getContext().obtainStyledAttributes(attrs, AppStyleables.DoubleAutoTextSizeView)
    unitLeftText = a.getString(2)
    valueLeftText = a.getString(6)
    unitRightText = a.getString(3)
    valueRightText = a.getString(7)
    unitTextSize = a.getDimension(
      4, context.resources.getDimension(
        R.dimen.dimens_12dp
      )
    )
    valueTextSize = a.getDimension(
      8, context.resources.getDimension(
        R.dimen.dimens_14dp
      )
    )
    unitTextColor = a.getColor(
      1, androidx.core.content.ContextCompat.getColor(
        context,
        R.color.hex_F4EEE1
      )
    )
    valueTextColor = a.getColor(
      5, androidx.core.content.ContextCompat.getColor(
        context,
        R.color.hex_F4EEE1
      )
    )
    minTextSize = a.getDimension(
      0,
      context.resources.getDimension(R.dimen.base_ts_8pt)
    )
    // The typed array is released only after every attribute has been read.
    a.recycle()

    setUnitTexts(unitLeftText, unitRightText)
    setUnitTextColor(unitTextColor)
    setUnitTextSize(unitTextSize)

    // 値も設定
    setValueTextColor(valueTextColor)
    // The value size is applied before sizing, because autoSizeValueTexts reads valueTextSize as
    // its starting point.
    setValueTextSize(valueTextSize)
    // テキストサイズ調整を実行
    autoSizeValueTexts(valueLeftText, valueRightText)

  }

  fun setUnitTexts(leftText: String?, rightText: String?) {
    unitLeftView?.text = leftText
    unitRightView?.text = rightText
  }

  /**
   * The flag chooses between an even split at zero width (true) and content-sized halves (false).
   */
  private fun applyValueTextSize(textSizePx: Float, isHideRightValue: Boolean) {
    valueLeftView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    valueRightView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)

    // レイアウトパラメータを更新して再描画を促す
    val leftParams = linearLayoutLeft?.layoutParams as? LinearLayout.LayoutParams
    leftParams?.width = if (!isHideRightValue) LinearLayout.LayoutParams.WRAP_CONTENT else 0
    leftParams?.weight = 1f
    linearLayoutLeft?.layoutParams = leftParams
    val rightParams = linearLayoutRight?.layoutParams as? LinearLayout.LayoutParams
    rightParams?.width = if (!isHideRightValue) LinearLayout.LayoutParams.WRAP_CONTENT else 0
    rightParams?.weight = 1f
    linearLayoutRight?.layoutParams = rightParams
    // Layout is requested on this view and on every affected child so the new widths and sizes
    // take effect.
    requestLayout()
    rootView?.requestLayout()
    linearLayoutLeft?.requestLayout()
    linearLayoutRight?.requestLayout()
    valueLeftView?.requestLayout()
    valueRightView?.requestLayout()
  }

  /**
   * heightMeasureSpec is ignored, so the height is always the divider font's top-to-bottom span
   * plus the vertical padding.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val contentHeight = (dividerView?.paint?.fontMetricsInt?.bottom ?: 0) -
            (dividerView?.paint?.fontMetricsInt?.top ?: 0)
    val height = paddingTop + contentHeight + paddingBottom
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    )
  }
}
