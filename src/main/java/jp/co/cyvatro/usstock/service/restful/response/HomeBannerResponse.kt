/*
 * Response with a header plus an optional banner image and link, read by Gson from the JSON key
 * "Android".
 */
package jp.co.cyvatro.usstock.service.restful.response

import com.google.gson.annotations.SerializedName

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

class HomeBannerResponse : ResponseHeader(), Storable {

    @SerializedName("Android")
    var bannerBean: HomeBanner? = null
        /**
         * Outside code can only read it; Gson fills it through reflection.
         */
        private set

    data class HomeBanner(
            val image: String?,
            val link: String?
    ) : Storable
}
