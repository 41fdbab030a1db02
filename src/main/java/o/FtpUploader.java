package o;

import android.util.Pair;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stores a queue entry's files (name, local path) in the FTP server's upload folder. 200 means
 * every file arrived; otherwise the server's reply code and text are returned.
 */
public final class FtpUploader {
    public static HttpResponse upload(String host, int port, String userName, String password, boolean pasvMode, String uploadPath, ArrayList<Pair<String, String>> parts) throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.connect(host, port);
        try {
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(userName, password)) {
                return new HttpResponse(ftp.getReplyCode(), ftp.getReplyString());
            }
            if (pasvMode) {
                ftp.enterLocalPassiveMode();
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            if (!HexStrings.isNullOrEmpty(uploadPath) && !ftp.changeWorkingDirectory(uploadPath)) {
                return new HttpResponse(ftp.getReplyCode(), ftp.getReplyString());
            }
            for (Pair<String, String> part : parts) {
                File file = new File(part.second);
                // as over HTTP, a file that no longer exists is left out
                if (!file.exists()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(file)) {
                    if (!ftp.storeFile(part.first, in)) {
                        return new HttpResponse(ftp.getReplyCode(), ftp.getReplyString());
                    }
                }
            }
            ftp.logout();
            return new HttpResponse(200, null);
        } finally {
            ftp.disconnect();
        }
    }
}
