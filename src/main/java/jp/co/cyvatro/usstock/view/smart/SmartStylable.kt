/*
 * Defines the styling contract shared by the Smart text views: a bold flag, a bold-enabled flag
 * and a type name. SmartStyleApplier reads these from the SmartText attributes and applies the
 * typeface once. TypefaceApplier looks up the typeface in TypefaceCache by type name and weight.
 * When no typeface is found, it falls back to the platform bold typeface or null. The views reach
 * TypefaceApplier through the applier companion field for their later refreshes.
 */
package jp.co.cyvatro.usstock.view.smart

import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import app.util2.Logger

import jp.co.cyvatro.usstock.AppStyleables

interface SmartStylable {
    var isBold: Boolean
    var typeName: String?
    var isBoldEnable : Boolean

    fun applyAttributes(view: TextView, attrs: AttributeSet)

    object SmartStyleApplier {
        fun apply(stylable: SmartStylable, view: TextView, attrs: AttributeSet) {
            // SmartText attribute indices: 0 bold, 1 bold enabled, 2 type name
            view.context.obtainStyledAttributes(attrs, AppStyleables.SmartText)?.run {
                // Bold if the attribute says so, or if the view's current typeface is already
                // bold.
                stylable.isBold = (getBoolean(0, false) ||
                    view.typeface.isBold)
                stylable.typeName = getString(2)
                stylable.isBoldEnable = getBoolean(1, false)
                // The typed array is released here and must not be read afterwards.
                recycle()
            }
            // A missing or empty type name falls back to "isJapanese".
            if (stylable.typeName.isNullOrEmpty()) {
                stylable.typeName = "isJapanese"
            }
            applier.apply(stylable.typeName!!, stylable.isBold, view)
        }
    }

    object TypefaceApplier {
        fun apply(name: String, isBold: Boolean, view: TextView) {
            // Any exception from filling the cache is logged and treated as no typeface found.
            val typeFace = try { TypefaceCache.getTypefaces()[Pair(name, isBold)] } catch (e: Exception) {
                Logger.error("ttf ${view.javaClass.simpleName}", "typeface $name " +
                    "isBold:$isBold not found")
                null
            }
            // The cache only holds "number" keys. ("number", true) gives Roboto Bold,
            // ("isJapanese", true) gives the platform bold typeface, and ("isJapanese", false)
            // sets null, which makes the view use its default typeface.
            if (typeFace == null && isBold) {
                view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                view.typeface = typeFace
            }
            // Forces a redraw with the new typeface.
            view.invalidate()
        }
    }

    companion object {
        val applier = TypefaceApplier
    }
}
