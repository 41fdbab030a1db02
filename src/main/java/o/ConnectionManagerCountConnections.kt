/*
 * Returns how many connections the set holds, whether connected or not.
 */
package o

fun countConnections(connections: HashSet<Connection>): Int {
    return connections.size
}
