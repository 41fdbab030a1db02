package o

/** The three handlers o/ExecutorBundle.java groups with its executor. */
interface RequestSource
interface ResponseProcessor
interface FailureHandler
