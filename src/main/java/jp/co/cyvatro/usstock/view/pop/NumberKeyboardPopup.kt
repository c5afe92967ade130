/*
 * Shows a number pad at the bottom of the screen that builds a numeric string from key taps and
 * reports every change through valueListener.onMessage. Every click goes through one
 * ViewClickListener set on the binding, which sorts taps by view id into delete, clear, confirm,
 * value-select or digit input. Digit input is capped by integerDigits and decimalDigits.
 * setInputType changes which controls are shown, and the constructor applies PRICE to start. The
 * overridden dismiss plays a slide-down animation, formats the value when the animation starts,
 * and calls the real PopupWindow dismiss when it ends.
 */
package jp.co.cyvatro.usstock.view.pop

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.ext.isNotEmpty
import app.ext.isNullOrEmpty
import app.ext.toDoubleSafe
import app.util2.Logger
import java.math.BigDecimal
import java.util.Locale
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.databinding.ButtonPanelBinding
import jp.co.cyvatro.usstock.enums.DecimalScale
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import jp.co.cyvatro.usstock.view.web.ViewClickListener
import jp.co.cyvatro.usstock.view.web.WebActionListener

class NumberKeyboardPopup : PopupWindow {
    private val binding: ButtonPanelBinding

    // 対応する入力タイプ（価格/数量/基準値段など）
    enum class InputType { PRICE, QUANTITY, REFERENCE_RATE, REFERENCE_PRICE, DEF }

    // 値入力時のリスナー
    var valueListener: WebActionListener? = null

    // 小数点のセパレーター
    private val decimalSeparator = "."

    // ポップアップが閉じた時に呼び出すリスナー
    var dismissListener: PopupWindow.OnDismissListener? = null
        private set


    // 入力中の値
    private var value = ""

    // --- UIグループ表示切替用変数群 ---
    private var valueGroupVisibility = View.VISIBLE
    private var valueButtonEnabled = true
    private var pointButtonVisibility = View.VISIBLE  // 「.」ボタンの可視性
    private var valueLabelRes: Int = R.string.txt_number_keyboard_value // ラベルのID
    private var guidelinePercent: Float = 0.4875f // ガイドラインの位置

    // 小数点以下の入力可能桁数
    var decimalDigits: Int = AppCacheStore.instance.getDecimalDigits()

    // 整数部の入力可能桁数
    var integerDigits: Int = DecimalScale.DEFAULT.rawValue

    // 下部からの表示アニメーションやポップアップのスタイルを設定
    @SuppressLint("InflateParams", "UseCompatLoadingForDrawables")
    constructor() : super() {

        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // Inflated with the App.scope context and no parent, so the layout size comes from the
        // width and height set on the window above.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(App.scope), R.layout.pop_number_keyboard, null, false
        )
        contentView = binding.root
        contentView.setBackgroundColor(App.scope.resources.getColor(R.color.hex_020415, null))



        setOutsideTouchable(true)
        // A style of 0 turns off the window's own animation, so the TranslateAnimation in
        // animatePopup is the only motion.
        animationStyle = 0

        // This must run after binding is assigned, because setInputType writes straight to binding
        // views.
        setInputType(InputType.PRICE)
        setupKeyListeners()
        setOnDismissListener {
            dismissListener?.onDismiss()
        }
        // value is still empty here, so back and clear start disabled.
        updateButtonStates()
    }

    // 最後の入力文字を削除
    private fun deleteLastChar() {
        if (value.isNullOrEmpty()) return
        // Drops one character, for example "12.5" becomes "12.", which a later formatValue pads
        // back out.
        value = value.substring(0, value.length - 1)
        updateButtonStates()
        valueListener?.onMessage(value)
    }


    // 各ボタンの押下時の処理を設定
    @SuppressLint("SetTextI18n")
    private fun setupKeyListeners() {
        binding.viewModel = object : ViewClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.btnBack -> onBackspaceRequested()   // 一文字削除
                    R.id.btnClear -> onClearRequested()      // 全クリア
                    R.id.btnOK -> {
                        // 入力完了を通知して閉じる
                        valueListener?.onDismiss()
                        dismiss()
                    }

                    R.id.btnValue -> {
                        // 値選択（外部リスナーで処理）
                        valueListener?.onSelected(inputType)
                    }

                    else -> {
                        // Any other id counts as a key; appendDigit casts the view to Button and
                        // reads its String tag.
                        onDigitClicked(v)
                    }
                }
            }

        }


    }

    private fun onFormatRequested() = formatValue()   // 値の整形
    private fun onBackspaceRequested() = deleteLastChar()   // 一文字削除
    private fun onClearRequested() = clearValue()      // 全クリア
    private fun onAnimationEndDismiss() = dismissPopup()       // ポップアップを消す
    private fun dismissPopup() = super.dismiss()                   // 実際にPopupWindowを消す処理
    private fun onDigitClicked(v: View) = appendDigit(v)               // 数字・ピリオドの追加


    // ボタンの活性・非活性をvalueの値に応じて制御
    private fun updateButtonStates() {
        binding.btnBack.isEnabled = value.isNotEmpty()   // 削除ボタン
        binding.btnClear.isEnabled = value.isNotEmpty() // クリアボタン
    }

    // ポップアップを閉じる際にスライドダウンアニメーション
    override fun dismiss() {
        // Does not close at once; the window only closes through dismissPopup when the slide-down
        // animation ends.
        animatePopup(show = false)
    }

    // 背景ドローブルを外部から設定しようとしてもcontentViewの背景に差し替える
    override fun setBackgroundDrawable(background: Drawable?) {
        // The argument is ignored, and the window background is always taken from the content
        // view's background.
        super.setBackgroundDrawable(contentView?.background)
    }

    @SuppressLint("SetTextI18n")
    private fun appendDigit(view: View) {
        // The tag is the text to append, for example "7", "00" or ".".
        val s = (view as Button).tag as String
        // A "." is passed on only while value has none; digits always reach appendInput. A
        // rejected "." still sends the unchanged value to the listener.
        if (!value.contains(decimalSeparator) || s != decimalSeparator)// ピリオド複数化防止
            appendInput(s)
        updateButtonStates()
        valueListener?.onMessage(value)
    }

    // 入力値クリア

    private fun clearValue() {
        value = ""
        updateButtonStates()
        valueListener?.onMessage(value)
    }

    // 値の整形（桁数の調整）

    private fun formatValue() {
        // QUANTITY skips this rounding. With decimalDigits 2, "12." becomes "12.0" and then
        // "12.00".
        if (value.isNotEmpty() && inputType != InputType.QUANTITY) {
            // 小数点で終わる場合に自動で0を補完
            if (value.endsWith(decimalSeparator)) value += "0"
            // Locale.US makes the output use ".", so the result still matches decimalSeparator in
            // later edits.
            value = String.format(Locale.US, "%." + decimalDigits + "f", value.toDoubleSafe())
        }
        // 計算して0の場合は''に再設定
        val valueBigDecimal = DecimalOps.instance.toBigDecimal(value.toDoubleSafe())
        // This zero check runs for every input type, so "0.00" or "0" becomes an empty value
        // before it is sent to the listener.
        if (DecimalOps.instance.isEqual(BigDecimal.ZERO, valueBigDecimal)) {
            value = ""
        }
        valueListener?.onMessage(value)
    }

    // 親ビューの最下部からスライドアップで表示
    fun showAtBottom(parent: View) {
        // If showAtLocation throws, the error is logged and the slide-in animation is skipped.
        try {
            super.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
            animatePopup(show = true)
        } catch (e: Exception) {
            Logger.error("keyboard", "show failed:${e.message}")
        }

    }

    // キーボードの押下種別に応じて値を追記

    private fun appendInput(input: String) {
        var newValue = value
        if (decimalSeparator == input) {
            // A leading "." becomes "0.", so the value never starts with the separator.
            newValue = if (value.isNullOrEmpty()) "0$input" else value + input
        } else {
            val splitValue = newValue.split(decimalSeparator)
            // 小数点を含むかどうか
            val isDecimalPart: Boolean = splitValue.size > 1
            if (!isDecimalPart) {
                // 整数部分の桁数制限を超える場合は追加しない
                if (splitValue[0].length >= integerDigits) return
                // This second check catches multi-digit keys. With integerDigits 5, "1234" passes
                // the first check (4 < 5), but 4 + 2 > 5 rejects "00".
                if (splitValue[0].length + input.length > integerDigits) return
            }
            if (isDecimalPart) {
                // 小数部分の桁数制限を超える場合は追加しない
                if (splitValue[1].length >= decimalDigits) return
                if (splitValue[1].length + input.length > decimalDigits) return
            }
            // A lone "0" or an empty value is replaced instead of extended, so "0" + "5" gives
            // "5", and "00" on empty input gives "0", not "00".
            newValue = if (value == "0" || value.isNullOrEmpty()) {
                if (input == "00") "0" else input
            } else {
                value + input
            }
        }
        value = newValue
    }

    // 外部データで値ボタンの状態を更新
    fun updateValueButton(referenceRatio: String?) {
        binding.btnValue.isEnabled = !referenceRatio.isNullOrBlank()
    }

    // 値選択ボタンの有効/無効 状態切り替え
    fun setValueButtonState(referenceRatio: String?){
        binding.btnValue.isEnabled = !referenceRatio.isNullOrBlank()
    }


    // 入力値をセット

    fun setValue(value: String) {
        // Commas are stripped ("1,234.5" becomes "1234.5"), but digit limits are not checked and
        // no onMessage is sent.
        this.value = value.replace(",", "") // カンマを除去
        updateButtonStates()        // 状態更新
    }

    // 入力タイプ（価格/数量/レート/基準値段）に応じたUI制御

    fun setInputType(inputType: InputType): NumberKeyboardPopup {
        // Kept for formatValue, which skips rounding for QUANTITY, and for onSelected on the value
        // button.
        this.inputType = inputType
        when (inputType) {
            InputType.PRICE -> {
                valueGroupVisibility = View.VISIBLE // グループ全体を表示
                valueButtonEnabled = true // 値選択ボタンを有効
                valueLabelRes = R.string.txt_number_keyboard_value // ラベルを設定
                guidelinePercent = 0.4875f // ガイドライン位置を設定
                // Only PRICE sets valueButtonEnabled; the other branches leave it as it was from
                // an earlier call.
                pointButtonVisibility = View.VISIBLE
            }

            InputType.QUANTITY -> {
                valueGroupVisibility = View.GONE // グループ全体を非表示
                valueLabelRes =  R.string.txt_number_keyboard_value// ラベルを設定
                guidelinePercent = 0.73125f // ガイドライン位置を変更
                // Hiding the "." key means quantities can only be whole numbers typed on the pad.
                pointButtonVisibility = View.GONE // 「.」ボタンは非表示
            }
            InputType.REFERENCE_RATE -> {
                valueGroupVisibility = View.VISIBLE                       // グループ全体を表示
                valueLabelRes = R.string.txt_number_keyboard_rate           // ラベルを表示
                guidelinePercent = 0.4875f                              // ガイドライン位置
                pointButtonVisibility = View.VISIBLE
            }
            InputType.REFERENCE_PRICE -> {
                valueGroupVisibility = View.GONE                          // グループ全体を非表示
                valueLabelRes = R.string.txt_number_keyboard_value          // ラベルを設定
                guidelinePercent = 0.4875f                              // ガイドライン位置
                pointButtonVisibility = View.VISIBLE
            }
            else -> {}

        }
        //   控制值区域显示/隐藏
        binding.clValue.visibility = valueGroupVisibility
        //   控制 btnValue
        binding.btnValue.setText(valueLabelRes)
        binding.btnValue.isEnabled = valueButtonEnabled
        //   控制 guideline 比例
        binding.guideline.setGuidelinePercent(guidelinePercent)
        //   控制 btnPoint（小数点按钮）是否显示
        binding.btnPoint.visibility = pointButtonVisibility

        // Returns this so calls can be chained.
        return this
    }

    /**
     * The Y values are fractions of the view's own height: 1.0 is fully below its resting place
     * and 0.0 is at rest.
     */
    private fun animatePopup(show: Boolean) {
        val listener: Animation.AnimationListener?
        val fromY: Float
        val toY: Float
        if (show) {
            // 下から上へスライドイン
            listener = null
            fromY = 1.0f
            toY = 0.0f
        } else {
            // 消す時は上から下へスライドアウト
            listener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    //アニメーション開始時に入力値を整形
                    onFormatRequested()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    //アニメーション終了時に実際にポップアップを消す
                    onAnimationEndDismiss()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            }
            fromY = 0.0f
            toY = 1.0f
        }
        val animation = TranslateAnimation(
            Animation.ABSOLUTE, 1.0f, Animation.ABSOLUTE, 1.0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        )
        // 100 ms both ways; the popup stays open and takes input until onAnimationEnd fires.
        animation.duration = 100L
        if (listener != null)
            animation.setAnimationListener(listener)
        contentView?.startAnimation(animation)
    }



    private var inputType = InputType.PRICE

    companion object {
        // キーボードの高さ

        private val keyHeightPx =
            App.scope.resources.getDimension(R.dimen.dimens_numBerKeyHeight_254dp)

        fun getKeyHeight(): Float = keyHeightPx

    }

}
