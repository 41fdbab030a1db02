/*
 * Writes timestamped, level-filtered lines to a log file through one lazily created shared
 * instance, and can echo them to logcat. The static helpers pick a severity and go through
 * logCategory and log to writeLine, which appends to logStream under the shared lock and rolls the
 * file over once it passes maxLogSizeKb. resolveLogPath and updateLocation choose the directory,
 * preferring app external storage. A file is written only once initializeLog has opened logStream;
 * until then each write fails into a catch that prints to standard output. The logger's own
 * messages go through logInternal into a queue that the next log call writes out.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import app.PathUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

public final class Logger implements common.StorageListener {
    /**
     * Guards logStream and logDirectory. initializeLog, updateLocation, migrateLegacyLocation and
     * writeLine all hold it, and they can nest because Java monitors are reentrant.
     */
    private static final Object lock = new Object();
    private static Logger instance = null;
    /**
     * Indexed by severity 0 to 6, and each name is padded to six characters so messages line up
     * after the level column.
     */
    private static String[] levelNames = {"ALL   ", "DEBUG ", "CONFIG", "INFO  ", "WARN  ", "ERROR ", "FATAL "};

    /**
     * Rollover threshold in kilobytes. At 512 the file rolls once it exceeds 524288 bytes; zero or
     * less turns rollover off.
     */
    public int maxLogSizeKb;
    /**
     * Lowest severity that gets written. The default of 3 keeps INFO and above, so debug (1) and
     * config (2) calls are dropped.
     */
    public int logLevel;
    /**
     * File name joined onto logDirectory for every open, size check and rollover.
     */
    public String logFile;
    /**
     * When true, a rolled-over file is renamed to a timestamped archive and old archives are
     * pruned; when false, it is deleted.
     */
    public boolean cleanupOnRollover;
    public boolean echoToLogcat;

    // messages logged internally before the file is ready; written out on the next log call
    private LinkedBlockingQueue<Pair<Integer, String>> pendingLogs = new LinkedBlockingQueue<>();
    private File logFileHandle;
    /**
     * Null until updateLocation sets it, and after that it always ends with a file separator.
     */
    private String logDirectory;
    private DataOutputStream logStream;
    private final int formatVersion = 2;
    private final SimpleDateFormat dateFormat;
    private boolean internalStorage = true;
    /**
     * Category bits that logCategory lets through; every positive bit is set by default.
     */
    private int logMask = Integer.MAX_VALUE;

    private Logger() {
        maxLogSizeKb = 512;
        logLevel = 3;
        cleanupOnRollover = false;
        echoToLogcat = false;
        dateFormat = new SimpleDateFormat("yyMMdd-HHmmss.SSS", Locale.US);
    }

    /**
     * Creates the single instance on the first call. Locking on the class stops two threads from
     * each building one.
     */
    public static Logger getInstance() {
        synchronized (Logger.class) {
            if (instance == null) {
                instance = new Logger();
            }
            return instance;
        }
    }

    /**
     * Severities used by the static helpers are 1 debug, 2 config, 3 info, 4 warn, 5 error and 6
     * fatal, matching levelNames. A mask of 0 means no category check and no prefix.
     */
    public static void debug(String message) {
        getInstance().logCategory(
                0, 1, message);
    }

    public static void error(String message) {
        getInstance().logCategory(
                0, 5, message);
    }

    public static void warn(String message) {
        getInstance().logCategory(
                0, 4, message);
    }

    public static void info(String message) {
        getInstance().logCategory(
                0, 3, message);
    }

    /** The HS 50 SDK's detail log (o/HexFileLoader and its tasks): tag and message at DEBUG. */
    public static void detailedLog(String tag, String message) {
        debug(tag + ": " + message);
    }

    /**
     * Logs under category flag 2 at INFO, adding the action and the extras bundle when present.
     * Nothing is written unless bit 2 is set in logMask.
     */
    public static void logIntent(String message, Intent intent) {
        String intentMessage = "intent is null";

        if (intent != null) {
            intentMessage = "intent action = " + intent.getAction();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                intentMessage = intentMessage + " extras = " + bundle.toString();
            }
        }
        getInstance().logCategory(
                2, 3,
                message + " " + intentMessage
        );
    }

    /**
     * The stack trace is rendered into a string and added after a newline, so the whole trace
     * becomes one entry with one timestamp.
     */
    public static void debug(String message, Throwable throwable) {
        getInstance();
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        String exceptionText = sw.toString();
        getInstance().logCategory(
                0, 1, message + "\n" + exceptionText
        );
    }

    public static void error(String message, Throwable throwable) {
        getInstance();
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        String exceptionText = sw.toString();
        getInstance().logCategory(
                0, 5, message + "\n" + exceptionText
        );
    }

    public static void warn(String message, Throwable throwable) {
        getInstance();
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        String exceptionText = sw.toString();
        getInstance().logCategory(
                0, 4, message + "\n" + exceptionText
        );
    }

    public static void info(String message, Throwable throwable) {
        getInstance();
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        String exceptionText = sw.toString();
        getInstance().logCategory(
                0, 3, message + "\n" + exceptionText
        );
    }

    public static void fatal(String message, Throwable throwable) {
        getInstance();
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        String exceptionText = sw.toString();
        getInstance().logCategory(
                0, 6, message + "\n" + exceptionText
        );
    }

    public static void config(String message) {
        getInstance().logCategory(
                0, 2, message
        );
    }

    /**
     * Uses the app's external files directory when storage is mounted or shared and not read-only,
     * and the internal files directory otherwise. Failing to create the external folder also falls
     * back to internal, and internalStorage records which one was chosen. If a directory was
     * already in use and the path differs, the log is moved through updateLocation; on first use
     * this only returns the path.
     */
    public final String resolveLogPath(Context context) {
        Context appContext = context.getApplicationContext();
        String appLocation = appContext.getFilesDir().getAbsolutePath();

        String logFilePath = appLocation;
        boolean bExternalAvailable = false;
        boolean bExternalWritable = false;

        String state = Environment.getExternalStorageState();

        bExternalAvailable = Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_SHARED.equals(state);
        bExternalWritable = bExternalAvailable &&
                !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);

        if (bExternalAvailable && bExternalWritable) {
            internalStorage = false;

            File extDir = appContext.getExternalFilesDir(null);
            String extLoc = extDir.getAbsolutePath();
            logFilePath = extLoc + "/";

            File logDir = new File(logFilePath);
            if (!logDir.exists()) {
                boolean bExtCreated = logDir.mkdirs();
                if (!bExtCreated) {
                    logInternal(4,
                            "Unable to create folder structure '" + appLocation + "' in Logger Constructor."
                    );
                    // The fallback path has no trailing separator; updateLocation adds one.
                    logFilePath = appLocation;
                    internalStorage = true;
                }
            }

        } else {
            logInternal(4, "External Storage is not available.");
            internalStorage = true;
        }
        // Queued rather than written, because the file may not be open yet.
        logInternal(3, "logFilePath " + logFilePath);
        if (logFilePath != null) {
            if (logDirectory != null) {
                // A path without the trailing separator counts as different here. updateLocation
                // then normalizes it, and if it matches the stored directory nothing is reopened.
                if (!logDirectory.contentEquals(logFilePath)) {
                    updateLocation(context, logFilePath);
                }
            }
        }
        return logFilePath;
    }

    /**
     * Pushes buffered bytes of the shared stream to the file. A failure is logged and printed, not
     * thrown.
     */
    public static void flush() {
        try {
            instance.logStream.flush();
        } catch (Exception e) {
            error("SLLog.flush() exception: ", e);
            e.printStackTrace();
        }
    }

    /**
     * Closes any open stream, then reopens logDirectory plus logFile in append mode so earlier
     * lines are kept. Returns true only if the open succeeded, and queues a DEBUG note either way.
     */
    public final boolean initializeLog() {
        boolean bSuccess = false;
        synchronized (lock) {

            try {
                OutputStream stream = this.logStream;
                if (stream != null) {
                    try {
                        stream.flush();
                        this.logStream.close();
                    } catch (Exception closeError) {
                        logInternal(4,
                                "Unable to close existing log file at '" +
                                        PathUtil.join(getInstance().logDirectory, getInstance().logFile) +
                                        "' in initializeLog: " + closeError
                        );
                    }
                }

                this.logStream = new DataOutputStream(new FileOutputStream(
                        PathUtil.join(getInstance().logDirectory, getInstance().logFile),
                        true
                ));
                bSuccess = true;
            } catch (Exception openError) {
                logInternal(4,
                        "Unable to close existing log file at '" +
                                PathUtil.join(getInstance().logDirectory, getInstance().logFile) +
                                "' in initializeLog: " + openError
                );
            }

            logInternal(1,
                    "Log initialized in " +
                            PathUtil.join(getInstance().logDirectory, getInstance().logFile)
            );
        }
        return bSuccess;
    }

    /**
     * Renames the file in place with a 14-digit yyyyMMddHHmmss stamp before the extension; the
     * cleanup thread later matches this form by prefix and .log suffix. Returns true unless an
     * exception is thrown.
     */
    private static boolean backupFile(String fileName) {
        boolean result;
        try {
            String uniqueSuffix = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
            // "name.log" becomes "name.<timestamp>.log"
            String archiveName = StringUtils.substringSafe(fileName, 0, fileName.length() - 3)
                    + uniqueSuffix + ".log";
            File current = new File(fileName);
            File archive = new File(archiveName);

            current.renameTo(archive);
            result = true;
        } catch (Exception e) {
            System.out.println("SLLog.fileBackup() exception: " + e +
                    " (" + PathUtil.join(getInstance().logDirectory, getInstance().logFile) + ")");
            result = false;
        }
        return result;
    }

    public static String getLogDirectory() {
        return getInstance().logDirectory;
    }

    /**
     * True once initializeLog has opened a stream.
     */
    public final boolean isLoaded() {
        return logStream != null;
    }

    public static boolean isExternalStorage() {
        return !instance.internalStorage;
    }

    /**
     * A maskFlags of 0 always passes and adds no prefix. Otherwise at least one of the flags must
     * be set in logMask, and the name from LogCategory.nameOf is put in front.
     */
    private void logCategory(int maskFlags, int severity, String message) {
        if ((maskFlags == 0) || ((logMask & maskFlags) != 0)) {
            String category = (maskFlags == 0) ? "" : LogCategory.nameOf(maskFlags) + ": ";

            log(severity, category + message);
        }
    }

    /**
     * Writes queued internal messages first so they come before this line, then filters by
     * logLevel. With logLevel 3, a warn (4) is written and a debug (1) is not.
     */
    public final void log(int severity, String message) {
        flushPending();
        if (this.logLevel <= severity) {
            writeLine(levelNames[severity] + ": " + message);

            if (echoToLogcat) {
                logToLogcat(severity, message);
            }
        }
    }

    private void flushPending() {
        Pair<Integer, String> entry;
        while ((entry = pendingLogs.poll()) != null) {
            // Queued entries get the same logLevel filter and are marked cached, which sets them
            // apart from lines written at the moment they happened.
            if (this.logLevel <= entry.first)
                writeLine(levelNames[entry.first] + ": cached* " + entry.second);
        }
    }

    private static void logToLogcat(int severity, String message) {
        switch (severity) {
            case 0:
            case 2:
                Log.v("Evolve", message);
                // verbose messages are also echoed at debug level
            case 1:
                Log.d("Evolve", message);
                break;
            case 3:
                Log.i("Evolve", message);
                break;
            case 4:
                Log.w("Evolve", message);
                break;
            case 5:
            case 6:
                Log.e("Evolve", message);
                break;
        }
    }

    /**
     * Makes the path end in a separator. Only if it then differs from the current directory does
     * it reopen the log and broadcast a location-changed intent. Returns whether the location
     * changed.
     */
    private boolean updateLocation(Context context, String newLogLocation) {
        synchronized (lock) {
            if (!newLogLocation.endsWith(File.separator))
                newLogLocation += File.separator;

            if (logDirectory == null || !logDirectory.contentEquals(newLogLocation)) {
                logDirectory = newLogLocation;
                logInternal(3, "refreshFileLocation, new log " + logDirectory);
                // initializeLog takes the same lock that is already held here, which works because
                // the monitor is reentrant.
                initializeLog();
                Intent intent = new Intent("com.taltelor.evolve.ACTION_LOG_LOCACTION_CHANGED");
                context.sendBroadcast(intent);
                return true;
            } else {
                logInternal(1, "refreshFileLocation, same log location, no reloading required");
            }
        }
        return false;
    }

    /**
     * Resolves the preferred path and moves the log there. If logDirectory was already set and
     * differs, resolveLogPath has already moved it, so this updateLocation finds no change and
     * returns false. It returns true when no directory had been set yet.
     */
    public final boolean migrateLegacyLocation(Context context) {
        boolean newLogLocation;
        synchronized (lock) {
            logInternal(3, "refreshFileLocation, current log " + logDirectory);
            newLogLocation = updateLocation(context, resolveLogPath(context));
        }
        return newLogLocation;
    }


    /**
     * Appends one timestamped line ending in CRLF, first rolling the file over if it has grown
     * past maxLogSizeKb. Any exception is printed to standard output and never reaches the caller.
     */
    private void writeLine(String textLine) {
        synchronized (lock) {
            try {
                if (this.maxLogSizeKb > 0) {
                    this.logFileHandle = new File(PathUtil.join(getInstance().logDirectory, getInstance().logFile));
                    if (this.logFileHandle.exists()) {
                        long fileSize = this.logFileHandle.length();
                        // Converts kilobytes to bytes: 512 << 10 = 524288.
                        long maxFileSize = this.maxLogSizeKb << 10;
                        if (fileSize > maxFileSize) {
                            long start = System.currentTimeMillis();
                            this.logStream.flush();
                            this.logStream.close();
                            if (this.logFileHandle.canWrite()) {
                                if (this.cleanupOnRollover) {
                                    if (backupFile(PathUtil.join(getInstance().logDirectory, getInstance().logFile))) {
                                        (new LoggerCleanup(PathUtil.join(getInstance().logDirectory, getInstance().logFile))).start();
                                    } else {
                                        this.logFileHandle.delete();
                                    }
                                } else {
                                    this.logFileHandle.delete();
                                }

                                // Reopened with append set to false, so a fresh file starts after
                                // the old one was archived or deleted.
                                this.logStream = new DataOutputStream(new FileOutputStream(PathUtil.join(getInstance().logDirectory, getInstance().logFile), false));
                            }

                            // At DEBUG level and below, the new file's first line records how long
                            // the rollover took.
                            if (this.logLevel <= 1) {
                                long done = System.currentTimeMillis();
                                this.logStream.write((this.dateFormat.format(new Date()) + " - Log File Rollover Elapsed Time = " + (done - start) + "ms.\r\n").getBytes());
                            }
                        }
                    }
                }

                this.logStream.write((this.dateFormat.format(new Date()) + " - " + textLine + "\r\n").getBytes());
            } catch (Exception e) {
                System.out.println("SLLog.system_out_write() exception: " + e + " (" + PathUtil.join(getInstance().logDirectory, getInstance().logFile) + ")");
            }

        }
    }

    /**
     * Handles the logger's own messages, since log cannot be relied on while the file may be
     * unset. Each message is queued for the next log call and also sent straight to logcat;
     * severity 0 is only queued.
     */
    private void logInternal(int severity, String text) {
        pendingLogs.add(new Pair<>(severity, text));

        switch (severity) {
            case 2:
                Log.v("BRIGHTWAVE", text);
                break;
            case 1:
                Log.d("BRIGHTWAVE", text);
                break;
            case 3:
                Log.i("BRIGHTWAVE", text);
                break;
            case 4:
                Log.w("BRIGHTWAVE", text);
                break;
            case 5:
            case 6:
                Log.e("BRIGHTWAVE", text);
                break;
        }
    }

    /**
     * Background thread started after an archive rename. It prunes older archives that share the
     * log's name prefix.
     */
    protected final class LoggerCleanup extends Thread {
        private Logger outer;
        private String logPath;
        File matchedFile;
        int matchCount = 0;
        private int scanCount = 0;

        public LoggerCleanup(String logPath) {
            super("LoggerCleanup");
            this.outer = Logger.this;

            try {
                this.logPath = logPath;
            } catch (Exception e) {
                System.out.println("Exception in LoggerCleanup() constructor: " + e);
            }

        }

        @Override
        public final void run() {
            try {
                sleep(1000L);
                final File currentLog = new File(this.logPath);
                String name = currentLog.getName();
                // The prefix is the file name minus its last four characters, so app.log gives
                // app, which matches archives such as app.<stamp>.log.
                final String prefix = StringUtils.substringSafe(name, 0, name.length() - 4);
                int i = 0;

                // delete the oldest archived log while at least two remain, at most three passes
                int candidates;
                do {
                    File parentDir = currentLog.getParentFile();

                    FilenameFilter logFileNameFilter = new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            ++matchCount;
                            matchedFile = new File(dir, name);
                            // Accepts writable plain files that have the prefix and the .log
                            // suffix, and leaves out the live log by a case-insensitive name
                            // match.
                            return matchedFile.isFile() &&
                                    matchedFile.canWrite() &&
                                    name.startsWith(prefix) &&
                                    name.endsWith(".log") &&
                                    !currentLog.getName().toLowerCase().contentEquals(name.toLowerCase());
                        }
                    };

                    matchCount = 0;
                    scanCount = 0;

                    File[] files = parentDir.listFiles(logFileNameFilter);
                    // Placeholder whose lastModified is 0 while no such file exists. The first
                    // candidate therefore replaces it, and later candidates replace it only if
                    // they are older.
                    File forDelete = new File("dummy");
                    candidates = 0;

                    for (int m = 0; m < files.length; ++m) {
                        File file = files[m];
                        if (file.getName().equals(currentLog.getName())) {
                            continue;
                        }
                        ++candidates;
                        if (forDelete.lastModified() == 0L || forDelete.lastModified() > file.lastModified()) {
                            forDelete = file;
                        }
                    }
                    // With 3 archives, pass one deletes the oldest, pass two sees 2 and deletes
                    // again, and pass three sees 1 and stops, leaving one. With 5 archives the
                    // three passes leave two.
                    if (candidates >= 2) {
                        forDelete.delete();
                    }
                } while (candidates >= 2 && ++i < 3);

            } catch (Exception e) {
                System.out.println("Exception in LoggerCleanup.run(): " + e);
            }

        }
    }

}
