package o

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * A repository abstraction for resolving the IPs of a host name.
 *
 * The [lookup] contract is straight forward, given a hostname look it up in DNS.
 */
interface HostResolver {
    @Throws(UnknownHostException::class)
    fun lookup(host: String): List<InetAddress>

    companion object {
        @JvmField
        val SYSTEM: HostResolver = SystemResolver()

        private class SystemResolver : HostResolver {
            @Throws(UnknownHostException::class)
            override fun lookup(host: String): List<InetAddress> {
                try {
                    // Returns every address the system resolver knows for the host.
                    return InetAddress.getAllByName(host).toList()
                } catch (e: NullPointerException) {
                    // A NullPointerException from the system lookup is reported as an unknown host
                    val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $host")
                    // The original exception is kept as the cause, so callers need only handle
                    // UnknownHostException.
                    unknownHostException.initCause(e)
                    throw unknownHostException
                }

            }
        }
    }
}
