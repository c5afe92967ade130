/*
 * Builds a paged tutorial carousel from a TutorialViewPager of prebuilt pages, a PageIndicatorView
 * of dots and optional previous and next arrows. Attributes read at inflation set the dot
 * drawables, the dot spacing and which arrows show. setPages fills the shared pages list, sizes
 * the indicator and installs a fresh adapter that serves views from that list. It also registers
 * this layout as the page listener, so onPageSelected keeps the dots in step and forwards the
 * position to pageChangeListenerCallBack.
 */
package jp.co.cyvatro.usstock.modules.tutorial.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.view.PageIndicatorView

/**
 * attrs is non-null, so this view can only be built with an attribute set, as in XML inflation.
 */
class TutorialPagerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var lastIv: ImageView? = null
    private var nextIv: ImageView? = null

    /**
     * These are copied from the layout attributes and are read only inside readAttributes.
     */
    private var showLast = false
    private var showNext = false

    private var viewPager: TutorialViewPager? = null
    private var pageIndicatorView: PageIndicatorView? = null

    /**
     * Set from data.size in setPages. It is the count given to the indicator and the divisor in
     * onPageSelected.
     */
    private var pageCount: Int = 0
    /**
     * Views are built once per setPages call and handed to the adapter as they are, so a page
     * scrolled out and back in is the same View object.
     */
    private val pages = mutableListOf<View>()
    /**
     * Read before any setViewHeight call, so setupIndicator can restore this height after
     * collapsing the indicator to 0.
     */
    private var indicatorHeight: Int = 0

    /**
     * Receives the raw pager position after the indicator has been updated.
     */
    var pageChangeListenerCallBack: ((Int) -> Unit)? = null


    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_tutorial_pager, this, true)
        pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView)
        indicatorHeight = pageIndicatorView?.layoutParams?.height ?: 0
        rootView.run {
            viewPager = findViewById(R.id.viewpager)

            lastIv = findViewById(R.id.lastIv)
            nextIv = findViewById(R.id.nextIv)
            findViewById<View>(R.id.indicatorTopHeightView)
            findViewById<RelativeLayout>(R.id.relativeLayout)
        }
        setClickListeners()
        readAttributes(attrs)
    }

    private fun setClickListeners() {
        lastIv?.setOnClickListener(DebouncedClickListener {
            viewPager?.run {
                // ViewPager clamps the index, so on page 0 this tap leaves the pager where it is.
                viewPager?.currentItem = viewPager?.currentItem!! - 1
            }
        })
        nextIv?.setOnClickListener(DebouncedClickListener {
            viewPager?.run {
                // Past the last page, the index is clamped back to the last page.
                viewPager?.currentItem = viewPager?.currentItem!! + 1
            }
        })
    }

    private fun readAttributes(attrs: AttributeSet) {
        // The numeric indexes are positions in the R.styleable.TutorialPagerLayout array. An
        // arrow stays at its layout visibility unless its flag is true.
        context.obtainStyledAttributes(attrs, R.styleable.TutorialPagerLayout)?.run {
            pageIndicatorView!!.run {
                mIndicatorSelectedResId = getResourceId(1, R.drawable.shape_point_white)
                mIndicatorUnselectedResId = getResourceId(3, R.drawable.shape_point_grey)
                mIndicatorMargin = getDimensionPixelOffset(0, resources.getDimensionPixelOffset(R.dimen.dimens_5dp))
            }
            showLast = getBoolean(4, false)
            if (showLast) {
                lastIv!!.visibility = View.VISIBLE
            }
            showNext = getBoolean(5, false)
            if (showNext) {
                nextIv!!.visibility = View.VISIBLE
            }
            recycle()
        }
    }

    private fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    @SuppressLint("InflateParams")
    fun <T> setPages(data: List<*>, classOfT: Class<T>) {
        pages.clear()
        pageCount = data.size
        setupIndicator()

        if (data.isNotEmpty()) {
            val numOfItem = pageCount
            for (index in 0 until numOfItem) {
                val itemData = data[index]

                if (classOfT == BannerItemView::class.java) {
                    pages += BannerItemView(context, itemData!!)
                } else {
                    println("T is not Int and String")
                }

            }
        }

        viewPager?.adapter = TutorialPageAdapter()
        viewPager?.isFocusable = true
        // A new adapter on each call restarts the pager from page 0.
        viewPager!!.currentItem = 0

        if (pageCount > 0) {
            // With no data, TutorialViewPager ignores swipes.
            viewPager?.setScrollable(true)
        } else {
            viewPager?.setScrollable(false)
        }
        // Removing the listener first keeps a single registration across repeated setPages calls,
        // so onPageSelected runs once per change.
        viewPager?.removeOnPageChangeListener(this)
        viewPager?.addOnPageChangeListener(this)
    }

    private fun setupIndicator() {
        pageIndicatorView?.run {
            // The result of setPageCount decides whether the indicator gets its inflated height
            // back or is collapsed to a height of 0.
            val isShouldShow = setPageCount(pageCount)
            if (isShouldShow) {
                setViewHeight(this, indicatorHeight)
                // a tap on the indicator moves one page toward the tapped position
                setOnIndicatorClickListener {
                    viewPager?.run {
                        val currentItemIndex = viewPager?.currentItem
                        // For example, on page 0 a tap on dot 3 moves to page 1, and a tap on the
                        // current dot does nothing.
                        if (it > currentItemIndex!!) {
                            viewPager?.currentItem = viewPager?.currentItem!! + 1
                        } else if (it < currentItemIndex!!) {
                            viewPager?.currentItem = viewPager?.currentItem!! - 1
                        }
                    }
                }
            } else {
                setViewHeight(this, 0)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        pageIndicatorView?.run {
            // For positions 0 to pageCount-1 the result equals the position. With pageCount 3 and
            // position 2: (2 + 3) % 3 = 2.
            setSelectedPage((position + pageCount) % pageCount)
        }
        pageChangeListenerCallBack?.let { it(position) }
    }

    inner class TutorialPageAdapter : PagerAdapter() {
        /**
         * This only detaches the view. It stays in pages so that instantiateItem can add it again.
         */
        override fun destroyItem(container: ViewGroup, i: Int, ob: Any) {
            container.removeView(ob as View)
        }

        override fun getCount(): Int {
            return pages.size
        }

        @SuppressLint("InflateParams")
        override fun instantiateItem(container: ViewGroup, i: Int): Any {
            container.addView(pages[i])
            return pages[i]
        }

        override fun isViewFromObject(view: View, ob: Any): Boolean {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return view === ob
        }
    }
}
