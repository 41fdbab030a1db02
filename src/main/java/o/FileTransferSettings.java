package o;

/**
 * The FTP/SFTP login and target folder from evolve.ini.
 */
public final class FileTransferSettings {
    private final EvolveConfig config;

    public FileTransferSettings(EvolveConfig config) {
        this.config = config;
    }

    public String getUserName() {
        return config.getString("[defaults]ftp_server_username");
    }

    public String getPassword() {
        return config.getString("[defaults]ftp_server_password");
    }

    public boolean getPasvMode() {
        return config.getInt("[defaults]ftp_server_pasv_mode") == 1;
    }

    public String getUploadPath() {
        return config.getString("[defaults]ftp_server_upload_path");
    }
}
