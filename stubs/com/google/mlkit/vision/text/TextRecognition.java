// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition): recognises text with
// the tesseract command (Debian tesseract-ocr) instead of Google Play services.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognition {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer() {
            @Override
            public com.google.android.gms.tasks.Task<Text> process(com.google.mlkit.vision.common.InputImage image) {
                final Bitmap bitmap = image.getBitmapInternal();
                return Tasks.call(executor, () -> new Text(recognize(bitmap)));
            }

            @Override
            public void close() {
            }
        };
    }

    static String recognize(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ProcessBuilder builder = new ProcessBuilder("tesseract", file.getPath(), "stdout").redirectErrorStream(false);
            // One thread: OpenMP's spinning threads slow tesseract down many times on a busy host
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(text);
            }
            if (process.waitFor() != 0)
                throw new Exception("tesseract failed with exit code " + process.exitValue());
            return text.toString(StandardCharsets.UTF_8.name()).trim();
        } finally {
            file.delete();
        }
    }
}
