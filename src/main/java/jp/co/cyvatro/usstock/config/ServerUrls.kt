/*
 * Keeps, for each backend or web page the app uses, an insertion-ordered map from environment key
 * (本番, UAT, DEV, STUB) to address, plus one current value drawn from it. The app.server property
 * decides where the API-facing values start (GraphQL, BFF, REST, secondary REST, MDS and the
 * notice file) and, when set, rebuilds their STUB entries under that base. The other page
 * addresses ignore it and start from 本番. All values are computed once, in declaration order, when
 * the object first initialises.
 */
package jp.co.cyvatro.usstock.config

@Suppress("MemberVisibilityCanBePrivate")
object ServerUrls {

    /**
     * Base URL of a backend on this machine, from the system property app.server (for example
     * http://127.0.0.1:8089/mock/admin/fstock). When set, it replaces the STUB host and STUB becomes
     * the environment every current URL starts from; when unset, they start from 本番.
     */
    private val stubBase: String? = System.getProperty("app.server")?.trimEnd('/')
    /**
     * With app.server unset this is 本番, so every current value then starts from the same
     * environment.
     */
    private val startKey = if (stubBase != null) "STUB" else "本番"

    /**
     * Every map uses the same four environment keys. The initial values below read the start key
     * with !!, so renaming that key in any map throws when this object initialises.
     */
    val graphqlUrls = linkedMapOf(
        "本番" to "https://fstockapp.broker.example/graphql/int",
        "UAT" to "https://t2-fstockapp.broker.example/graphql/int",
        "DEV" to "https://d2-fstockapp-lb-a.broker-internal.example/graphql/int",
        "STUB" to (stubBase?.let { "$it/graphql" } ?: "http://10.143.1.38:32002/mock/admin/fstock/graphql")
    )
    /**
     * Example: because stubBase has all trailing slashes trimmed, a base ending in "//" still
     * gives a STUB REST entry with exactly one trailing slash.
     */
    val restUrls = linkedMapOf(
        "本番" to "https://fstockapp.broker.example/rest/",
        "UAT" to "https://t2-fstockapp.broker.example/rest/",
        "DEV" to "https://d2-fstockapp-lb-a.broker-internal.example/rest/",
        "STUB" to (stubBase?.let { "$it/" } ?: "http://10.143.1.38:32002/mock/admin/fstock/")
    )
    val bffUrls = linkedMapOf(
        "本番" to "https://fstockapp.broker.example/graphql/bff",
        "UAT" to "https://t2-fstockapp.broker.example/graphql/bff",
        "DEV" to "https://d2-fstockapp-lb-a.broker-internal.example/graphql/bff",
        "STUB" to (stubBase?.let { "$it/bff-graphql" } ?: "http://10.143.1.38:32002/mock/admin/fstock/bff-graphql")
    )

    /**
     * Each current URL starts at its startKey entry. The public vars can be reassigned from outside,
     * while those with a private setter can only change inside this object.
     */
    var graphqlUrl = graphqlUrls[startKey]!!
    /**
     * graphqlUrl and bffUrl are public vars that any code can point at another entry; nothing here
     * keeps them in step with each other or with startKey.
     */
    var bffUrl = bffUrls[startKey]!!
    /**
     * This map currently repeats the restUrls entries but is a separate object, so it and
     * restUrlSecondary can diverge from the primary REST settings.
     */
    val restUrlsSecondary = linkedMapOf(
        "本番" to "https://fstockapp.broker.example/rest/",
        "UAT" to "https://t2-fstockapp.broker.example/rest/",
        "DEV" to "https://d2-fstockapp-lb-a.broker-internal.example/rest/",
        "STUB" to (stubBase?.let { "$it/" } ?: "http://10.143.1.38:32002/mock/admin/fstock/")
    )
    var restUrlSecondary = restUrlsSecondary[startKey]!!

    /**
     * Both getters read restUrl on every call, so they follow later reassignments and are
     * unaffected by restUrl being declared below them.
     */
    val restEndpoint: String
        get() = restUrl

    val restBaseUrl: String
        get() = restUrl

    var restUrl = restUrls[startKey]!!

    /**
     * Entries here are bare bases with no trailing path; DEV is empty, and STUB is the app.server
     * base itself.
     */
    val mdsUrls = linkedMapOf(
        "本番" to "https://mds.broker.example",
        "UAT" to "https://mds-t.broker.example",
        "DEV" to "",
        "STUB" to (stubBase ?: "")
    )
    val blankUrls = linkedMapOf(
        "本番" to "",
        "UAT" to "",
        "DEV" to "",
        "STUB" to ""
    )
    /**
     * From here on the private maps are read only to seed their current values below, and only
     * noticeUrls derives its STUB entry from app.server.
     */
    private val foreignJsUrls = linkedMapOf(
        "本番" to "https://cdn.broker.example/js/app/foreign/",
        "UAT" to "https://cdn.broker.example/js/app/foreign/test/",
        "DEV" to "https://cdn.broker.example/js/app/foreign/test/",
        "STUB" to "https://cdn.broker.example/js/app/foreign/test/"
    )

    private val newsUrls = linkedMapOf(
        "本番" to "https://apl.morningstar.co.jp/webasp/broker/UsStockNews/UsStockNews?app=app&mscheck=",
        "UAT" to "https://dev.morningstarjp.com/webasp/broker_test/UsStockNews/UsStockNews?app=app&mscheck=",
        "DEV" to "https://dev.morningstarjp.com/webasp/broker_test/UsStockNews/UsStockNews?app=app&mscheck=",
        "STUB" to "https://dev.morningstarjp.com/webasp/broker_test/UsStockNews/UsStockNews?app=app&mscheck="
    )

    private val infoUrls = linkedMapOf(
        "本番" to "https://search.broker.example/v2/popwin/smart/app/info_foreign.html",
        "UAT" to "https://jptest50.broker.example/v2/popwin/smart/app/info_foreign.html",
        "DEV" to "https://jptest50.broker.example/v2/popwin/smart/app/info_foreign.html",
        "STUB" to "https://jptest50.broker.example/v2/popwin/smart/app/info_foreign.html"
    )
    private val noticeUrls = linkedMapOf(
        "本番" to "https://cdn.broker.example/js/app/foreign/noticeupdate.txt",
        "UAT" to "https://cdn.broker.example/js/app/foreign/test/noticeupdate.txt",
        "DEV" to "https://cdn.broker.example/js/app/foreign/test/noticeupdate.txt",
        "STUB" to (stubBase?.let { "$it/noticeupdate.txt" } ?: "https://cdn.broker.example/js/app/foreign/test/noticeupdate.txt")
    )
    private val guideUrls = linkedMapOf(
        "本番" to "https://search.broker.example/v2/popwin/guide/tool/usstock_app/",
        "UAT" to "https://jptest50.broker.example/v2/popwin/guide/tool/usstock_app/",
        "DEV" to "https://jptest50.broker.example/v2/popwin/guide/tool/usstock_app/",
        "STUB" to "https://jptest50.broker.example/v2/popwin/guide/tool/usstock_app/"
    )
    private val downloadUrls = linkedMapOf(
        "本番" to "https://search.broker.example/v2/popwin/guide/tool/usstock_app/01_first/download.html",
        "UAT" to "https://jptest50.broker.example/v2/popwin/guide/tool/usstock_app/01_first/download.html",
        "DEV" to "https://jptest50.broker.example/v2/popwin/guide/tool/usstock_app/01_first/download.html",
        "STUB" to "https://jptest50.broker.example/v2/popwin/guide/tool/usstock_app/01_first/download.html"
    )
    private val helpUrls = linkedMapOf(
        "本番" to "https://s.broker.example/smweb/help/helpDesk.do",
        "UAT" to "https://t1s.broker.example/smweb/help/helpDesk.do",
        "DEV" to "https://t1s.broker.example/smweb/help/helpDesk.do",
        "STUB" to "https://t1s.broker.example/smweb/help/helpDesk.do"
    )

    private val themeUrls = linkedMapOf(
        "本番" to "https://themeusa.theme-vendor.example/theme/sp",
        "UAT" to "http://stg-themeusa.theme-vendor.example/theme/sp",
        "DEV" to "http://stg-themeusa.theme-vendor.example/theme/sp",
        "STUB" to "http://stg-themeusa.theme-vendor.example/theme/sp"
    )

    private val scrTopUrls = linkedMapOf(
        "本番" to "https://graph.broker.example/scrsp/top.html",
        "UAT" to "http://t1.trkd-asia.com/brokerscrsp/top.html",
        "DEV" to "http://t1.trkd-asia.com/brokerscrsp/top.html",
        "STUB" to "http://t1.trkd-asia.com/brokerscrsp/top.html"
    )

    private val fcStepUrls = linkedMapOf(
        "本番" to "https://cdn.broker.example/pages/account/fc_step.html",
        "UAT" to "https://cdn.broker.example/test/pages/account/fc_step.html",
        "DEV" to "https://cdn.broker.example/test/pages/account/fc_step.html",
        "STUB" to "https://cdn.broker.example/test/pages/account/fc_step.html"
    )

    /**
     * mdsUrl follows startKey like the API addresses, whereas blankUrl and the page addresses
     * below are fixed to 本番, so setting app.server does not move them to test pages.
     */
    var mdsUrl = mdsUrls[startKey]!!
    var blankUrl = blankUrls["本番"]!!

    /**
     * No code inside ServerUrls reassigns these private-setter values, so each keeps its initial
     * entry: 本番 for most, and the startKey entry for noticeUrl.
     */
    var foreignJsUrl = foreignJsUrls["本番"]!!
        private set
    var newsUrl = newsUrls["本番"]!!
        private set
    var infoUrl = infoUrls["本番"]!!
        private set
    /**
     * noticeUrl is the only page address that follows startKey, so with app.server set it points
     * at noticeupdate.txt under that base.
     */
    var noticeUrl = noticeUrls[startKey]!!
        private set
    var guideUrl = guideUrls["本番"]!!
        private set
    var downloadUrl = downloadUrls["本番"]!!
        private set
    var helpUrl = helpUrls["本番"]!!
        private set
    var themeUrl = themeUrls["本番"]!!
        private set
    var scrTopUrl = scrTopUrls["本番"]!!
        private set
    var fcStepUrl = fcStepUrls["本番"]!!
        private set

    /**
     * Returns the singleton itself, so a caller can hold ServerUrls as an ordinary value.
     */
    fun self() = this
}
