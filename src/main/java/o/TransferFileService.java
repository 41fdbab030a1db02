/*
 * Intent service that moves files into and out of the log directory for other apps. Callers start
 * it with startGetFile or startPutFile, which nest the requesting intent under one extra;
 * onHandleIntent unwraps it and branches on the action. A get shares the named file through a
 * FileProvider URI with a read grant and broadcasts a SUCCESS or ERROR reply to the requested
 * package and action. A put streams a content URI into a temporary file, then copies it to the
 * target name. Both paths refuse files whose canonical path lies outside the log directory.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.BackgroundIntentService;
import app.FileUtils;
import app.PathUtil;
import app.StringUtil;

public class TransferFileService extends BackgroundIntentService {
    private static final String ACTION_GETFILE = "com.taltelor.evolve.messages.action.GETFILE";
    private static final String ACTION_PUTFILE = "com.taltelor.evolve.messages.action.PUTFILE";
    private static final String EXTRA_ORIGINAL_INTENT = "com.taltelor.evolve.messages.extra.ORIGINAL_INTENT";

    public TransferFileService() {
        super("TransferFileMessageIntentService");
    }

    /**
     * The requesting intent is nested whole, so all its extras reach onHandleIntent.
     */
    public static void startGetFile(Context context, Intent originalIntent) {
        Intent ii = new Intent(context, TransferFileService.class);
        ii.setAction(ACTION_GETFILE);
        ii.putExtra(EXTRA_ORIGINAL_INTENT, originalIntent);
        ServiceStarter.startServiceSafely(context, ii, PreferencesActivity.class);
    }

    public static void startPutFile(Context context, Intent originalIntent) {
        Intent ii = new Intent(context, TransferFileService.class);
        ii.setAction(ACTION_PUTFILE);
        ii.putExtra(EXTRA_ORIGINAL_INTENT, originalIntent);
        ServiceStarter.startServiceSafely(context, ii, PreferencesActivity.class);
    }

    /**
     * Walks up the parent chain of file looking for baseDir; File.equals compares paths, so both
     * arguments must be canonical for this to mean containment. With base /d/logs, /d/logs/a/b.txt
     * matches at its second parent, while /d/logs/../x canonicalizes to /d/x and returns false.
     */
    private static boolean isWithin(File baseDir, File file) {
        for (File f = file; f != null; f = f.getParentFile()) {
            if (f.equals(baseDir)) {
                return true;
            }
        }
        return false;
    }

    @Override // o.BaseIntentService
    protected void onHandleIntent(Intent workIntent) {
        // A null work intent and an unrecognized action are both ignored without a reply.
        if (workIntent != null) {
            Intent originalIntent = (Intent) workIntent.getParcelableExtra(EXTRA_ORIGINAL_INTENT);
            if (originalIntent == null) {
                Logger.warn("TransferFileMessageIntentService.onHandleIntent() originalIntent is null");
                return;
            }
            String action = workIntent.getAction();
            if (ACTION_GETFILE.equals(action)) {
                String pkg = originalIntent.getStringExtra("RESPONDTOPACKAGE");
                String cls = originalIntent.getStringExtra("RESPONDTOCLASS");
                String ract = originalIntent.getStringExtra("RESPONDTOACTION");
                String fname = originalIntent.getStringExtra("FILENAME");
                // Package, reply action and file name are required; the class is optional and only
                // narrows delivery to one component. A missing field ends the request with no
                // reply.
                if (StringUtil.isNullOrEmpty(pkg) || StringUtil.isNullOrEmpty(ract) || StringUtil.isNullOrEmpty(fname)) {
                    Logger.warn("TransferFileMessageIntentService.handleActionGetFile() argument missing");
                    return;
                }
                Logger.info(String.format("TransferFileMessageIntentService.handleActionGetFile() requesting pkg:%s, cls:%s act:%s file [%s]", pkg, cls, ract, fname));
                Intent ii = new Intent();
                // The reply starts with every extra of the request, so the caller gets its own
                // fields back next to RESULT.
                ii.putExtras(originalIntent.getExtras());
                ii.setPackage(pkg);
                if (!StringUtil.isNullOrEmpty(cls)) {
                    ii.setClassName(pkg, cls);
                }
                ii.setAction(ract);
                Logger.flush();
                try {
                    // Both paths are canonicalized so that .. segments and symbolic links are
                    // resolved before the containment check.
                    File baseDir = new File(Logger.getLogDirectory()).getCanonicalFile();
                    File originalFile = new File(PathUtil.join(Logger.getLogDirectory(), fname)).getCanonicalFile();
                    if (!isWithin(baseDir, originalFile)) {
                        throw new SecurityException("File is outside the files path: " + fname);
                    }
                    // getUriForFile throws IllegalArgumentException when the file is not under a
                    // path set up for the provider; that reaches the catch and becomes an ERROR
                    // reply.
                    Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.taltelor.evolve", originalFile);
                    // Read access to the URI is granted to the target package so it can open the
                    // shared file.
                    grantUriPermission(pkg, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ii.setData(photoURI);
                    // setDataAndType replaces what setData set, so the URI ends up paired with the
                    // binary MIME type.
                    ii.setDataAndType(photoURI, "application/x-binary");
                    ii.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ii.putExtra("android.intent.extra.STREAM", photoURI);
                    ii.putExtra("RESULT", "SUCCESS");
                    sendBroadcast(ii);
                    Log.i("Share", "sending file " + photoURI.toString());
                } catch (Exception e) {
                    Logger.error("TransferFileMessageIntentService.handleActionGetFile() " + e);
                    ii.putExtra("RESULT", "ERROR");
                    ii.putExtra("REASON", e.toString());
                    sendBroadcast(ii);
                }
            } else if (ACTION_PUTFILE.equals(action)) {
                // Only the file name is required here; no reply is broadcast for a put, whether it
                // succeeds or fails.
                String fname2 = BundleUtils.get(originalIntent.getExtras(), "FILENAME", null);
                if (StringUtil.isNullOrEmpty(fname2)) {
                    Logger.error("TransferFileMessageIntentService.handleActionPutFile: No file name specified");
                    return;
                }
                // The source URI comes from the intent data, falling back to the EXTRA_STREAM
                // extra.
                Uri fileUri = originalIntent.getData();
                if (fileUri == null) {
                    fileUri = originalIntent.getParcelableExtra("android.intent.extra.STREAM");
                }
                if (fileUri == null) {
                    Logger.error("TransferFileMessageIntentService.handleActionPutFile:() null Uri");
                    return;
                }
                try {
                    // The temp name is the target name plus .tmp; a relative name places both
                    // under the log directory, so a.txt becomes <log dir>/a.txt with temp <log
                    // dir>/a.txt.tmp, while an absolute name is kept and must itself lie inside
                    // the log directory.
                    String destName = fname2 + ".tmp";
                    File file = new File(destName);
                    if (!file.isAbsolute()) {
                        fname2 = PathUtil.join(Logger.getLogDirectory(), fname2);
                        destName = PathUtil.join(Logger.getLogDirectory(), file.getPath());
                    }
                    File baseDir = new File(Logger.getLogDirectory()).getCanonicalFile();
                    // Both the target and the temp file are checked, since each of them is
                    // written.
                    if (!isWithin(baseDir, new File(fname2).getCanonicalFile()) || !isWithin(baseDir, new File(destName).getCanonicalFile())) {
                        throw new SecurityException("File is outside the files path: " + fname2);
                    }
                    File destFile = new File(destName);
                    destFile.createNewFile();
                    try (FileOutputStream fos = new FileOutputStream(destFile);
                         InputStream fis = getBaseContext().getContentResolver().openInputStream(fileUri)) {
                        // Copies in 16 KB chunks until read returns -1 at the end of the stream.
                        byte[] buffer = new byte[16384];
                        while (true) {
                            int bytesRead = fis.read(buffer, 0, 16384);
                            if (bytesRead != -1) {
                                fos.write(buffer, 0, bytesRead);
                            } else {
                                fos.flush();
                                fos.close();
                                fis.close();
                                // the received data is written to a temporary file first, then copied to the target name
                                FileUtils.copyFile(destFile.getAbsolutePath(), fname2);
                                // The temp file is removed only after copyFile returns; if
                                // copyFile throws, the catch logs it and the temp file stays.
                                FileUtils.deleteQuietly(destFile);
                                return;
                            }
                        }
                    }
                } catch (Exception e2) {
                    // Failures are only logged; the caller gets no error reply.
                    Logger.error("TransferFileMessageIntentService.handleActionPutFile: " + e2);
                }
            }
        }
    }
}
