/*
 * TextValue wrapping a fixed string; its constructor is private to the class.
 */
package o

open class ReadableString private constructor(override val value: String) : TextValue
