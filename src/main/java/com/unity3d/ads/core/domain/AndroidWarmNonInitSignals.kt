/*
 * Warms up privacy device information once per instance in the background and reports the elapsed
 * time as a diagnostic event. The first invoke launches the work on the warm-up scope, and later
 * calls return at once. The warm-up runs on the IO dispatcher. Failures are logged, and the
 * milliseconds are sent under either a success or a failure event name.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
) : WarmNonInitSignals {
    private val started = AtomicBoolean(false)

    override operator fun invoke() {
        // compareAndSet lets exactly one caller flip the flag, even under concurrent calls, and
        // the flag is never reset, so a failed warm-up is not retried.
        if (!started.compareAndSet(false, true)) return

        warmUpScope.launch {
            val start = TimeSource.Monotonic.markNow()
            // cancellation is rethrown, any other failure is captured in the result
            val result = try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Rethrowing lets the scope's cancellation propagate instead of being reported as
                // a failure.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.exceptionOrNull()?.let { error ->
                logger.error("Failed to warm non-init signals: ${error.message}", error)
            }
            sendDiagnosticEvent(
                if (result.isSuccess) DIAGNOSTIC_WARM_NON_INIT_SIGNALS_SUCCESS else DIAGNOSTIC_WARM_NON_INIT_SIGNALS_FAILURE,
                start.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
            )
        }
    }

    private companion object {
        const val DIAGNOSTIC_WARM_NON_INIT_SIGNALS_SUCCESS = "native_warm_non_init_signals_success_time"
        const val DIAGNOSTIC_WARM_NON_INIT_SIGNALS_FAILURE = "native_warm_non_init_signals_failure_time"
    }
}
