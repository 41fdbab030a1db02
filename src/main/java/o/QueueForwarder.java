/*
 * Forwards one queued message to a configured server over FTP, SFTP or HTTP, and reports whether
 * the caller should delete it from the queue. postRequest builds the target URL and picks an
 * uploader by protocol. It records the outcome on the server's QueueStatus (last error, failure
 * count, success or attempt time) and asks FailurePolicyResolver whether the response means delete
 * or keep. For Evolve servers the HTTP request carries an access token read from preferences. When
 * no token is stored, provisionAccessToken tries to obtain one through the Provisioner, and the
 * current message is kept for a later call.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.taltelor.evolve.Evolve;

import java.util.ArrayList;

import app.DefaultHttpRequester;

public final class QueueForwarder {
    private final String tag = "QueueForwarder";
    private DefaultHttpRequester httpUploader = new DefaultHttpRequester();
    private Provisioner tokenProvisioner;
    private FailurePolicyResolver failurePolicy;
    private PreferenceStore preferenceStore = new SharedPrefsStore();

    public QueueForwarder() {
        // The Provisioner gets this instance's own requester and preference store, so provisioning
        // and uploads share them.
        Provisioner provisioner = new Provisioner(this.httpUploader, EvolveConfig.getInstance(), this.preferenceStore);
        this.tokenProvisioner = provisioner;
        this.failurePolicy = new FailurePolicyResolver();
    }

    /**
     * Returns true when the message should leave the queue: the failure policy's delete verdict
     * after a response, true on IllegalArgumentException, and false when an Evolve token is
     * missing. The built url is used only in the HTTP branch; FTP and SFTP use host, port and
     * fileTransfer settings directly.
     */
    public final boolean postRequest(Context context, ServerConfig serverConfig, String path, String data, ArrayList<Pair<String, String>> parts) {
        // result returned when an exception other than IllegalArgumentException interrupts the request
        boolean fallbackResult = false;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(serverConfig.serverType.contentEquals("evolve") ? "/evolve" : "");
            String basePath = sb.toString();
            String scheme = serverConfig.useHttps() ? "https" : "http";
            StringBuilder sb2 = new StringBuilder();
            sb2.append((path.length() <= 0 || path.charAt(0) == '/') ? "" : "/");
            sb2.append(path);
            String resourcePath = sb2.toString();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(scheme);
            sb3.append("://");
            sb3.append(serverConfig.getHost());
            sb3.append(":");
            sb3.append(serverConfig.getPort());
            sb3.append(basePath);
            sb3.append(resourcePath);
            String url = sb3.toString();
            HttpResponse response;
            boolean deleteMessage;
            if (serverConfig.getProtocol().contentEquals("ftp")) {
                FileTransferSettings settings = serverConfig.fileTransfer;
                Logger.debug(this.tag + ".post [FTP] host=" + serverConfig.getHost() + " port=" + serverConfig.getPort() + " userName=" + settings.getUserName() + " pasvMode=" + settings.getPasvMode() + " uploadPath=" + settings.getUploadPath() + " parts=" + parts);
                response = FtpUploader.upload(serverConfig.getHost(), serverConfig.getPort(), settings.getUserName(), settings.getPassword(), settings.getPasvMode(), settings.getUploadPath(), parts);
                int i = response.statusCode;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(HexStrings.isNullOrEmpty(response.body) ? "" : response.body);
                String reason = sb4.toString();
                Logger.debug(this.tag + ".post [FTP] status = " + i + " reason = " + reason);
                // The 2xx check only feeds the exception fallback; the value returned later is
                // replaced by the policy's delete verdict.
                fallbackResult = i >= 200 && i < 300;
                serverConfig.status.setLastError(response.body);
                // The raw body is stored as the last error, then cleared when it is null or the
                // status is exactly 200, so other 2xx codes keep their body as error text.
                if (serverConfig.status.getLastError() == null || i == 200) {
                    serverConfig.status.setLastError("");
                }
                deleteMessage = this.failurePolicy.resolve(response, PostRequest.Protocol.ftp) == PostRequest.FailurePolicy.delete;
            } else {
                if (serverConfig.getProtocol().contentEquals("sftp")) {
                    FileTransferSettings settings2 = serverConfig.fileTransfer;
                    Logger.debug(this.tag + ".post [SFTP] host=" + serverConfig.getHost() + " port=" + serverConfig.getPort() + " userName=" + settings2.getUserName() + " pasvMode=" + settings2.getPasvMode() + " uploadPath=" + settings2.getUploadPath() + " parts=" + parts);
                    response = SftpUploader.upload(serverConfig.getHost(), serverConfig.getPort(), settings2.getUserName(), settings2.getPassword(), settings2.getUploadPath(), parts);
                    int i2 = response.statusCode;
                    Logger.debug(this.tag + ".post [SFTP] status = " + i2 + " reason = " + response.body);
                    fallbackResult = i2 >= 200 && i2 < 300;
                    serverConfig.status.setLastError(response.body);
                    if (serverConfig.status.getLastError() == null || i2 == 200) {
                        serverConfig.status.setLastError("");
                    }
                    // SFTP responses are resolved with the ftp protocol policy, the same as the
                    // FTP branch.
                    deleteMessage = this.failurePolicy.resolve(response, PostRequest.Protocol.ftp) == PostRequest.FailurePolicy.delete;
                } else {
                    String accessToken;
                    if (serverConfig.serverType.contentEquals("evolve")) {
                        Logger.debug(this.tag + ".post [Evolve] url=" + url + " data=" + data + " parts " + parts);
                        // A missing or empty token aborts this attempt: provisioning is tried, and
                        // returning false keeps the message so a later call can send it with the
                        // new token.
                        if (HexStrings.isNullOrEmpty(this.tokenProvisioner.prefs.getString(context, "access_token"))) {
                            Logger.debug(this.tag + ".post [Evolve] no access token, trying to provision");
                            provisionAccessToken(context, serverConfig);
                            return false;
                        }
                        accessToken = this.tokenProvisioner.prefs.getString(context, "access_token");
                    } else {
                        accessToken = null;
                    }
                    response = this.httpUploader.post(url, data, parts, accessToken, 600000);
                    Logger.debug(this.tag + ".post [Evolve] statusCode = " + response.statusCode + " reason = " + response.body);
                    int i3 = response.statusCode;
                    serverConfig.status.setLastError(response.body);
                    deleteMessage = this.failurePolicy.resolve(response, PostRequest.Protocol.http) == PostRequest.FailurePolicy.delete;
                    // The verdict is set early, so that if a later step throws, the catch returns
                    // it.
                    fallbackResult = deleteMessage;
                    if (serverConfig.status.getLastError() == null || i3 == 200) {
                        serverConfig.status.setLastError("");
                    }
                    // Client errors (4xx) count as failures on the queue status; other codes leave
                    // the count alone in this branch.
                    if (i3 >= 400 && i3 < 500) {
                        QueueStatus queueStatus = serverConfig.status;
                        queueStatus.setFailureCount(queueStatus.getFailureCount() + 1);
                    }
                    // Status 511 discards the stored token, so the next Evolve call finds none and
                    // provisions a new one.
                    if (i3 == 511) {
                        this.tokenProvisioner.prefs.remove(context, "access_token");
                        serverConfig.status.setLastError("Invalid access token");
                    }
                }
            }
            fallbackResult = deleteMessage;
            Logger.info("QueueForwarder Request status = " + response.statusCode + " policy is to " + (deleteMessage ? "delete" : "keep") + " the message");
            // Only a deleted message with status exactly 200 records a success time. It is written
            // straight to the app's shared preferences under the queue id plus
            // _q_last_success_time, so queue 7 gives the key 7_q_last_success_time. Every other
            // outcome records the last attempt time instead.
            if (deleteMessage && response.statusCode == 200) {
                QueueStatus queueStatus2 = serverConfig.status;
                long currentTimeMillis = System.currentTimeMillis();
                PreferenceStore preferences = queueStatus2.preferences;
                Context appContext = Evolve.getAppContext();
                String key = queueStatus2.queueId + "_q_last_success_time";
                String value = Long.toString(currentTimeMillis);
                SharedPreferences.Editor edit = appContext.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
                edit.putString(key, value);
                edit.apply();
            } else {
                serverConfig.status.setLastAttemptTime(System.currentTimeMillis());
            }
            return deleteMessage;
        } catch (IllegalArgumentException e) {
            Logger.error("QueueForwarder Exception, deleting the message from queue in postRequest():" + e);
            QueueStatus queueStatus3 = serverConfig.status;
            String error = e.toString();
            synchronized (queueStatus3) {
                queueStatus3.lastError = error;
            }
            QueueStatus queueStatus4 = serverConfig.status;
            int failureCount = serverConfig.status.getFailureCount() + 1;
            synchronized (queueStatus4) {
                queueStatus4.failureCount = failureCount;
            }
            return true;
        } catch (Exception e2) {
            Logger.debug("QueueForwarder Exception in postRequest():" + e2);
            QueueStatus queueStatus5 = serverConfig.status;
            String error2 = e2.toString();
            synchronized (queueStatus5) {
                queueStatus5.lastError = error2;
            }
            serverConfig.status.setLastAttemptTime(System.currentTimeMillis());
            return fallbackResult;
        }
    }

    /**
     * Records on serverConfig.status why no token was obtained: either a missing-credentials
     * message or the Provisioner's described result. When the hourly wait skips provisioning, the
     * last error is left unchanged. The attempt time is updated in every case.
     */
    private void provisionAccessToken(Context context, ServerConfig serverConfig) {
        if (!this.tokenProvisioner.hasCredentials(context)) {
            QueueStatus queueStatus = serverConfig.status;
            synchronized (queueStatus) {
                queueStatus.lastError = "Missing server access credentials";
            }
        } else {
            long lastProvisionTime = this.tokenProvisioner.getLastFailedTime(context);
            // provision at most once an hour
            if (lastProvisionTime == 0 || System.currentTimeMillis() - lastProvisionTime >= 3600000) {
                Provisioner.Result result = this.tokenProvisioner.provision(context);
                QueueStatus queueStatus2 = serverConfig.status;
                String description = Provisioner.describe(result.status);
                synchronized (queueStatus2) {
                    queueStatus2.lastError = description;
                }
            }
        }
        serverConfig.status.setLastAttemptTime(System.currentTimeMillis());
    }
}
