/*
 * Saves a response body to a local file, streaming it in 8 KB chunks and reporting download
 * progress to downloadProgress on the UI thread. The folder defaults to a "dlfiles" directory
 * under external storage, and the name to one taken from the response. Once filled in, both fields
 * keep those values for any later parse by the same instance.
 */
package com.example.csread.network.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.example.csread.network.model.Progress;
import com.example.csread.network.util.HttpUtils;
import com.example.csread.network.util.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileCallback extends ParseCallback<File>{
    private String folder;
    private String fileName;

    /**
     * With no folder or name given, both are resolved when the response is parsed.
     */
    public FileCallback() {
        this(null);
    }

    public FileCallback(String fileName) {
        this(null, fileName);
    }

    public FileCallback(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public File parseResponse(Response response) throws IOException {
        String url = response.request().url().toString();
        // These assignments overwrite the fields, so the first response's folder and name stay
        // with this instance.
        if (TextUtils.isEmpty(folder)) folder = Environment.getExternalStorageDirectory() + File.separator + "dlfiles" + File.separator;
        if (TextUtils.isEmpty(fileName)) fileName = toLocalFileName(HttpUtils.getNetFileName(response, url));

        File fileFolder = new File(folder);
        IOUtils.createFolder(fileFolder);

        File file = new File(fileFolder, fileName);
        // Any existing file or folder at the target path is removed first, so writing starts from
        // nothing.
        IOUtils.delFileOrFolder(file);

        InputStream is = null;
        byte[] buf = new byte[8192];
        int len = 0;
        FileOutputStream fos = null;
        try {
            ResponseBody body = response.body();
            // With no body, the File object is returned without anything written to it.
            if (body == null) return file;
            is = body.byteStream();
            final Progress progress = new Progress();
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = 2;
            progress.url = url;
            progress.tag = url;

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);

                // Each chunk's length goes to Progress.changeProgress, whose action forwards the
                // progress to onProgress.
                Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress progress) {
                        onProgress(progress);
                    }
                });
            }

            fos.flush();
            //这里一定要调用response.close()
            response.close();
        }catch (FileNotFoundException e){
            e.printStackTrace();
            throw e;
        }catch (IOException e){
            e.printStackTrace();
            throw e;
        }finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
        // On an IO error the stack trace is printed and the error goes on to the caller, so no
        // partial file is returned.
        return file;
    }

    private static String toLocalFileName(String netFileName) {
        if (netFileName == null) return null;
        // Backslashes become slashes so only the last path segment survives; for example
        // "a\\b\\c.txt" gives "c.txt", and ".." becomes "__".
        String name = new File(netFileName.replace('\\', '/')).getName();
        if (".".equals(name) || "..".equals(name)) name = name.replace('.', '_');
        return name;
    }

    private void onProgress(final Progress progress){
        // Posts to the UI thread, so downloadProgress runs there rather than on the thread doing
        // the read.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
