// Stand-in for the crash-report library's HTTP request types.
package i5

import java.net.HttpURLConnection
import java.util.concurrent.Executor

class a_2

class c_2(
    @JvmField val conn: HttpURLConnection, @JvmField val state: String?, @JvmField val url: q6.i_2?,
    @JvmField val exception: a_2?, @JvmField val clock: l4.d_2, @JvmField val executor: Executor,
)
