/*
 * Gathers request parameters from an object's fields by reflection and searches a fragment tree
 * for one that passes a test. fillRequestParams walks the object's class chain, picks fields by
 * annotation and hands each non-null value to the task's addParam. findChildFragment searches
 * depth-first, testing children before their parent, and by default tests whether a fragment
 * allows cancelling.
 */
package jp.co.cyvatro.usstock.util

import androidx.fragment.app.Fragment
import app.ext.removeLast
import app.http.task.HttpTask
import app.util2.Logger
import jp.co.cyvatro.usstock.base.BaseFragment
import java.lang.reflect.Field
import kotlin.reflect.KClass
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.superclasses
import kotlin.reflect.jvm.javaField

object RequestHelper {

    // Fill request params

    fun fillRequestParams(api: HttpTask<*>, baseRequest: Any) {
        // Cleared first, so a task reused for another request keeps none of its earlier
        // parameters.
        api.params.clear()

        // field that required base request
        var requestClass: KClass<*>? = baseRequest::class

        while (requestClass != null) {

            if (!requestClass.java.isInterface) {

                requestClass.declaredMemberProperties.apply {

                    // Checked separately for each class level: RequestClass on a subclass does not
                    // send the fields its superclasses declare.
                    val sendsAllFields = requestClass.java.isAnnotationPresent(RequestClass::class.java)

                    forEach {
                        it.javaField?.apply {
                            if ((sendsAllFields || isAnnotationPresent(RequestParam::class.java)) && !isAnnotationPresent(RequestIgnoreParam::class.java)) {
                                addRequestParam(this, api, baseRequest)
                            }
                        }
                    }

                }

            }

            // Follows only the first supertype; if that is an interface its fields are skipped and
            // the walk goes on, ending once a class has no supertypes.
            requestClass = requestClass.superclasses.run {
                if (isNotEmpty()) {
                    first()
                } else {
                    null
                }

            }

        }

    }

    private fun addRequestParam(field: Field, api: HttpTask<*>, o: Any) {
        var paramName = field.name
        if (field.isAnnotationPresent(RequestParam::class.java)) {
            val nameFromAnnotation = field.getAnnotation(RequestParam::class.java).name
            // An empty annotation name falls back to the field's own name.
            if (nameFromAnnotation.isNotEmpty()) {
                paramName = nameFromAnnotation
            }
        }

        field.isAccessible = true
        val value = try {
            field[o]
        } catch (e: Exception) {
            Logger.error(o.javaClass.name, e.toString())
        }
        if (value != null) {
            api.addParam(
                paramName, value
            )
        }
    }

    // Find matched fragment

    fun checkFragmentCancelable(fragment: Fragment): Boolean {

        var ret = true
        if (fragment is BaseFragment<*, *>){
            ret = fragment.isBackAllowed()
        }
        // True only when the class carries Cancelable and, for a BaseFragment, isBackAllowed also
        // returns true.
        return fragment.javaClass.isAnnotationPresent(Cancelable::class.java) && ret
    }

    fun findChildFragment(
        fragment: Fragment,
        condition: (Fragment) -> Boolean = ::checkFragmentCancelable
    ): Fragment? {

        val queue = ArrayList<Fragment>()
        queue.addAll(fragment.childFragmentManager.fragments)

        while (queue.size > 0) {
            // Takes children from last to first and searches inside each before testing it, so a
            // deeper match wins over its ancestor; the recursive call already tests the child, so
            // condition can run twice on one fragment.
            queue.last().apply {

                // Fragment to find
                findChildFragment(this, condition)?.apply {
                    return this
                }

                // Check condition
                if (condition(this)) {
                    return this
                }

            }
            queue.removeLast()
        }

        // Check self condition
        if (condition(fragment)) {
            return fragment
        }

        return null
    }

}
