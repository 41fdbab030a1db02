/*
 * Defines four task states: Ready, NotReady, Done and Failed.
 */
package app

enum class TaskState {
    Ready, NotReady, Done, Failed,
}
