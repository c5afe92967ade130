/*
 * Names a font asset by family and weight and loads it from the app's assets. Two specs with the
 * same name and weight are equal and hash alike, so they point to the same file.
 */
package jp.co.cyvatro.usstock.view.smart

import android.graphics.Typeface

import jp.co.cyvatro.usstock.App

class FontSpec(private val name: String, private val bold: Boolean) {

    fun createTypeface(): Typeface {
        val assets = App.instance().resources.assets
        val style = if (bold) "Bold" else "Regular"
        // For example, FontSpec("Roboto", true) loads fonts/Roboto-Bold.ttf;
        // Typeface.createFromAsset throws if the asset is missing.
        return Typeface.createFromAsset(assets, "fonts/$name-$style.ttf")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is FontSpec && name == other.name && bold == other.bold)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (bold) 1 else 0
        return result
    }

    override fun toString(): String = "TTF(name=$name, isBold=$bold)"
}
