package o

import common.TextEncoding

internal class HexFileReadTask constructor(private val loader: HexFileLoader) {
    operator fun invoke(): DeferredTask<Unit> = DeferredTask {

        // started is set before the request, so a failed read is never retried. Its error is kept
        // and rethrown on every later call.
        if (!loader.started) {
            try {
                loader.started = true
                loader.state.progress = 0
                loader.listener?.invoke(loader.state)
                val transport = loader.transport
                val bytes = transport.commandChannel.request(transport.target, readHexFileCommand())
                val text = TextEncoding.decode(bytes, TransferFormat.defaultEncoding())
                val parser = HexFirmwareLoader(text, loader.hexData) { progress ->
                    with(loader) {
                        state.progress = progress
                        if (callbackEnabled) listener?.invoke(state)
                    }
                }
                parser.load()

                loader.firstWord = parser.lastAddress
                loader.secondWord = parser.recordCount
                // Safe to append, because this block runs at most once per loader.
                loader.hexText.append(parser.output.toString())
            } catch (throwable: Throwable) {
                loader.error = throwable
            }
        }
        loader.error?.let { throw it }
    }
}
