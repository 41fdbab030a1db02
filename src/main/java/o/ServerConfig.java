package o;

/**
 * One upload queue: its store key, its send status and the server its entries go to, read from
 * the channel's evolve.ini settings.
 */
public final class ServerConfig {
    public final String storeKey;
    public final String serverType;
    public final QueueStatus status;
    public final FileTransferSettings fileTransfer;
    private final String host;
    private final int port;
    private final String protocol;

    public ServerConfig(String name, QueueStatus status) {
        EvolveConfig config = EvolveConfig.getInstance();
        this.storeKey = name;
        this.serverType = name;
        this.status = status;
        if (name.contentEquals("ftp")) {
            this.host = config.getString("[defaults]ftp_server");
            this.port = config.getInt("[defaults]ftp_server_port");
            this.protocol = config.getInt("[defaults]sftp") == 1 ? "sftp" : "ftp";
        } else if (name.contentEquals("alternative")) {
            this.host = config.getString("[defaults]alternative_server");
            this.port = config.getInt("[defaults]alternative_server_port");
            this.protocol = config.getInt("[defaults]alternative_server_ssl") == 1 ? "https" : "http";
        } else {
            this.host = config.getString("[defaults]server_address");
            this.port = config.getInt("[defaults]server_port");
            this.protocol = config.getString("[defaults]server_protocol");
        }
        this.fileTransfer = new FileTransferSettings(config);
    }

    public boolean useHttps() {
        return protocol.contentEquals("https");
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }
}
