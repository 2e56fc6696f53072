// Stand-in for the WebView support library's converter provider.
package org.chromium.net

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface c_2 {
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
