/*
 * Exposes the R.styleable attribute arrays as fields of one object, so that through @JvmField Java
 * callers read them as static fields without getters.
 */
package jp.co.cyvatro.usstock

import jp.co.cyvatro.fstock.R

/**
 * The custom views' attribute arrays (res/values/attrs.xml).
 */
object AppStyleables {
    /**
     * Each field holds the same array reference as R.styleable, not a copy, so writing to an
     * element changes it for every user.
     */
    @JvmField val ArrowButton: IntArray = R.styleable.ArrowButton
    @JvmField val AutoFitTextView: IntArray = R.styleable.AutoFitTextView
    @JvmField val AutoIndicatorTextView: IntArray = R.styleable.AutoIndicatorTextView
    @JvmField val AutoSizeTextByMaxWidth: IntArray = R.styleable.AutoSizeTextByMaxWidth
    @JvmField val DoubleAutoTextSizeView: IntArray = R.styleable.DoubleAutoTextSizeView
    @JvmField val FillArrowView: IntArray = R.styleable.FillArrowView
    @JvmField val NewsDetailNavigationBar: IntArray = R.styleable.NewsDetailNavigationBar
    @JvmField val PageIndicatorView: IntArray = R.styleable.PageIndicatorView
    @JvmField val SaveLayout: IntArray = R.styleable.SaveLayout
    @JvmField val SmartText: IntArray = R.styleable.SmartText
    @JvmField val SortButton: IntArray = R.styleable.SortButton
    @JvmField val UnitTextView: IntArray = R.styleable.UnitTextView
}
