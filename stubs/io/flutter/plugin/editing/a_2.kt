// Stand-in for the UI engine's text-input contract.
package io.flutter.plugin.editing

interface a_2 {
    fun d(): Array<String>
}
