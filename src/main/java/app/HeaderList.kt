package app

/** Header names and values, in the order they were read; a name may come more than once. */
class HeaderList(@JvmField val namesAndValues: List<String>) {
    class Builder {
        private val namesAndValues = ArrayList<String>(20)

        /** Adds the header without checking its name or value; the value is trimmed. */
        fun addHeaderLenient(name: String, value: String) = apply {
            namesAndValues.add(name)
            namesAndValues.add(value.trim())
        }

        fun buildHeaders() = HeaderList(namesAndValues.toList())
    }
}
