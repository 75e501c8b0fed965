/*
 * Singleton helper for GBK-encoded text files. It reads a file into a list of Row objects, one per
 * line, and writes a list of strings as lines into a directory, using external storage when no
 * path is given. It also lists a directory's entries and checks whether a directory holds a
 * regular file with a given base name and suffix, which hasLocalFile does through getFileLists.
 * Read and write failures are logged instead of thrown.
 */
package com.syrodex.sdk.util.file;

import android.os.Environment;
import android.text.TextUtils;

import com.syrodex.sdk.util.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class FileManager {

    private static final String TAG = FileManager.class.getSimpleName();

    private static FileManager instance = null;

    /**
     * 使用单例模式获取该类实例
     */
    public static FileManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (FileManager.class) {
                if (instance == null)
                    instance = new FileManager();
            }
        }
        return instance;
    }

    /**
     * @param file
     * @return 读取后文件对象list
     */
    public List<Row> readFile(File file) {
        Log.info(TAG, "readFile::");
        String rawRow;

        // Try-with-resources closes the stream even when reading fails. Failure returns null, so
        // callers must tell null (error) apart from an empty list (empty file).
        try (FileInputStream inputStream = new FileInputStream(file)) {
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    inputStream, "GBK"));

            List<Row> rows = new ArrayList<Row>();

            // readLine strips line terminators, and every line, blank ones included, becomes its
            // own Row.
            while ((rawRow = br.readLine()) != null) {
                Log.info(TAG, rawRow);
                rows.add(new Row(rawRow));
            }
            br.close();

            return rows;
        } catch (FileNotFoundException e) {
            Log.exception(TAG, e);
        } catch (IOException ie) {
            Log.exception(TAG, ie);
        }
        return null;
    }

    public boolean writeFile(List<String> rows, String path, String fileName) {
        Log.info(TAG, "writeFile::path:" + path + " fileName:" + fileName);
        File root = null;

        // Null and "" are treated alike, so both fall back to the external storage directory.
        if (TextUtils.isEmpty(path)) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = new File(path);
        }

        // canWrite is false for a directory that does not exist, so a missing or read-only
        // directory returns false without trying to write.
        if (root.canWrite()) {

            File file = new File(root, fileName);
            // FileOutputStream truncates any existing file. Every row gets a trailing line
            // separator, including the last one.
            try (FileOutputStream fileOutPutStream = new FileOutputStream(file)) {
                OutputStreamWriter fw = new OutputStreamWriter(fileOutPutStream, "GBK");
                BufferedWriter out = new BufferedWriter(fw);
                for (String row : rows) {
                    out.write(row);
                    out.newLine();
                }
                out.flush();
                out.close();

                return true;
            } catch (IOException e) {
                Log.exception(TAG, e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * @param filePath
     * @return 文件夹下的所有文件，若文件夹不存在则返回null
     */
    public File[] getFileLists(String filePath) {
        File record = new File(filePath);
        File[] recordList = null;
        // listFiles can still return null when the path is not a directory or cannot be read.
        if (record.exists()) {
            recordList = record.listFiles();
        }

        return recordList;
    }

    /**
     * @param localPath  文件存放的本地文件夹路径
     * @param fileName   文件名称
     * @param suffixName 文件后缀
     */
    public boolean hasLocalFile(String localPath, String fileName, String suffixName) {
        Log.info(TAG, "fileName::" + fileName);

        if (TextUtils.isEmpty(fileName)) {
            Log.error(TAG, "fileName is null");
            return false;
        }
        if (TextUtils.isEmpty(suffixName)) {
            Log.error(TAG, "suffixName is null");
            return false;
        }
        if (TextUtils.isEmpty(localPath)) {
            Log.error(TAG, "localPath is null");
            return false;
        }

        File[] recordList = getFileLists(localPath);

        // A missing directory and an empty one both mean no match.
        if (recordList == null || recordList.length == 0) {
            return false;
        }

        for (int i = 0; i < recordList.length; i++) {
            if (recordList[i].isDirectory()) {//跳过子目录
                continue;
            }
            String filename = recordList[i].getName();
            // Only the tested name is trimmed and lowercased, so "Data.JSON" passes for suffix
            // "json". The base-name comparison below uses the untouched name, case-sensitively.
            if (filename.trim().toLowerCase().endsWith("." + suffixName)) {//判断文件后缀
                // The dot and the suffix are dropped: "notes.json" with suffix "json" compares
                // "notes" with fileName.
                if (filename.substring(0, filename.length() - suffixName.length() - 1).equals(fileName)) {
                    // The first matching regular file ends the search.
                    return true;
                }
            }
        }

        return false;
    }
}
