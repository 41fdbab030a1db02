/*
 * Exception for an invalid response, with a default message when none is given.
 */
package o

public class InvalidResponseException(message: String = "Response Invalid") : AppException(message)
