// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes the response body to destFileDir/destFileName (creating the directory), reporting
 * downloadProgress on the main looper after each chunk, then delivers the File.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress();
                progress.currentSize = current;
                // An unknown length reports the bytes so far as the total.
                progress.totalSize = total >= 0 ? total : current;
                main.post(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
