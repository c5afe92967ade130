/*
 * A horizontal layout that shows a value with a unit label beside it. createContentView inflates
 * the two text views. applyAttributes reads the XML attributes by index from
 * AppStyleables.UnitTextView and pushes them through the public setters. The value view is an
 * AutoFitTextView whose text size floats between a minimum and a maximum. The setters touch only
 * the inflated views, so they do nothing if those ids are missing. A data-binding adapter sets
 * both texts from layout expressions.
 */
package jp.co.cyvatro.usstock.view.accountmanagement

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables

open class UnitLinearTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //単位情報
    private var unitView: TextView? = null
    /**
     * These fields keep what was read from XML; later setter calls change the views, not these
     * fields.
     */
    private var unitText: String? = null

    private var unitTextSize: Float = 0F
    private var unitTextColor: Int = 0


    //値情報
    private var valueView: AutoFitTextView? = null

    private var valueText: String? = null
    private var valueTextSize: Float = 0F
    private var valueTextColor: Int = 0

    //自動調整を使用する
    private var valueMinTextSize: Float = 8f
    private var valueMaxTextSize: Float = 20f

    //valueとunit間のスペースあるかないか
    private var valueUnitSpace: Boolean = true


    /**
     * Viewの作成
     */
    protected open fun createContentView(): View {
        // With this as root and attachToRoot true, inflate returns this layout itself, so the ids
        // are searched across the whole view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_unit_constraint_textview,
            this,
            true
        )
        return view
    }

    /**
     * 単位情報設定
     */

    fun setUnitText(text: String?) {
        unitView?.text = text
    }


    /**
     * 単位の文字色調整
     */
    fun setUnitTextColor(color: Int) {
        unitView?.setTextColor(color)

    }

    /**
     * 単位の文字サイズ調整
     */
    fun setUnitTextSize(size: Float) {
        // Sizes are taken as raw pixels because getDimension has already converted the XML units
        // to pixels.
        unitView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }


    /**
     * 値の自動調整
     * 一番大きい文字サイズ
     */
    fun setValueMaxTextSize(size: Float) {
        valueView?.setMaxTextSize(size)
    }


    /**
     * 値の自動調整
     * 一番小さい文字サイズ
     */
    fun setValueMinTextSize(size: Float) {
        valueView?.setMinTextSize(size)
    }


    /**
     * 値情報設定
     */
    fun setValueText(text: String?) {
        valueView?.text = text
    }

    /**
     * 値の文字色調整
     */
    fun setValueTextColor(color: Int) {
        valueView?.setTextColor(color)
    }

    /**
     * 値の文字サイズ調整
     *
     * 一番大きい文字サイズ
     */

    fun setValueTextSize(size: Float) {
        // Only the auto-fit maximum is changed, since the value has no fixed size of its own.
        setValueMaxTextSize(size)
    }

    /**
     * 値と単位間の間隔設定
     */
    fun setValueUnitSpace(hasSpace: Boolean) {
        // true keeps whatever start margin the layout gives the unit; false removes it, and
        // nothing here restores it afterwards.
        if (hasSpace) {

        } else {
            unitView?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is MarginLayoutParams) {
                    layoutParams.marginStart = 0
                    // Reassigning layoutParams is what makes the margin change trigger a new
                    // layout.
                    it.layoutParams = layoutParams
                }
            }
        }
    }


    /**
     * XMLファイル属性の設定を適応する
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val container = createContentView()

        // Both ids must exist in whatever createContentView inflates. The attributes below are
        // read by position, so each index must match the order of the AppStyleables.UnitTextView
        // array.
        unitView = container.findViewById(R.id.unit)
        valueView = container.findViewById(R.id.value)

        //XML属性の読み込み
        val typedArray =
            getContext().obtainStyledAttributes(attrs, AppStyleables.UnitTextView)

        //単位情報の設定
        unitText = typedArray.getString(2)
        //値情報の設定
        valueText = typedArray.getString(5)

        //単位情報XMLからとる
        unitTextSize = typedArray.getDimension(
            4,
            context.resources.getDimension(R.dimen.dimens_12dp)
        )

        //値情報XMLからとる
        valueTextSize =
            typedArray.getDimension(
                7,
                context.resources.getDimension(R.dimen.dimens_14dp)
            )

        //単位の文字色調整
        unitTextColor = typedArray.getColor(
            3,
            ContextCompat.getColor(context, R.color.hex_F4EEE1)
        )

        //値の文字色調整
        valueTextColor = typedArray.getColor(
            6,
            ContextCompat.getColor(context, R.color.hex_F4EEE1)
        )

        //値の自動調整
        //一番小さい文字サイズ
        valueMinTextSize =
            typedArray.getDimension(
                1,
                context.resources.getDimension(R.dimen.base_ts_8pt)
            )

        // 最大値が設定されなければ、デフォルトの値を使う
        valueMaxTextSize =
            typedArray.getDimension(0, valueTextSize)

        //単位間の文字スペースの設定
        valueUnitSpace = typedArray.getBoolean(8, true)

        // Recycled only after every read, and the array must not be touched afterwards.
        typedArray.recycle()

        // 属性を反映する
        setUnitText(unitText)
        setUnitTextColor(unitTextColor)
        setUnitTextSize(unitTextSize)


        // 属性を反映する
        setValueText(valueText)
        setValueTextColor(valueTextColor)
        // This writes the max size and the next line overwrites it. With no attribute 0, both
        // carry valueTextSize; for example, a value size of 14dp with no max attribute gives a
        // 14dp maximum, in pixels.
        setValueTextSize(valueTextSize)
        setValueMaxTextSize(valueMaxTextSize)
        setValueMinTextSize(valueMinTextSize)

        setValueUnitSpace(valueUnitSpace)
    }


    companion object {
        @JvmStatic
        @BindingAdapter("unitText", "valueText")
        fun bindTexts(view: UnitLinearTextView, unitText: String?, valueText: String?) {
            // A null binding value is skipped, so the earlier text stays.
            unitText?.let { view.setUnitText(it) }
            valueText?.let { view.setValueText(it) }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. This block sits after
     * every field initializer, so moving it up would let them reset unitView and valueView to null
     * afterwards.
     */
    init {
        applyAttributes(context, attrs)
    }
}
