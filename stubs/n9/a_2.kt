// Stand-in for the WebView support library's proxy helper.
package n9

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object a_2 {
    @JvmStatic
    fun f(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}
