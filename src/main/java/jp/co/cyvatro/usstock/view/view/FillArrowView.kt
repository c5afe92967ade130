/*
 * Draws a solid triangle that spans the whole view and points in one of four directions, in a
 * color read from XML attributes. The constructors store color and direction through
 * initAttributes, and onDraw rebuilds the triangle from the current width and height on every
 * draw.
 */
package jp.co.cyvatro.usstock.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.chart.canvas.RawValueHolder
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables

class FillArrowView : View {
  enum class ArrowDirection(override val rawValue: String) : RawValueHolder {
    LEFT("0"), TOP("1"), RIGHT("2"), BOTTOM("3")
  }

  private var color = 0
  /**
   * Held as the raw attribute string and compared against ArrowDirection raw values; a string
   * matching none of them leaves the path empty, so nothing is drawn.
   */
  private var direction = ArrowDirection.TOP.rawValue

  @SuppressLint("DrawAllocation") override fun onDraw(canvas: Canvas) {
    canvas ?: return;

    // Corners come from the view size; for TOP on a 20×10 view the path runs (0,10) to (10,0) to
    // (20,10) and closes back.
    val path = Path().apply {
      if (direction == ArrowDirection.TOP.rawValue) {
        moveTo(0f, height.toFloat())
        lineTo(width / 2f, 0f)
        lineTo(width.toFloat(), height.toFloat())
        close()
      } else if (direction == ArrowDirection.BOTTOM.rawValue) {
        moveTo(0f, 0f)
        lineTo(width / 2f, height.toFloat())
        lineTo(width.toFloat(), 0f)
        close()
      } else if (direction == ArrowDirection.LEFT.rawValue) {
        moveTo(width.toFloat(), 0f)
        lineTo(0f, height / 2f)
        lineTo(width.toFloat(), height.toFloat())
        close()
      } else if (direction == ArrowDirection.RIGHT.rawValue) {
        moveTo(0f, 0f)
        lineTo(width.toFloat(), height / 2f)
        lineTo(0f, height.toFloat())
        close()
      }
    }

    Paint().apply {
      style = Paint.Style.FILL;
      // Qualified because inside apply a bare color would refer to the Paint's own color property.
      color = this@FillArrowView.color
      pathEffect = null
      canvas?.drawPath(path, this)
    }

  }

  constructor(context: Context) : super(context) {
    initAttributes()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initAttributes(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs,
      defStyle) {
    initAttributes(attrs)
  }

  /**
   * Index 0 is the color, falling back to hex_1D1F47, and index 1 is the direction, falling back
   * to TOP; with no attrs, color stays 0, which is fully transparent.
   */
  fun initAttributes(attrs: AttributeSet? = null) {
    if (attrs != null) {
      context.obtainStyledAttributes(attrs, AppStyleables.FillArrowView).apply {
        color = getColor(0, ContextCompat.getColor(context, R.color.hex_1D1F47))
        direction = getString(1) ?: ArrowDirection.TOP.rawValue
        recycle()
      }
    }
  }
}
