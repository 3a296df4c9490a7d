package ao

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/** webkit's boundary-interface helper under the name compiled code calls: [m] makes [type]'s proxy over the WebView provider's object. */
object a_2 {
    @JvmStatic
    fun m(type: Class<*>, handler: Any?): Any? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler as InvocationHandler?)
}
