/*
 * A mix-in for PopupWindow subclasses that places the popup against an anchor view and points a
 * TriangleView at it. showDropDown puts the popup below the anchor, sizes it down to the bottom of
 * the screen and shows the top triangle. showLeft puts it to the anchor's left and shows the right
 * triangle. Both do nothing unless the implementer is a PopupWindow, and they expect the views
 * triangleTop and triangleRight in contentView. Failures are caught and logged, and onShown runs
 * as a hook after display.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.common.core.base.ContextInstance
import app.util2.DeviceInfo
import app.util2.Logger
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.view.TriangleView

interface AnchoredPop {

    /**
     * invoked when pop show
     */
    fun onShown() {}

    /**
     * 弹窗显示在anchor的下方
     */
    fun showDropDown(anchor: View) {
        // A default method cannot require a supertype, so the receiver's type is checked at run
        // time.
        if (this is PopupWindow) {
            try {
                val screenWidth = DeviceInfo.getScreenWidth()
                val screenHeight = DeviceInfo.getScreenHeight()
                //获取控件在屏幕中的位置
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)

                // Screen width minus popup width, for example 1080 - 600 = 480; when x is read as
                // a screen position, this puts the popup's right edge on the screen's right edge.
                val xPos = screenWidth - width

                // Stretches the popup from the anchor's bottom to the screen bottom, adjusted by
                // getViewOffset; for a 2000px screen, an offset of 0 and an anchor with top 200
                // and height 100, the height is 1700.
                height = (screenHeight + DeviceInfo.getViewOffset(anchor) - (location[1] + anchor.height))

                showAsDropDown23(anchor, xPos, 0)

                val triangleTop = contentView.findViewById<TriangleView>(R.id.triangleTop)
                val triangleRight = contentView.findViewById<TriangleView>(R.id.triangleRight)


                // A missing triangle view throws here after the popup is already shown, and the
                // catch only logs it.
                triangleRight!!.visibility = View.GONE
                triangleTop!!.visibility = View.VISIBLE
                triangleTop.direction = TriangleView.Direction.TOP

                // The fraction of the popup width where the anchor's horizontal centre falls; for
                // width 600, screen 1080 and an anchor at x 900 with width 100, the centre is 950,
                // giving (600 - 130) / 600 ≈ 0.78.
                triangleTop.positionPercent = (1.0f * width - (screenWidth - (location[0] + anchor.width / 2))) / width
            } catch (e: Exception) {
                Logger.error("BasePop", "show drop down failed")
            }

        }
    }

    /**
     * 弹窗显示在锚点的左方
     */
    fun showLeft(anchor: View, parent: View, y: Int = DeviceInfo.dpToPx(48)) {

        if (this is PopupWindow) {
            try {
                val screenHeight = DeviceInfo.getScreenHeight()
                val screenWidth = DeviceInfo.getScreenWidth()
                //获取控件在窗口中的位置
                val location = IntArray(2)
                // Window coordinates are used here because the popup is placed relative to parent
                // with showAtLocation.
                anchor.getLocationInWindow(location)

                // Puts the popup's right edge at the anchor's left edge.
                val xPos = location[0] - width

                // The status bar height is only added in portrait; the non-null assertion on the
                // context throws inside the try.
                val heightOffset = if (ContextInstance.getContext()!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0 else DeviceInfo.statusBarHeight

                height = screenWidth - (y + heightOffset)

                // The top is y plus the status bar offset, so the default 48dp is measured below
                // the status bar in portrait.
                showAtLocation(parent, Gravity.TOP or Gravity.START, xPos, y + heightOffset)

                val triangleTop = contentView.findViewById<TriangleView>(R.id.triangleTop)
                val triangleRight = contentView.findViewById<TriangleView>(R.id.triangleRight)

                triangleRight!!.visibility = View.VISIBLE
                triangleTop!!.visibility = View.GONE
                triangleRight.direction = TriangleView.Direction.RIGHT

                triangleRight.positionPercent = (height - (screenWidth - (location[1] + anchor.height / 2))) * 1.0f / height
            } catch (e: Exception) {
                Logger.error("BasePop", "show left failed")
            }

            // Unlike showDropDown, onShown is called here even when the try block failed.
            onShown()
        }
    }

    /**
     * From API 24 it uses the four-argument showAsDropDown with gravity 0; below that it switches
     * to showAtLocation, treating x as a screen position and y as the anchor's bottom edge.
     */
    fun PopupWindow.showAsDropDown23(anchor: View, x: Int, y: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showAsDropDown(anchor, x, y, 0)
        } else {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] + anchor.height)
        }
        onShown()
    }

}
