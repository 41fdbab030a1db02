package o

class MediaMetadataCompat : processScrollMove {
    private val read: getMoveWhenScrollAtTop = getLimitBoundsTo(null)
    override val coroutineContext: genSpline = read

    companion object {
        // Creates a scope with its own job and starts the block in it with default settings.
        fun launch(block: suspend processScrollMove.() -> Unit): MediaMetadataCompat {

            val scope = MediaMetadataCompat()
            parseMotionSceneTags.RemoteActionCompatParcelizer(scope, null, null, block, 3)
            // The scope is returned so the caller can keep or cancel what was launched.
            return scope
        }

        /**
         * Runs the block in the given context and suspends until it returns its result.
         */
        suspend fun <T> execute(context: genSpline, block: suspend processScrollMove.() -> T): T =
            parseMotionSceneTags.onTransact(context) { block() }
    }
}
