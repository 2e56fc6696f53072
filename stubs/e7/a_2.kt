// Stand-in for the UI engine's sensitive-content manager: the view's own content sensitivity.
package e7

import android.view.View

class a_2(private val view: View) {
    fun a(): Int = view.contentSensitivity

    fun b(value: Int) {
        view.contentSensitivity = value
    }
}
