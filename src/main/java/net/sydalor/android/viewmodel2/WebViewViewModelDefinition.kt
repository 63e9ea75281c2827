/*
 * Two-argument function used as a Koin definition and as a pair combiner. Kind 0 builds a
 * WebViewViewModel from a URL parameter. Kind 1 pairs a value with an Int. Other kinds pair the
 * second part of an incoming pair with the new value.
 */
package net.sydalor.android.viewmodel2

import com.torneren.android.utils.di.utilsModule
import com.torneren.android.utils.support.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WebViewViewModelDefinition(val mapperKind: Int) : Function2<Any,Any,Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when(mapperKind){
            0 ->{
                val scope = p1 as Scope
                val parametersHolder = p2 as ParametersHolder
                val def = utilsModule
                scope.run {
                    // Destructuring reads the holder's first parameter as the URL string.
                    val (url: String) = parametersHolder
                    WebViewViewModel(url)
                }
            }
            // For example, kind 1 with "x" and 3 gives Pair("x", 3); other kinds with that pair
            // and "y" give Pair(3, "y").
            1 -> Pair(p1,p2 as Int)
            else -> Pair((p1 as Pair<*,*>).second,p2)
        }
    }
}
