/*
 * Transformer that casts its argument to Group and returns what Connection.Mapper.access$3100
 * gives for the held mapper and that group.
 */
package o;

final class ConnectionStateMapper implements Transformer {
    private Connection.Mapper mapper;
    private Connection connection;

    ConnectionStateMapper(Connection.Mapper mapper, Connection connection) {
        this.mapper = mapper;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Group argument throws ClassCastException here.
        Group group = (Group) obj;
        return Connection.Mapper.access$3100(mapper, group);
    }
}
