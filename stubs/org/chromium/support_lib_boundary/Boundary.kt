// Stand-in for the WebView support library's boundary interfaces; the device's WebView implements them.
package org.chromium.support_lib_boundary

import java.lang.reflect.InvocationHandler

interface WebViewProviderFactoryBoundaryInterface {
    val supportedFeatures: Array<String>
    val webkitToCompatConverter: InvocationHandler
}

interface WebkitToCompatConverterBoundaryInterface
