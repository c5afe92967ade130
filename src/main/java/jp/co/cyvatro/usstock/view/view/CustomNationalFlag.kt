/*
 * Shows a flag or currency-pair icon for a code. The data-binding adapter turns a CurrencyCode raw
 * value into a short key through mapping. setImgResId then looks up a drawable named icon_ plus
 * that key and sets it on the inflated flagIv image. Both constructors inflate the layout first,
 * so flagIv exists before any binding call arrives.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.CurrencyCode

class CustomNationalFlag : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout, which is where findViewById later finds flagIv.
        LayoutInflater.from(context).inflate(R.layout.view_custom_national_flag, this)
    }

    /**
     * Set image resource id by string.
     */
    fun setImgResId(meigaraId: String?) {
        meigaraId ?: return
        val flagIv = findViewById<ImageView>(R.id.flagIv)!!
        val sb = StringBuffer().apply {
            append("icon_")
            append(meigaraId)
        }.toString()
        val resources = context.resources
        // getIdentifier returns 0 when no drawable has that name, so an unknown key passes 0 below
        // and setImageResource(0) leaves the view with no image.
        val resourceId = resources.getIdentifier(sb, "drawable", context.packageName)
        flagIv.setImageResource(if (resourceId > 0) resourceId else 0)
    }

    companion object {
        /**
         * Bind the data to the flag
         */
        @BindingAdapter("meigaraId")
        @JvmStatic
        fun bindMeigaraId(view: CustomNationalFlag, meigaraId: String?) {

            meigaraId ?: return
            // A raw value with no entry in mapping gives null, and setImgResId then returns
            // without touching the image, so the previous flag stays visible.
            view.setImgResId(view.mapping.get(meigaraId))
        }
    }

    /**
     * Keys are CurrencyCode raw values and values are drawable suffixes; for example the USDJPY
     * entry yields usd_jpy, so the drawable looked up is icon_usd_jpy.
     */
    val mapping: HashMap<String, String> = hashMapOf(
        CurrencyCode.JP.rawValue to "jp",
        CurrencyCode.US.rawValue to "us",
        CurrencyCode.HK.rawValue to "hk",
        CurrencyCode.KR.rawValue to "kr",
        CurrencyCode.RU.rawValue to "ru",
        CurrencyCode.VN.rawValue to "vn",
        CurrencyCode.ID.rawValue to "id",
        CurrencyCode.SG.rawValue to "sg",
        CurrencyCode.TH.rawValue to "th",
        CurrencyCode.MY.rawValue to "my",
        CurrencyCode.DE.rawValue to "de",
        CurrencyCode.GB.rawValue to "gb",
        CurrencyCode.CN.rawValue to "cn",
        CurrencyCode.USDJPY.rawValue to "usd_jpy",
        CurrencyCode.EURUSD.rawValue to "eur_usd",
        CurrencyCode.GBPUSD.rawValue to "gbp_usd",
        CurrencyCode.EURJPY.rawValue to "eur_jpy",
        CurrencyCode.HKDJPY.rawValue to "hkd_jpy",
        CurrencyCode.CNYJPY.rawValue to "cny_jpy",
        CurrencyCode.IDRJPY.rawValue to "idr_jpy",
        CurrencyCode.RUBJPY.rawValue to "rub_jpy",
        CurrencyCode.VNDJPY.rawValue to "vnd_jpy",
        CurrencyCode.SGDJPY.rawValue to "sgd_jpy",
        CurrencyCode.THBJPY.rawValue to "thb_jpy",
        CurrencyCode.MYRJPY.rawValue to "myr_jpy",
        CurrencyCode.KRWJPY.rawValue to "krw_jpy",
    )
}
