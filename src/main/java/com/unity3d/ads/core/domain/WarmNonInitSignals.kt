/*
 * Contract for an action called with no arguments and no result.
 */
package com.unity3d.ads.core.domain

interface WarmNonInitSignals {
    operator fun invoke()
}
