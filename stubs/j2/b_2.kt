// Stand-in for the file-channel provider contract.
package j2

import java.nio.channels.FileChannel

interface b_2 {
    fun c(): FileChannel
}
