/*
 * Transformer that casts its argument to Group and returns what Connection.Mapper.access$3000
 * gives for the held mapper and that group.
 */
package o;

final class ConnectionGroupResolver implements Transformer {
    private Connection.Mapper resolver;
    private Connection connection;

    ConnectionGroupResolver(Connection.Mapper resolver, Connection connection) {
        this.resolver = resolver;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Group argument throws ClassCastException here.
        Group group = (Group) obj;
        return Connection.Mapper.access$3000(resolver, group);
    }
}
