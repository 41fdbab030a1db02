package o

interface Marker {
    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // An instance is created here but not kept
            val placeholder: Marker = object : Marker {}
        }
    }
}
