/*
 * Static file helpers that check whether a path resolves canonically, delete a regular file either
 * quietly or with an exception, and copy one file's bytes to another path.
 */
package app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    /**
     * Returns false only when canonical resolution throws IOException.
     */
    public static boolean isValidPath(String path) {
        try {
            new File(path).getCanonicalPath();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteQuietly(File file) {
        try {
            deleteOrThrow(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void deleteOrThrow(File file) {
        // A missing path or a directory is left alone without error, so only a regular file that
        // fails to delete throws.
        if (file.exists() && file.isFile() && !file.delete()) {
            StringBuilder sb = new StringBuilder();
            sb.append("delete file failed: ");
            sb.append(file);
            throw new IllegalStateException(sb.toString());
        }
    }

    public static void copyFile(String sourcePath, String targetPath) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(sourcePath);
             FileOutputStream fileOutputStream = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream, which ends the copy. A 3000-byte file takes
                // chunks of 1024, 1024 and 952 bytes.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        }
    }
}
