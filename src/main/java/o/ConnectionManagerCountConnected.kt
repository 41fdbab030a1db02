/*
 * Counts the connections whose isConnected() returns true; an empty set gives zero.
 */
package o

fun countConnected(connections: HashSet<Connection>): Int {
    var count = 0
    for (element in connections) {
        if (element.isConnected()) {
            count++
        }
    }
    return count
}
