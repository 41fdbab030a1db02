package core

/** Thrown when an update operation is asked of a package it does not apply to. */
class InvalidUpdateOperationException(message: String) : Exception(message)
