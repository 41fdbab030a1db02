package o

import java.io.IOException
import org.apache.commons.net.MalformedServerReplyException
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.parser.DefaultFTPFileEntryParserFactory
import org.apache.commons.net.ftp.parser.FTPFileEntryParserFactory

/** commons-net's FTP under the name o/PassiveClient.java extends; its connect hook is named onConnect. */
abstract class BaseClient : FTP() {
    @Throws(IOException::class)
    open fun onConnect() = super._connectAction_()

    override fun _connectAction_() = onConnect()
}

/** commons-net's FTP file-entry parser factory and its default. */
interface ParserFactory : FTPFileEntryParserFactory

class DefaultParserFactory : DefaultFTPFileEntryParserFactory(), ParserFactory

/** commons-net's malformed server reply. */
class MalformedReplyException(message: String) : MalformedServerReplyException(message)
