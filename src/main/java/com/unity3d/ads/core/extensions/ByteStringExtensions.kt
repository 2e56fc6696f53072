package com.unity3d.ads.core.extensions

import com.google.protobuf.ByteString
import java.util.UUID

// 16 bytes: the high half, then the low half.
fun ByteString.toUUID(): UUID {
    val buffer = asReadOnlyByteBuffer()
    return UUID(buffer.long, buffer.long)
}
