/*
 * An ad's opportunity ID bytes paired with its diagnostic ad type.
 */
package com.unity3d.ads.core.data.model

import com.google.protobuf.ByteString
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType

class AdObject(val opportunityId: ByteString, val adType: DiagnosticAdType)
