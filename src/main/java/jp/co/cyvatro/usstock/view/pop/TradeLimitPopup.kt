/*
 * Shows a bottom half-sheet that lists trade limits under a header with an amount summary and
 * above a footer with a help link and a call button. Factory.create copies the caller's list into
 * an observable list, builds the popup and shows it at once. During construction, init calls
 * initView from HalfModePopup. initContent inflates the layout, sets the title and attaches the
 * shared adapter to the RecyclerView. It then adds the header and footer and writes amountText
 * into the header. Tapping the footer link opens a web page, and tapping the call row opens the
 * dialer with the service center number.
 */
package jp.co.cyvatro.usstock.view.pop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.account.beans.TradeLimit
import jp.co.cyvatro.usstock.base.HalfModePopup
import jp.co.cyvatro.usstock.modules.accountmanagement.adapter.TradeLimitAdapter
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

class TradeLimitPopup(
  mContext: Context,
  val tradeLimitItemData: ObservableArrayList<TradeLimit>,
  private val amountText: String?
) : HalfModePopup(mContext) {

  /**
   * Span placed on the link part of the footer reception-time text; a click opens a fixed page of
   * telephone numbers in the app's web view through AppNavigator.
   */
  class ServiceUrlSpan(
    private val inflater: LayoutInflater,
    private val context: Context,
    private val popup: TradeLimitPopup
  ) : ClickableSpan() {
    override fun onClick(view: View) {
      AppNavigator.openWebView(
        context,
        "https://s.securities.example/smweb/pr/gaccnt.do?page=home_telephone_number_list"
      )
    }
  }

  class TextLinkMovementMethod(
    private val wholeString: String,
    private val linkString: String
  ) : LinkMovementMethod() {

    /**
     * Both colors are read once, when the movement method is built: normalColor is the idle link
     * color and pressedColor is shown while a finger is down on the link.
     */
    private val normalColor = App.scope.getColor(R.color.hex_DDDCE6)
    private val pressedColor = App.scope.getColor(R.color.hex_ADADB8)

    /**
     * クリック時のリスナー
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
      // Only DOWN, UP and CANCEL are handled; MOVE and any other action skip straight to returning
      // false.
      val action = event.action
      if (action == MotionEvent.ACTION_UP ||
        action == MotionEvent.ACTION_DOWN ||
        action == MotionEvent.ACTION_CANCEL
      ) {
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts view coordinates to text-layout coordinates, e.g. a touch at x=50 with 16px
        // left padding and scrollX 0 becomes x=34.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout //TextViewからテキスト情報を取得.
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        // ClickableSpanの一部がクリックされたか判定.
        val link = buffer.getSpans(
          off, off,
          ClickableSpan::class.java
        )

        // A non-empty result means the touched character lies inside a ClickableSpan; only the
        // first span found is used.
        if (link.isNotEmpty()) {
          // ClickableSpanの一部がクリックされた.
          when (action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
              // CANCEL restores the color without firing the click, so only a released finger
              // opens the link.
              if (action == MotionEvent.ACTION_UP) link[0].onClick(widget)
              buffer.setSpan(
                ForegroundColorSpan(normalColor),
                buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
            }

            MotionEvent.ACTION_DOWN -> {
              buffer.setSpan(
                ForegroundColorSpan(pressedColor),
                buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
            }
          }
          // Consuming the event keeps the TextView from running its own handling for touches on
          // the link.
          return true
        }

        // A touch outside the link repaints the whole link range in normalColor, so a press that
        // slides off does not leave the pressed color behind.
        buffer.setSpan(
          ForegroundColorSpan(normalColor),
          AccountManagementCommonUtil.instance.findLinkStart(wholeString, linkString),
          AccountManagementCommonUtil.instance.findLinkEnd(wholeString, linkString),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      // Returning false lets the TextView treat touches that miss the link as ordinary touches.
      return false
    }
  }

  /**
   * Function object wrapped by DebouncedClickListener; it only forwards to the popup's
   * dialServiceCenter.
   */
  private class PhoneCallClickHandler(
    private val inflater: LayoutInflater,
    private val context: Context,
    private val popup: TradeLimitPopup
  ) : (View?) -> Unit {
    override fun invoke(view: View?) {
      popup.dialServiceCenter()
    }
  }

  /**
   * Stays null until initContent finds it in the header; it is then used to show amountText.
   */
  private var amountSummaryView: UnitLinearTextView? = null

  // バインディングデータ
  private val adapter by lazy {
    // Lazy, so it is first built inside initContent, and it works on the same tradeLimitItemData
    // list the popup was given.
    TradeLimitAdapter(
      R.layout.item_list_account_trade_limit,
      tradeLimitItemData
    )
  }

  /**
   * Runs after the property initializers above it, so amountSummaryView and the lazy adapter
   * holder already exist when view setup starts.
   */
  init {
    initView()
  }

  companion object Factory {
    fun create(
      context: Context,
      list: ArrayList<TradeLimit>?,
      amountText: String?
    ): PopupWindow {
      val items = ObservableArrayList<TradeLimit>()
      // A null list gives an empty popup rather than an error.
      list?.let {
        items.addAll(list)
      }

      val popup = TradeLimitPopup(context, items, amountText).also {
        // The caller always receives a popup that is already showing.
        it.showAtBottom()
      }

      return popup
    }
  }

  /**
   * サービスセンターへダイヤル
   */
  private fun dialServiceCenter() {
    // If the base popup has no context, the method does nothing.
    context?.let { context ->
      // サービスセンター番号
      var strDstTel = context.getString(R.string.txt_account_trade_limit_service_center_phone_number)

      // 「-」を削除
      strDstTel = strDstTel.replace("-", "");

      // ダイヤルアプリを起動
      var intent = Intent(Intent.ACTION_DIAL)
      var uri = Uri.parse("tel:$strDstTel")
      intent.data = uri
      // NEW_TASK lets the dialer start even when the context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

      // PackageManager経由取得版
      val pm = context.packageManager
      val resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      // The dialer starts only if some activity resolves ACTION_DIAL; otherwise the tap does
      // nothing, with no exception and no message.
      if (resolveInfos.size > 0) {
        context.startActivity(intent)
        // The slide transition is applied only when the context is an Activity.
        var activity = context as? Activity
        activity?.let { activity ->
          activity.overridePendingTransition(
            R.anim.anim_slide_in_right,
            R.anim.anim_activity_stay
          )
        }
      }
    }
  }

  @SuppressLint("InflateParams")
  override fun initContent() {
    context?.let { context ->
      val inflater = LayoutInflater.from(context)
      // content
      var contentView = inflater.inflate(R.layout.layout_account_trade_limit, null, false)
      addContentView(contentView)

      // Title
      var title = context.getString(R.string.txt_account_trade_limit_title)
      setTitle(title)

      // The !! throws if the layout has no tradeLimitRv.
      var recyclerView = contentView.findViewById<RecyclerView>(R.id.tradeLimitRv)!!
      var rvContext = recyclerView.context
      recyclerView.layoutManager = LinearLayoutManager(rvContext)
      recyclerView.adapter = adapter

      /* ヘッダーを追加 */
      var headerView =
        inflater.inflate(R.layout.item_list_account_trade_limit_header, null)
      // The header view is kept so its amount text can be set at the end of this method.
      amountSummaryView = headerView.findViewById(R.id.amountSummaryUltv)
      adapter.addHeaderView(headerView)

      /* フッターを追加 */
      var footerView =
        inflater.inflate(R.layout.item_list_account_trade_limit_footer, null)
      var receptionTimeStv = footerView.findViewById<View>(R.id.receptionTimeStv)!!
      // The link span and touch handling are attached only when the view really is a TextView.
      if (receptionTimeStv is TextView) {
        val wholeString =
          context.getString(R.string.txt_account_trade_limit_reception_time)
        val linkString =
          context.getString(R.string.txt_account_trade_limit_reception_time_link)
        var spanStr = SpannableString(wholeString)
        // The clickable range runs from the start to the end of linkString inside wholeString,
        // using the indexes from AccountManagementCommonUtil.
        spanStr.setSpan(
          ServiceUrlSpan(inflater, context, this),
          AccountManagementCommonUtil.instance.findLinkStart(wholeString, linkString),
          AccountManagementCommonUtil.instance.findLinkEnd(wholeString, linkString),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        receptionTimeStv.also {
          // A transparent highlight hides the default tap highlight; press feedback comes from the
          // color changes in TextLinkMovementMethod instead.
          it.highlightColor = Color.TRANSPARENT.let {
            it
          }
          it.text = spanStr
          Selection.removeSelection(spanStr) // 選択を解除する。
          it.movementMethod = TextLinkMovementMethod(wholeString, linkString)
        }
      }
      // The !! throws if the footer has no phoneCallRl; the debounce wrapper guards the call row
      // against rapid repeated taps.
      footerView.findViewById<View>(R.id.phoneCallRl)!!
        .setOnClickListener(
          DebouncedClickListener(
            PhoneCallClickHandler(inflater, context, this)
          )
        )
      adapter.addFooterView(footerView)

      // 概算買付可能額・現物買付可能額
      amountSummaryView?.let {
        it.setValueText(amountText)
      }
    }
  }
}
