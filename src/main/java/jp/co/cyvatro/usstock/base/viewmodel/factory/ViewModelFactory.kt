/*
 * Builds a requested ViewModel by reflection, calling the first public constructor the class
 * reports with App.scope as its only argument.
 */
package jp.co.cyvatro.usstock.base.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jp.co.cyvatro.usstock.App

open class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.constructors[0]
        return constructor.newInstance(App.scope) as T
    }
}
