/*
 * A news text view that turns tokens matched by linkPattern into clickable spans and sends their
 * clicks, rate-limited by ClickThrottle, to mLinkClickCallback. setTextWithLinks runs
 * extractLinks, sets the resulting text and builds one Link per match. Only when a link color is
 * given does it rewrap the text with LinkSpans through applyLinks. While linkable is true,
 * onTouchEvent does its own hit-testing and fires spans on release. The binding adapter chooses
 * linked or plain text from newsFromType and sets the size in sp.
 */
package jp.co.cyvatro.usstock.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.databinding.BindingAdapter
import java.util.regex.Matcher
import java.util.regex.Pattern
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.click.ClickThrottle
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class NewsTextView : SmartTextView {

    interface LinkClickCallback {
        fun onLinkClicked(text: String)
    }

    var mLinkClickCallback: LinkClickCallback? = null
    /**
     * Matches 1 to 5 capital letters, a dot and one of N, K, O or A, but only when ">" follows.
     * The ">" is not part of the match, so "AAPL.O>" yields "AAPL.O".
     */
    private val linkPattern = "([A-Z]{1,5}\\.(N|K|O|A)(?=\\>))".toRegex()
    private var linkable: Boolean = true

    /**
     * The callback receives the Link itself, so one lambda can read whichever text was clicked.
     */
    internal class Link(val text: String, val callback: ((link: Link) -> Unit)?)

    /**
     * Rebuilds the spans from the current text as a plain string and does nothing when the text is
     * null.
     */
    private fun applyLinks(list: List<Link>, textColor: Int) {
        this.text?.let {
            this.text = buildLinkedText(text = it.toString(), list = list)
            this.setLinkTextColor(textColor)
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setLinkable(linkable: Boolean) {
        this.linkable = linkable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (linkable) {
            true -> {
                val spannable = Spannable.Factory.getInstance().newSpannable(text)
                when (event?.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                        // Subtract the total padding and add the scroll offset on both axes.
                        val x = event.x + scrollX - totalPaddingLeft
                        val y = event.y + scrollY - totalPaddingTop

                        // A tap to the right of a short line's end still gives an offset at that
                        // line's end. The getLineMax check below is what rejects such taps.
                        val layout = layout
                        val line = layout.getLineForVertical(y.toInt())
                        val off = layout.getOffsetForHorizontal(line, x)

                        // See if the touch lies within the text of this line.
                        if (x < layout.getLineMax(line)) {
                            // If we have a ClickableSpan, invoke it.
                            val links = spannable.getSpans(off, off, ClickableSpan::class.java)
                            // Returning true on ACTION_DOWN keeps the following ACTION_UP coming
                            // to this view, so the span can fire on release.
                            if (links.isNotEmpty()) {
                                // The span is invoked on release only.
                                if (event.action == MotionEvent.ACTION_UP) {
                                    links[0].onClick(this)
                                }
                                return true
                            }
                        }
                    }
                }
                // Other actions, and touches that miss a span, are not consumed.
                // super.onTouchEvent is not called in this branch.
                return false
            }
            else -> super.onTouchEvent(event)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Treats every unit-less size as sp; the binding adapter sizes text through this method.
     */
    override fun setTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    private fun buildLinkedText(text: String, list: List<Link>): SpannableString {
        val spanStr = SpannableString(text)
        for (link in list) {
            applyLinkSpan(spanStr = spanStr, text = text, link = link)
        }
        return spanStr
    }

    private fun applyLinkSpan(spanStr: SpannableString, text: String, link: Link) {
        // The link text is matched literally. The search resumes at each match end,
        // so spans never overlap.
        val pattern: Pattern = Pattern.compile(Pattern.quote(link.text))
        val matcher: Matcher = pattern.matcher(text)
        var nextStart = 0
        while (matcher.find(nextStart)) {
            val start = matcher.start()
            val end = matcher.end()
            nextStart = end
            // Every occurrence gets its own LinkSpan, and all of them share the same Link.
            spanStr.setSpan(LinkSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * With a null textColor the extracted text is set without spans, so nothing is clickable.
     */
    fun setTextWithLinks(text: String, textColor: Int?) {
        extractLinks(text)?.let { result ->
            this.text = result.text
            result.listMatch.map { match ->
                return@map Link(text = match, callback = {
                    if (ClickThrottle.isIntervalElapsed) {
                        mLinkClickCallback?.onLinkClicked(it.text)
                    }
                })
            }.let {
                textColor?.let { color -> applyLinks(list = it, textColor = color) }
            }
        }

    }

    // Strips "@" from each matched ticker and collects the matches in order.
    private fun extractLinks(text: String?): ExtractLinkResult? {
        // Rebuilds the text from each gap and each match in turn. For example, "Buy AAPL.O> now"
        // gives the same text and the list ["AAPL.O"].
        text?.let {
            var processedText: String = ""
            val listMatch = mutableListOf<String>()
            var nextStart = 0
            for (result in linkPattern.findAll(text)) {
                val range = result.range
                val remain = text.substring(startIndex = nextStart, endIndex = range.first)
                val match = result.value.replace("@", "")
                processedText = processedText + remain + match
                listMatch.add(match)
                nextStart = range.last + 1
            }
            // Appends the text after the last match, or the whole text when nothing matched.
            if (nextStart <= text.length) {
                val remain = text.substring(startIndex = nextStart, endIndex = text.length)
                processedText += remain
            }
            return ExtractLinkResult(processedText, listMatch)
        }
        // Returns null only for null input.
        return null
    }

    data class ExtractLinkResult(val text: String, val listMatch: List<String>)

    companion object {
        @BindingAdapter(
            value = ["newsText", "newsColor", "newsLinkColor", "newsFontSize", "newsFromType"],
            requireAll = false
        )
        @JvmStatic
        fun bindNewsText(
            view: NewsTextView,
            text: String?,
            textColor: Int?,
            linkTextColor: Int?,
            textSize: Float?,
            from: String?
        ) {
            // Only MARKET_NEWS_HEADLINE gets link parsing, and there a null text leaves the
            // current text unchanged. Any other source passes the text, null included, straight to
            // setText.
            when (from) {
                "MARKET_NEWS_HEADLINE" -> {
                    text?.let {
                        view.setTextWithLinks(it, linkTextColor)
                    }
                }
                else -> {
                    view.setText(text)
                }
            }
            textColor?.let {
                view.setTextColor(it)
            }
            // Without newsFontSize, the saved level picks the size, so level 2 uses primes[1].
            // This lookup has no fallback, so the level must be between 1 and the list size.
            view.setTextSize(
                textSize ?: StockConstants.instance.primes[AppSettings.newsDetailFontLevel - 1].toFloat()
            )
        }
    }

}
