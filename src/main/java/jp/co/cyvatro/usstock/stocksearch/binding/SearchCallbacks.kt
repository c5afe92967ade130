/*
 * Wires a search EditText to its hosting BaseFragment. Touching the field opens a suggestion child
 * fragment if none is showing. Every text change is copied into the shared searchText LiveData.
 * The search action closes child fragments, hides the keyboard and passes the latest text to
 * onQueryChanged. Implementers only have to supply onQueryChanged; bindSearchInput calls the other
 * default methods.
 */
package jp.co.cyvatro.usstock.stocksearch.binding

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchSuggestFragment
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.util.account.setSearchListener

/**
 * 検索入力のイベントをFragment側へ受け渡すコールバック定義。
 */
interface SearchCallbacks {

    /** 検索欄が操作された → 検索候補フラグメントが未表示なら表示する */
    fun showSearchFragment(baseFragment: BaseFragment<*, *>, searchText: MutableLiveData<String>) {
        // Repeated touches do not stack suggestion fragments, because a new one is added only
        // while no instance is among the child fragments.
        val hasSuggest = baseFragment.childFragmentManager.fragments.any {
            it is StockSearchSuggestFragment
        }
        if (!hasSuggest) {
            baseFragment.showChildFragment(
                StockSearchSuggestFragment.newInstance(searchText),
                TransitionType.NONE,
            )
        }
    }

    /** 検索実行 → 子の BaseFragment すべてに finishFragment を呼ぶ */
    fun refreshFragment(baseFragment: BaseFragment<*, *>) {
        // Children that are not BaseFragment instances are left in place.
        baseFragment.childFragmentManager.fragments.forEach { child ->
            if (child is BaseFragment<*, *>) {
                child.finishFragment()
            }
        }
    }

    /** 検索実行 → 入力中の検索テキストを受け取る */
    fun onQueryChanged(query: String?)

    /**
     * 検索入力イベントをバインドする。
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindSearchInput(
        baseFragment: BaseFragment<*, *>,
        editText: EditText,
        searchText: MutableLiveData<String>
    ) {
        editText.setOnTouchListener { view, event ->
            view.onTouchEvent(event).also {
                showSearchFragment(baseFragment, searchText)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on each edit, so searchText already holds the typed text when the search
                // action fires.
                searchText.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // Children are closed and the keyboard hidden before onQueryChanged reads
        // searchText.value, which is null if nothing was ever typed.
        editText.setSearchListener {
            refreshFragment(baseFragment)
            KeyboardUtils.hideKeyboard(baseFragment.requireContext(), editText)
            onQueryChanged(searchText.value)
        }
    }
}
