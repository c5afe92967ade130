/*
 * Shows one tutorial banner page. The view inflates its layout, treats the constructor data as a
 * drawable resource id and has Glide load it into the layout's image view. A BannerLoadListener
 * wraps the failure callback, so a failed load hides only the image, and the page stays in the
 * pager.
 */
package jp.co.cyvatro.usstock.modules.tutorial.viewpager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds

class BannerItemView(context: Context, data: Any?) : FrameLayout(context) {

    var data: Any? = data
    /**
     * The cast runs once, at construction. data must be an Int or null, and any other type fails
     * the cast. Reassigning data later does not change this value.
     */
    val drawable: Int? = data as Int?

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_tutorial_view, this, true)

        setHomeImageData(drawable)
    }

    private fun setHomeImageData(bannerItem: Int?) {
        // A null id leaves the inflated layout as it is and starts no load.
        if (bannerItem == null) return
        getContext().run {
            // hide the banner when the image fails to load
            loadImage(this, bannerItem, findViewById<ImageView>(ViewIds.banner1Iv)!!) {
                // INVISIBLE keeps the image's space, so the page layout does not shift.
                findViewById<ImageView>(ViewIds.banner1Iv)?.visibility = View.INVISIBLE
            }
        }
    }

    private fun loadImage(context: Context, imagePath: Any, imageView: ImageView, failCallback: () -> Unit) {
        Glide.with(context)
                .load(imagePath)
                .listener(BannerLoadListener(failCallback))
                .into(imageView)
    }
}
