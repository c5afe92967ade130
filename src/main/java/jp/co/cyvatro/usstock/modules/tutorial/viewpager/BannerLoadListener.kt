/*
 * Passes a Glide load failure to an optional callback and otherwise leaves Glide's handling
 * unchanged.
 */
package jp.co.cyvatro.usstock.modules.tutorial.viewpager

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BannerLoadListener(private val callback: (() -> Unit)?) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        callback?.invoke()
        // Returning false lets Glide still apply its own failure handling to the target after the
        // callback runs.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false
    }
}
