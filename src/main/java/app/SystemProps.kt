package app

// A Long system property: the default when unset, an error when it does not parse or lies outside min..max.
fun longSystemProperty(name: String, default: Long, min: Long, max: Long): Long {
    val value = System.getProperty(name) ?: return default
    val parsed = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
    if (parsed !in min..max) error("System property '$name' should be in range $min..$max, but is '$parsed'")
    return parsed
}
