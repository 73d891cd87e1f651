/*
 * Creates files and directories on external storage and copies streams into them, and downloads a
 * URL into a fixed folder there. Instance methods build each path by appending a name to SDPATH,
 * which only the String constructor sets. download is static and works from the storage root
 * directly.
 */
package com.project.bhpolice.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class FileUtil {

    /**
     * The storage root with a trailing slash; it stays null after the no-argument constructor.
     */
    private String SDPATH;

    public String getSDPATH() {
        return SDPATH;
    }

    public FileUtil() {
    }

    /**
     * 在SD卡上创建文件
     *
     * @throws java.io.IOException
     */
    public File createSDFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        // createNewFile returns false when the file already exists, and that result is ignored, so
        // an existing file is returned as is. A missing parent directory makes it throw
        // IOException.
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     *
     * @param dirName
     */
    public File createDir(String dirName) {
        File dir = new File(SDPATH + dirName);
        // mkdir makes only the last level and does nothing if it already exists, so every parent
        // must already be there.
        dir.mkdir();
        return dir;
    }

    /**
     * 判断SD卡上的文件夹是否存在
     */
    public boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     */
    public File write2SDFromInput(String path, String fileName, InputStream inputstream) {
        File file = null;
        OutputStream output = null;
        try {
            createDir(path);
            // path and fileName are joined without a separator, so path needs a trailing slash:
            // path "docs/" and fileName "a.txt" give SDPATH + "docs/a.txt".
            file = createSDFile(path + fileName);
            output = new FileOutputStream(file);
            byte buffer[] = new byte[4 * 1024];
            int read;
            // Copies in 4 KB chunks until read returns -1. inputstream is never closed here, so
            // the caller keeps ownership of it.
            while ((read = inputstream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                output.flush();

            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;//复制失败时不返回不完整的文件
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null if creation or the copy failed.
        return file;
    }

    public FileUtil(String a) {
        // 得到当前外部存储设备的目录( /SDCARD )
        SDPATH = Environment.getExternalStorageDirectory() + "/";

    }

    /**
     * 直接下载文件到本地
     *
     * @return
     */
    public static String download(Context context, String urlString)
            throws Exception {

        // 文件存放目录
        String targetPath = Environment.getExternalStorageDirectory() + "/Signature/";
        // 判断文件存放目录是否存在
        File targetPathFile = new File(targetPath);
        if (!targetPathFile.exists()) {
            // Creates only the Signature folder itself, not any missing parent.
            targetPathFile.mkdir();
        }
        // 文件名
        String[] s = urlString.split("/");
        // The file name is the last slash-separated piece of the URL; for example, a URL ending in
        // "/files/sig.png" gives "sig.png".
        String filename = s[s.length - 1];
        // 文件存放目录 + 文件名
        String filePath = targetPath + filename;
        File downloadFile = new File(filePath);
        if (downloadFile.exists()) {
            // 如果文件已经存在，直接删除
            downloadFile.delete();
        }

        // 数据缓存器
        byte[] buffer = new byte[1024];
        try {
            // Network and file I/O both block the calling thread. Each failure is printed and
            // rethrown, so the caller sees the same exception.
            URL url = new URL(urlString);
            // 创建连接、创建文件；出错时两个流也都关闭
            try (InputStream in = url.openStream();
                 OutputStream out = new FileOutputStream(downloadFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            System.out.println("创建URL对象失败");
            throw e;
        } catch (FileNotFoundException e) {
            System.out.println("无法加载文件");
            throw e;
            // 文件不存在
        } catch (IOException e) {
            System.out.println("获取连接失败");
            throw e;
        }
        // The path is returned only after the whole body has been written.
        return filePath;
    }
}
