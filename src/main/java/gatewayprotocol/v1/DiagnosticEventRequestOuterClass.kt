/*
 * Holds the ad types carried by diagnostic events and AdObject.
 */
package gatewayprotocol.v1

class DiagnosticEventRequestOuterClass {
    enum class DiagnosticAdType { DIAGNOSTIC_AD_TYPE_FULLSCREEN, DIAGNOSTIC_AD_TYPE_BANNER }
}
