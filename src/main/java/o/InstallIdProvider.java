/*
 * Supplies a stable install UUID stored in preferences under "installId", replacing an absent or
 * malformed value with a new random one.
 */
package o;
import com.microsoft.appcenter.utils.AppCenterLog;

import android.util.Log;

import java.util.UUID;

/**
 * 应用程序安装ID提供程序。
 */
public final class InstallIdProvider {

    /**
     * 获取安装ID。若已存储的值无法解析，则生成新的ID并保存。
     */
    public static UUID getInstallId() {

        // The "" default makes the first call fail parsing and take the generate-and-store path.
        String storedId = PreferencesStorage.getString("installId", "");
        UUID installId;
        try {
            installId = UUID.fromString(storedId);
        } catch (Exception e) {
            if (AppCenterLog.getLogLevel() <= Log.WARN) {
                Log.w("AppCenter", "Unable to get installID from Shared Preferences");
            }
            installId = UUID.randomUUID();
            // Storing the new value lets later calls parse and return the same ID.
            PreferencesStorage.putString("installId", installId.toString());
        }
        return installId;
    }
}
