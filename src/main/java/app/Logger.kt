/*
 * Declares logging of throwables, of messages with or without a tag, and sending a tag with
 * headers.
 */
package app

public interface Logger {
    public fun log(throwable: Throwable)

    public fun log(message: String)

    public fun log(tag: String, message: String)

    public fun send(tag: String, headers: Map<String, String>)

    public companion object Default {

    }


}
