/*
 * Reports how many views the given queue currently holds.
 */
package o

internal suspend fun viewCountJob(views: ViewQueue): Int {
    return views.size()
}
