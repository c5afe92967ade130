/*
 * Shows an account picker whose layout depends on how many accounts are held and whether junior
 * NISA handling applies: a single account, one flat selection line, or a parent line of 総合 /
 * ジュニアNISA tabs with a child line of accounts under the chosen tab. Data binding calls
 * bindAccounts, which rebuilds every selection bean from the account list, picks the mode, then
 * inflates a ViewStub whose inflate callback wires the two AutoIndicatorView lines. Selections
 * flow back from the indicators through listener objects built here into SwitchListener. The
 * per-tab default markers and a history map of chosen child positions are shared state that is
 * reset on each rebind, and the mode must be resolved before the beans are filled because filling
 * reads it.
 */
package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import app.ext.replaceAll
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.util.CollectionUtils
import jp.co.cyvatro.usstock.util.account.AccountTypeLabels
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import jp.co.cyvatro.usstock.view.view.FillArrowView
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

/**
 * 口座切換
 * mAccountMode により 単独口座 / 1ライン / 親子（ジュニアNISA・総合）の表示を切り替える
 */
class AccountSwitchView : LinearLayout {

    /** 口座情報を元に算出された口座モード（単独口座 / 親子 / 単一ライン） */
    private var mAccountMode: Int by Delegates.notNull()

    /**
     * Container inside view_account_switch_content that receives the ViewStub; it is looked up
     * again on every rebind because removeAllViews discards the previous one.
     */
    private var contentLayout: LinearLayout? = null

    /** 口座切替イベントを通知するリスナー */
    var accountSwitchViewSwitchListener: SwitchListener? = null

    // 最初大ラインの選択肢
    private val accountListBean: TradeTypeSelectBean = TradeTypeSelectBean()

    /** 表示対象の口座一覧 */
    private val accountList: MutableList<AccountType2> = mutableListOf()
    /**
     * Preferred account from binding, kept only when it appears in accountList and otherwise null;
     * it decides which tab and child position start selected.
     */
    private var accountDef: AccountType2? = null
    /**
     * Key into selectedIndexMap; set from the second argument of a parent-line selection.
     */
    private var currentIndex: Int = 0
    /**
     * Last parent tab chosen, compared against nisaKind and generalKind.
     */
    private var currentTab: Int = 0
    /**
     * True when the binding flag was set or any JR_ account is held; it decides whether parent
     * tabs are built and whether the multi mode is used.
     */
    private var checkJrNisaOpen: Boolean = false
    /**
     * These view references are assigned only in the ViewStub inflate callback and stay null until
     * a non-empty list has been bound.
     */
    private var indicatorArrow: FillArrowView? = null
    private var indicatorGuideline: Guideline? = null
    private var indicatorTextView: TextView? = null
    private var parentIndicator: AutoIndicatorView? = null
    private var childIndicator: AutoIndicatorView? = null
    private var contentView: View? = null

    // 記録親index
    private var selectedIndexMap: HashMap<Int, Int> = hashMapOf()

    /**
     * -1 means not settled yet; once this and nisaIndex are both not -1, tab switches restore
     * positions from selectedIndexMap instead of recomputing them. It also receives the default
     * computed for the nisaKind tab.
     */
    private var generalIndex = -1

    /**
     * Same -1 marker as generalIndex; it also receives the default computed for the generalKind
     * tab.
     */
    private var nisaIndex = -1
    /**
     * Start position for the parent line, recomputed by resolveDefaultIndex each time the stub
     * inflates.
     */
    private var defaultIndex: Int? = 0

    // ジュニアNISA用
    private var jrListBean: TradeTypeSelectBean = TradeTypeSelectBean()

    // 総合用
    private var generalListBean: TradeTypeSelectBean = TradeTypeSelectBean()

    /**
     * Tab codes and mode codes are shared by every instance; the Value getters expose them
     * read-only to other classes.
     */
    companion object {
        /**
         * 内部口座区分の定数定義
         *
         * generalKind:「総合」親口座_タブ選択値
         * nisaKind:「ジュニアNISA」親口座_タブ選択値
         */
        private var generalKind = 256
        // Tab code for the junior NISA parent tab, built by BitFlags from two flags; the
        // parent-line listener matches tab selections against it.
        private var nisaKind = BitFlags.combine(512, 4096)

        val defaultModeValue get() = modeDefault
        val modeAloneValue get() = modeAlone
        val generalKindValue get() = generalKind
        val nisaKindValue get() = nisaKind

        // Value outside the three real modes; getLayoutResId maps it to no layout.
        private var modeDefault = 1

        // mAccountModeの分類
        private var modeAlone = 101
        // modeAlone is a single account, modeAloneLine several accounts in one line, modeMulti
        // several accounts split under parent tabs; resolveAccountMode returns only these three.
        private var modeAloneLine = 102
        private var modeMulti = 103

        // With requireAll false, data binding calls this even when some attributes are unset,
        // passing null for the account arguments and false for the flag.
        @JvmStatic
        @BindingAdapter(value = ["accountDefSelect", "specificAccountCodes", "checkJrNisaIsOpen"], requireAll = false)
        fun bindAccountViews(
            view: AccountSwitchView,
            accountDefSelect: AccountType2?,
            specificAccountCodes: List<AccountType2>?,
            checkJrNisaIsOpen: Boolean
        ) {
            view.bindAccounts(view.context, accountDefSelect, specificAccountCodes, checkJrNisaIsOpen)
        }
    }

    /**
     * Both constructors inflate a placeholder layout into this view; bindAccounts later removes it
     * with removeAllViews.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
        0
    ) {
        initView(context)
    }

    /**
     * 子indicator切り替えの場合
     */
    private fun createParentListener(): AutoIndicatorView.AutoIndicatorViewSelectListener {
        // Attached to the child line. It forwards the first argument as the selected index, then
        // records the second argument in selectedIndexMap under the current parent key, so
        // returning to that tab later restores the same child position.
        return object : AutoIndicatorView.AutoIndicatorViewSelectListener {
            override fun onItemSelected(index: Int, value: Int) {
                onIndexChanged(index)
                // 選択履歴を保存
                selectedIndexMap[currentIndex] = value
            }
        }
    }

    /**
     * 親indicator切り替えの場合
     */
    private fun createChildListener(): AutoIndicatorView.AutoIndicatorViewSelectListener {
        // Attached to the parent line. On a tab change it stores the tab and key, picks the child
        // bean for that tab (null for an unknown code), works out the child start position,
        // rebuilds the child line and, when there is more than one tab, reports the account
        // change.
        return object : AutoIndicatorView.AutoIndicatorViewSelectListener {
            override fun onItemSelected(index: Int, value: Int) {
                // 親indicatorの選択記憶：
                currentIndex = value
                currentTab = index // nisaKind / generalKind

                val typeSelectBean: TradeTypeSelectBean? =
                    when (index) {
                        nisaKind -> {
                            jrListBean
                        }

                        generalKind -> {
                            generalListBean
                        }

                        else -> {
                            null
                        }
                    }
                // jrもしくはnisの適切なindexがわからない（適する選択肢無の時もあり） -> deaultIndexをして対応
                val defIndex = when {
                    // 両方のindexが決定済みなら記録から取得
                    (generalIndex != -1 && nisaIndex != -1) -> selectedIndexMap[value] ?: 0
                    // Reached only while at least one marker is still -1. Without a preferred
                    // account the tab's default comes from findDefaultIndex over that tab's child
                    // codes, so junior codes [JR_NISA, JR_GENERAL] give 1, and the result is
                    // stored so that later switches use the history branch.
                    accountDef == null -> {
                        if (index == nisaKind) {
                            generalIndex =
                                findDefaultIndex(
                                    jrListBean.types,
                                    AccountType2.JR_GENERAL,
                                    AccountType2.JR_SPECIFIC
                                )
                            generalIndex
                        } else if (index == generalKind) {
                            nisaIndex =
                                findDefaultIndex(
                                    generalListBean.types,
                                    AccountType2.GENERAL,
                                    AccountType2.SPECIFIC
                                )
                            nisaIndex
                        } else {
                            0
                        }
                    }
                    // accountDefあり かつ ジュニアNISAタブ
                    currentTab == nisaKind -> {
                        // The other marker is set to 0 before this tab's position is worked out;
                        // for a JR_ preferred account the position is the index of its common
                        // junior code in jrListBean, which is -1 if that code is absent.
                        generalIndex = 0
                        // accountDefはJR系の場合
                        if (accountDef!!.rawValue?.contains("JR_") == true) {
                            // ジュニアNISAの選択肢から検索
                            jrListBean.types.indexOf(TradeCodeMapper.toAccountTypeCode(TradeCodeMapper.toCommonJrValue(accountDef!!)))
                        } else {
                            // JR系でない場合はデフォルト値
                            if (index == nisaKind) {
                                generalIndex =
                                    findDefaultIndex(
                                        jrListBean.types,
                                        AccountType2.JR_GENERAL,
                                        AccountType2.JR_SPECIFIC
                                    )
                                generalIndex
                            } else if (index == generalKind) {
                                nisaIndex =
                                    findDefaultIndex(
                                        generalListBean.types,
                                        AccountType2.GENERAL,
                                        AccountType2.SPECIFIC
                                    )
                                nisaIndex
                            } else {
                                0
                            }
                        }
                    }
                    else -> {
                        // Tab other than junior with a preferred account: a JR_ account falls back
                        // to the tab defaults, and any other account is looked up by its common
                        // non-junior code in generalListBean, giving -1 when absent.
                        nisaIndex = 0
                        // 親口座は総合の場合
                        // accountDefの内容からどのindexの値を当てはめる
                        if (accountDef!!.rawValue?.contains("JR_") == true) {
                            // もし総合なのにAccountDefはJR系の場合、とりあえず初期値にする
                            if (index == nisaKind) {
                                generalIndex =
                                    findDefaultIndex(
                                        jrListBean.types,
                                        AccountType2.JR_GENERAL,
                                        AccountType2.JR_SPECIFIC
                                    )
                                generalIndex
                            } else if (index == generalKind) {
                                nisaIndex =
                                    findDefaultIndex(
                                        generalListBean.types,
                                        AccountType2.GENERAL,
                                        AccountType2.SPECIFIC
                                    )
                                nisaIndex
                            } else {
                                0
                            }
                        } else {
                            generalListBean.types.indexOf(
                                TradeCodeMapper.toAccountTypeCode(
                                    TradeCodeMapper.toCommonNoJrValue(accountDef!!)
                                )
                            )
                        }
                    }
                }
                // The child line is rebuilt on every tab change with a fresh listener, so it
                // always shows the bean of the tab just chosen.
                this@AccountSwitchView.childIndicator?.setLayout(
                    typeSelectBean,
                    defIndex,
                    0,
                    createParentListener()
                )

                // With a single parent tab, no account change is reported from here.
                if (accountListBean.types.size != 1) {
                    onAccountSelected(index)
                }
            }
        }
    }

    /**
     * Resets the lists, beans, history and both -1 markers before a rebind; currentIndex and
     * currentTab are not reset.
     */
    private fun clearAll() {
        accountList.clear()
        selectedIndexMap.clear()
        nisaIndex = -1
        generalIndex = -1
        accountListBean.run {
            list.clear()
            types.clear()
        }

        jrListBean.run {
            list.clear()
            types.clear()
        }

        generalListBean.run {
            list.clear()
            types.clear()
        }
    }

    private fun updateSelectedIndexes() {
        // In multi mode with only one parent tab there is nothing to switch to, so that tab's
        // marker is set to 0 at once.
        if (mAccountMode == modeMulti && accountListBean.types.size == 1) {
            if (accountListBean.types.last() == nisaKind) {
                nisaIndex = 0
            }
            if (accountListBean.types.last() == generalKind) {
                generalIndex = 0
            }
        }
    }

    /**
     * デフォルト値検索用.
     * defSelectTwo を優先し, 無ければ defSelectOne, どちらも無ければ 0
     */
    fun findDefaultIndex(accountList: List<Int>, defSelectOne: AccountType2, defSelectTwo: AccountType2): Int {
        // An empty list gives 0. With GENERAL and SPECIFIC as choices, codes [NISA, GENERAL,
        // SPECIFIC] give 2 because the second choice wins, [NISA, GENERAL] give 1, and [NISA]
        // gives 0.
        if (accountList.isEmpty()) return 0

        // defSelectOne の位置
        val generalDefIndex = accountList.indexOf(
            TradeCodeMapper.toAccountTypeCode(defSelectOne)
        )
        val defIndex = if (generalDefIndex != -1) {
            generalDefIndex
        } else {
            0
        }
        // defSelectTwo 優先
        val jrDefIndex =
            accountList.indexOf(
                TradeCodeMapper.toAccountTypeCode(defSelectTwo)
            )

        return if (jrDefIndex != -1) {
            jrDefIndex
        } else {
            defIndex
        }
    }

    //////// ここから View生成もの ////////
    private fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.view_trade_vb_def, this)
    }

    /**
     * Maps a mode to its content layout; any other value gives null, and then the ViewStub is
     * never inflated.
     */
    private fun getLayoutResId(mAccountMode: Int): Int? {
        return when (mAccountMode) {
            modeAlone -> {
                R.layout.view_account_alone
            }
            modeMulti -> {
                R.layout.view_account_multi
            }
            modeAloneLine -> {
                R.layout.view_account_alone_line
            }
            else -> {
                // modeDefault
                null
            }
        }
    }

    /**
     * Order matters here: checkJrNisaOpen must be set before resolveAccountMode reads it, and both
     * must be set before setupTypeLists, which reads the mode and the flag to decide which beans
     * get filled.
     */
    private fun bindAccounts(
        context: Context,
        accountDefSelect: AccountType2?,
        specificAccountCodes: List<AccountType2>?,
        checkJrNisa: Boolean
    ) {
        // 口座が前と変わった可能性 同一のリストと前回とcheckJrNisaも同じの場合は更新しない。
        if (CollectionUtils.isSameElements(specificAccountCodes, accountList)
            && checkJrNisaOpen == hasJrAccounts(checkJrNisa, accountList)) {
            // Skips when the new list has the same elements as the held one and the flag,
            // recomputed against the held list, is unchanged, so binding equal data again does not
            // rebuild the views.
            return
        }

        // A null or empty list drops all state and views and notifies onEmpty; no stub is
        // inflated.
        if (specificAccountCodes == null || specificAccountCodes.isEmpty()) {
            this.clearAll()
            removeAllViews()
            this.accountSwitchViewSwitchListener?.onEmpty()

            return
        }

        this.clearAll()
        this.accountList.replaceAll(specificAccountCodes)

        // checkJrNisaOpen true: checkJrNisa指定 || ジュニアNISA系口座あり
        checkJrNisaOpen = hasJrAccounts(checkJrNisa, accountList)

        // UI表示モード
        this.mAccountMode = resolveAccountMode(accountList)

        // 口座選択ラインの指定の口座は持っている場合のみ採用、その他はnull化
        this.accountDef = accountDefSelect?.takeIf { accountList.contains(it) }

        this.setupTypeLists(accountList, this.jrListBean, this.generalListBean)

        // 親口座の選択肢(accountListBean)が1つの場合、そのindexを0で確定
        this.updateSelectedIndexes()

        // Removes the placeholder or the previous content before the new content layout is
        // inflated into this view.
        this.removeAllViews()

        this.contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_account_switch_content, this)

        this.contentLayout = this.contentView?.findViewById(R.id.contentLayout)

        // 動的にview生成を行う
        val viewStub = ViewStub(context)
        this.contentLayout?.addView(viewStub)
        // The views inside the stub's layout exist only after inflate, so every lookup and
        // indicator setup happens in this callback, which runs during viewStub.inflate below.
        viewStub.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub?, inflated: View) {
                // 必要なview 初期化

                // 口座名表示
                this@AccountSwitchView.indicatorTextView = inflated.findViewById(R.id.indicatorAccountTv)
                // 親口座選択ライン
                this@AccountSwitchView.parentIndicator = inflated.findViewById(R.id.indicatorAccountParent)
                // 子口座選択ライン
                this@AccountSwitchView.childIndicator = inflated.findViewById(R.id.indicatorAccountChild)
                // 矢印
                this@AccountSwitchView.indicatorArrow = inflated.findViewById(R.id.indicatorIv)
                // 矢印の位置を決めるGuideline
                this@AccountSwitchView.indicatorGuideline =
                    inflated.findViewById(R.id.indicatorGuideline)

                // 最後の口座を初期表示
                this@AccountSwitchView.indicatorTextView?.text = AccountTypeLabels.getAccountLabel(
                    this@AccountSwitchView.accountList.last(),
                    this@AccountSwitchView.checkJrNisaOpen
                )
                // If the parent line already exposes a bean, the history entry for the current key
                // starts at 0.
                this@AccountSwitchView.parentIndicator?.getListBean()?.let { bean ->
                    bean.types.last().let {
                        this@AccountSwitchView.selectedIndexMap[this@AccountSwitchView.currentIndex] = 0
                    }
                }

                // Computed here, after the beans are filled, because resolveDefaultIndex reads the
                // mode and accountListBean's types.
                this@AccountSwitchView.defaultIndex = this@AccountSwitchView.resolveDefaultIndex(accountListBean)

                // The parent line gets accountListBean and the listener from createChildListener;
                // its mid-point callback moves the guideline that positions the arrow.
                this@AccountSwitchView.parentIndicator?.run {
                    setLayout(accountListBean, defaultIndex, 0, createChildListener())
                    autoIndicatorViewMidPercentListener = (object :
                        AutoIndicatorTextView.AutoIndicatorTextViewMidPercentListener,
                        AutoIndicatorView.AutoIndicatorViewMidPercentListener {
                        override fun onMidPercentChanged(percent: Float) {
                            indicatorGuideline?.setGuidelinePercent(percent)
                        }
                    })
                }
                // A single account has nothing to choose, so its code is reported at once.
                if (this@AccountSwitchView.mAccountMode ==
                    modeAloneValue
                ) {
                    this@AccountSwitchView.accountSwitchViewSwitchListener?.onIndexSelected(TradeCodeMapper.toAccountTypeCode(this@AccountSwitchView.accountList.last()))
                }
            }
        })

        // The mode here always comes from resolveAccountMode, so one of the three layouts is found
        // and the stub inflates, running the callback above.
        val resId = getLayoutResId(mAccountMode = mAccountMode)
        if (resId != null) {
            viewStub.layoutResource = resId
            viewStub.inflate()
        }
    }

    /**
     * Multi mode without a preferred account picks the 総合 tab, or 0 if that tab is absent; with
     * one it looks up ジュニアNISA for a JR_ account and 総合 otherwise. Line mode looks up the
     * preferred account's code and falls back to 0 when it is missing, so codes [GENERAL, NISA]
     * with NISA preferred give 1.
     */
    private fun resolveDefaultIndex(second: TradeTypeSelectBean?): Int? {
        val list = second?.types
        val def = this.accountDef
        return when (mAccountMode) {
            modeAlone -> {
                // 単独ラインでindex恒常的に0でよし
                0
            }
            modeMulti -> {
                // accountDef無しの場合はデフォルト値
                if (def == null) {
                    list?.indexOf(generalKind)?.takeIf { it != -1 } ?: 0
                } else if (def!!.rawValue?.contains("JR_") == true) {
                    // accountDef JR_系口座
                    // nisa親口座は「ジュニアNISA」選択
                    list?.indexOf(nisaKind)
                } else {
                    // accountDef 一般NISA系口座
                    // general親口座「総合」を選択
                    list?.indexOf(generalKind)
                }
            }
            modeAloneLine -> {
                if (def == null) {
                    // accountDef無しの場合はデフォルト値
                    list?.let { findDefaultIndex(it, AccountType2.GENERAL, AccountType2.SPECIFIC) } ?: 0
                } else {
                    // accountDef 単独ラインタイプ
                    val list = list?.indexOf(TradeCodeMapper.toAccountTypeCode(def))
                    if (list == -1) 0 else list
                }
            }
            else -> {
                0
            }
        }
    }
    //////// ここまで View生成もの ////////

    /**
     * indexを外部に渡す
     */
    fun onIndexChanged(index: Int) {
        // Forwards the value unchanged; callers pass either the parent tab code or the child
        // line's first argument.
        this.accountSwitchViewSwitchListener?.onIndexSelected(index = index)
    }

    /**
     * indexを外部に渡す
     */
    fun onAccountSelected(index: Int) {
        // Always reports the account change, and also reports it as an index selection when the
        // parent line holds one entry or the child line has no bean.
        this.accountSwitchViewSwitchListener?.onAccountChanged(index = index)
        if (this.parentIndicator?.getListBean()?.list?.size == 1 || this.childIndicator?.getListBean() == null) {
            this.onIndexChanged(index = index)
        }
    }

    /**
     * 口座区分用のリスト取得
     * @param list : 口座一覧
     */
    private fun setupTypeLists(
        list: List<AccountType2>,
        first: TradeTypeSelectBean,
        second: TradeTypeSelectBean
    ) {
        // ジュニアNISA口座存在しているかを確認
        val existsJr = list.contains(AccountType2.JR_GENERAL) ||
            list.contains(AccountType2.JR_NISA) ||
            list.contains(AccountType2.JR_SPECIFIC)
        // 以下いずれかが含まれている場合、総合親口座開設と見做す
        val existsGeneral = list.contains(AccountType2.GENERAL) ||
            list.contains(AccountType2.NISA) ||
            list.contains(AccountType2.SPECIFIC)

        // checkJrNisaOpen の場合、親口座の選択肢(accountListBean)を準備
        if (this.checkJrNisaOpen) {
            // Parent tabs are added only when the junior flag is on, junior first and then 総合, so
            // a holder of both sees ジュニアNISA at position 0.
            if (existsJr) {
                // ジュニアNISA
                val jr = "ジュニアNISA"
                accountListBean.run {
                    this.list.add(jr)
                    this.types.add(nisaKind)
                }
            }
            if (existsGeneral) {
                // 総合
                val general = "総合"
                accountListBean.run {
                    this.list.add(general)
                    this.types.add(generalKind)
                }
            }
        }

        // Both child beans are cleared before filling; in modeAlone the single account goes into
        // second, and in modeAloneLine every account goes straight into accountListBean, labelled
        // with addBank set.
        first.run {
            this.list.clear()
            types.clear()
        }
        second.run {
            this.list.clear()
            types.clear()
        }

        list.forEach {
            if (this.mAccountMode == modeMulti) {
                // 子口座の選択肢を用意
                when (it) {
                    // Multi mode splits the accounts: the three JR_ types go to first and every
                    // other type to second, keeping the list order.
                    AccountType2.JR_GENERAL -> {
                        // ジュニア一般
                        first.list.add(TradeCodeMapper.toAccountTypeLabel(accountType = it))
                        first.types.add(TradeCodeMapper.toAccountTypeCode(it))
                    }
                    AccountType2.JR_NISA -> {
                        // ジュニアニサ
                        first.list.add(TradeCodeMapper.toAccountTypeLabel(accountType = it))
                        first.types.add(TradeCodeMapper.toAccountTypeCode(it))
                    }
                    AccountType2.JR_SPECIFIC -> {
                        // ジュニア特定
                        first.list.add(TradeCodeMapper.toAccountTypeLabel(accountType = it))
                        first.types.add(TradeCodeMapper.toAccountTypeCode(it))
                    }
                    // JR系以外は総合側
                    else -> {
                        second.list.add(TradeCodeMapper.toAccountTypeLabel(accountType = it))
                        second.types.add(TradeCodeMapper.toAccountTypeCode(it))
                    }
                }
            } else if (this.mAccountMode == modeAlone) {
                second.list.add(TradeCodeMapper.toAccountTypeLabel(accountType = it, addBank = true))
                second.types.add(TradeCodeMapper.toAccountTypeCode(it))
            } else if (this.mAccountMode == modeAloneLine) {
                // 口座選択ラインのタイプ
                accountListBean.list.add(TradeCodeMapper.toAccountTypeLabel(accountType = it, addBank = true))
                accountListBean.types.add(TradeCodeMapper.toAccountTypeCode(it))
            }
        }
    }

    /**
     * ジュニアNISA口座の有無判定
     * @return true: checkJrNisaIsOpen が true || ジュニアNISA系口座あり
     */
    private fun hasJrAccounts(checkJrNisaIsOpen: Boolean, accoutList: List<AccountType2>): Boolean {
        // JrNisaIsOpenは既にtrueの場合
        if (checkJrNisaIsOpen) {
            // The flag alone is enough; otherwise any of the three JR_ types makes the result
            // true.
            return true
        }
        // ジュニアNISA口座存在しているかを確認
        return accoutList.contains(AccountType2.JR_GENERAL) ||
            accoutList.contains(AccountType2.JR_NISA) ||
            accoutList.contains(AccountType2.JR_SPECIFIC)
    }

    /**
     * UI表示モード
     *  口座モード作成
     *  フラグ開設済みによる
     *  口座数量個数によると
     */
    private fun resolveAccountMode(allList: List<AccountType2>): Int {
        // もし単独口座の場合、下の２つ関係ない
        if (allList.size == 1) {
            // A single account always gives modeAlone, whatever the junior flag says.
            return modeAlone
        }

        // With two or more accounts the junior flag chooses the tabbed layout; without it, all
        // accounts share one line.
        return if (this.checkJrNisaOpen && allList.size != 1) {
            modeMulti
        } else {
            modeAloneLine
        }
    }

    /**
     *  口座切替の通知
     */
    interface SwitchListener {
        /**
         * Receives an account or tab code; in modeAlone it is the code of the only account.
         */
        fun onIndexSelected(index: Int)

        /**
         * Within this class it is called with the parent line's selected code, and only when more
         * than one parent tab exists.
         */
        fun onAccountChanged(index: Int)

        // 口座一覧空になった時を対応
        fun onEmpty()
    }
}
