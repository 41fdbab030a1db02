/*
 * Provides the single application configuration, backed by the file evolve.ini through
 * IniConfigFile. getDefaults supplies a fallback value for every known key, and reload re-reads
 * the file and then announces the change with a broadcast intent. Keys have the form [section]name
 * and every value is a string, so numbers and flags are stored as text. The public context field
 * must be set before reload is called, because the broadcast is sent through it.
 */
package o;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class EvolveConfig
extends IniConfigFile {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static EvolveConfig instance = null;
    /**
     * Read only by reload to send the broadcast, so it must be non-null by then.
     */
    public Context context;

    private EvolveConfig() {
        super("evolve.ini");
    }

    /**
     * Locking on the class lets two threads calling this at the same time both get the same single
     * instance.
     */
    public static EvolveConfig getInstance() {
        synchronized (EvolveConfig.class) {
            if (instance == null) {
                instance = new EvolveConfig();
            }
            return instance;
        }
    }

    @Override
    protected final Map<String, String> getDefaults() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("[defaults]server_address", "demo-server.example");
        hashMap.put("[defaults]server_protocol", "http");
        hashMap.put("[defaults]server_port", "3009");
        hashMap.put("[defaults]auto_start_service", "1");
        hashMap.put("[defaults]local_time_zone", "America/Los_Angeles");
        hashMap.put("[defaults]uid_override", "");
        hashMap.put("[defaults]device_events", "1");
        hashMap.put("[defaults]record_debug_events", "0");
        hashMap.put("[defaults]record_sensor_events", "0");
        hashMap.put("[defaults]record_power_events", "0");
        hashMap.put("[defaults]record_network_events", "0");
        hashMap.put("[defaults]record_external_events", "0");
        hashMap.put("[defaults]drop_threshold", "9");
        hashMap.put("[defaults]battery_check_interval", "900");
        hashMap.put("[defaults]event_schedule", "");
        hashMap.put("[defaults]mqtt_server_port", "1883");
        hashMap.put("[defaults]server", "0");
        hashMap.put("[defaults]mqtt_ssl", "1");
        hashMap.put("[defaults]evolveserver_timestamp_offset", "0");
        hashMap.put("[defaults]max_log_size", "512");
        // Integer.toString(3) stores the text "3", the same form as every other value.
        hashMap.put("[defaults]log_level", Integer.toString(3));
        hashMap.put("[defaults]log_console", "0");
        hashMap.put("[fetchcore]oauth_uri", "");
        hashMap.put("[fetchcore]user_name", "");
        hashMap.put("[fetchcore]password", "");
        hashMap.put("[fetchcore]client_id", "");
        hashMap.put("[fetchcore]client_secret", "");
        hashMap.put("[defaults]alternative_server", "");
        hashMap.put("[defaults]alternative_server_port", "3009");
        hashMap.put("[defaults]alternative_server_ssl", "0");
        hashMap.put("[defaults]ftp_server", "");
        hashMap.put("[defaults]ftp_server_username", "");
        hashMap.put("[defaults]ftp_server_password", "");
        hashMap.put("[defaults]ftp_server_port", "21");
        hashMap.put("[defaults]ftp_server_pasv_mode", "0");
        hashMap.put("[defaults]ftp_server_upload_path", "");
        hashMap.put("[defaults]ftp_server_ssl", "0");
        hashMap.put("[defaults]sftp", "0");
        hashMap.put("[defaults]picture_resolution", "medhi");
        hashMap.put("[defaults]picture_callback", "1");
        hashMap.put("[defaults]display_capture_scans", "1");
        hashMap.put("[defaults]queue_display_requests", "0");
        hashMap.put("[defaults]queue_max_size", "10000");
        hashMap.put("[defaults]queue_alerts_enable", "1");
        hashMap.put("[defaults]queue_alerts_reminder_count", "1000");
        hashMap.put("[defaults]display_ui_delay", "1000");
        hashMap.put("[honeywell]bt_device_mac", "");
        hashMap.put("[honeywell]data_intent", "1");
        hashMap.put("[defaults]sys_pass", "SYS_PASS_PLACEHOLDER");
        hashMap.put("[defaults]keep_screen_on", "0");
        hashMap.put("[defaults]mode", "standard");
        hashMap.put("[defaults]peripheral_reconnect_period", "6000");
        hashMap.put("[defaults]peripheral_connection_retention_period_in_minutes", "10");
        hashMap.put("[defaults]peripheral_reconnect_max_attempts", "10");
        hashMap.put("[defaults]peripheral_clear_queue_on_timeout", "1");
        hashMap.put("[defaults]peripheral_max_queued_scans", "10");
        hashMap.put("[defaults]bluetooth_injection", "generic");
        return hashMap;
    }

    @Override
    public final void reload() {
        // The file is re-read before the broadcast goes out, so receivers that query the config
        // see the new values.
        super.reload();
        Intent intent = new Intent("com.taltelor.evolve.ACTION_CONFIG_RELOADED");
        this.context.sendBroadcast(intent);
    }
}
