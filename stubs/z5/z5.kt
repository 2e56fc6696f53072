// Stand-in for the web-socket library's address, connector and socket.
package z5

import javax.net.SocketFactory

class a_2(@JvmField val host: String, @JvmField val port: Int)

class u_2(
    @JvmField val factory: SocketFactory, @JvmField val address: a_2, @JvmField val timeout: Int,
    @JvmField val x: String?, @JvmField val y: String?,
) {
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f = false
}

class x_2(
    @JvmField val secure: Boolean, @JvmField val userInfo: String?, @JvmField val host: String,
    @JvmField val path: String, @JvmField val connector: u_2,
)
