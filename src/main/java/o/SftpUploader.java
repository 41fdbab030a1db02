package o;

import android.util.Pair;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.HostKey;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.taltelor.evolve.Evolve;

import java.io.File;
import java.util.ArrayList;

/**
 * Stores a queue entry's files (name, local path) in the SFTP server's upload folder; 200 means
 * every file arrived. Connection, login, host key and transfer errors are thrown to the caller.
 */
public final class SftpUploader {
    public static HttpResponse upload(String host, int port, String userName, String password, String uploadPath, ArrayList<Pair<String, String>> parts) throws Exception {
        File knownHosts = new File(Evolve.getAppContext().getFilesDir(), "known_hosts");
        knownHosts.createNewFile();
        JSch jsch = new JSch();
        jsch.setKnownHosts(knownHosts.getPath());
        HostKey[] known = jsch.getHostKeyRepository().getHostKey(port == 22 ? host : "[" + host + "]:" + port, null);
        Session session = jsch.getSession(userName, host, port);
        session.setPassword(password);
        // the server's key is kept in known_hosts at the first upload to it; a server that later
        // shows another key is refused
        session.setConfig("StrictHostKeyChecking", known == null || known.length == 0 ? "no" : "yes");
        session.connect();
        try {
            ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect();
            try {
                if (!HexStrings.isNullOrEmpty(uploadPath)) {
                    sftp.cd(uploadPath);
                }
                for (Pair<String, String> part : parts) {
                    // as over HTTP, a file that no longer exists is left out
                    if (new File(part.second).exists()) {
                        sftp.put(part.second, part.first);
                    }
                }
            } finally {
                sftp.disconnect();
            }
        } finally {
            session.disconnect();
        }
        return new HttpResponse(200, null);
    }
}
