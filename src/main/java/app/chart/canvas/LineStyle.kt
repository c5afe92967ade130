package app.chart.canvas

import kotlin.math.roundToInt

/**
 * A drawing colour. [color] is the ARGB value handed to android Paint.
 */
class LineStyle(color: Int = 0xFFFFFF, alpha: Double = 1.0) {

    /**
     * The RGB part of [color] is kept and the alpha comes from [alpha], 0.0 to 1.0.
     */
    val color: Int = (toByte(alpha) shl 24) or (color and 0xFFFFFF)

    val argb: Int get() = color

    /**
     * Components from 0.0 to 1.0; a component above 1 is read on the 0 to 255 scale.
     */
    constructor(red: Double, green: Double, blue: Double, alpha: Double) :
            this((toByte(red) shl 16) or (toByte(green) shl 8) or toByte(blue), alpha)

    constructor(gray: Double, alpha: Double) : this(gray, gray, gray, alpha)

    override fun equals(other: Any?): Boolean = other is LineStyle && other.color == color

    override fun hashCode(): Int = color

    object LData {
        fun defaultStyle() = LineStyle(0x13A5ED)
        fun moveStyle() = LineStyle(0xEBE658)
        fun textStyle() = LineStyle(0xFFFFFF)
    }

    companion object {
        private fun toByte(component: Double): Int {
            val c = if (1.0 < component) component / 255.0 else component
            return (c.coerceIn(0.0, 1.0) * 255).roundToInt()
        }

        val DEFAULT: LineStyle get() = defaultStyle()

        fun defaultStyle() = LineStyle(0xFFFFFF)
        fun titleStyle() = LineStyle(0xFFFFFF)
        fun standard() = LineStyle(0xFFFFFF)
        fun white() = LineStyle(0xFFFFFF)
        fun transparent() = LineStyle(0, 0.0)
        fun neutral() = LineStyle(0x8A8A99)
        fun muted() = LineStyle(0x686868)
        fun primary() = LineStyle(0x13A5ED)
        fun secondary() = LineStyle(0xFF88AC)
        fun tertiary() = LineStyle(0x17E693)
        fun accent() = LineStyle(0xFF5C26)
        fun emphasis() = LineStyle(0xE5E645)
    }
}
