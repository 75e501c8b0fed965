/*
 * Tests the FileManager singleton against real files in a temporary folder made for each test. It
 * covers writing then reading rows, writing to external storage when the folder path is empty, the
 * failure values for missing files and folders, and lookup of a file by suffix.
 */
package com.syrodex.sdk.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final FileManager files = FileManager.getInstance();

    @Test
    public void writtenRowsReadBack() throws Exception {
        // The empty middle row and the Chinese text check that blank lines are kept and that the
        // encoding round-trips.
        List<String> rows = Arrays.asList("第一行 first", "", "第三行");
        assertTrue(files.writeFile(rows, folder.getRoot().getPath(), "rows.txt"));

        List<Row> read = files.readFile(new File(folder.getRoot(), "rows.txt"));
        assertEquals(3, read.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i), read.get(i).getRawRow());
        }
    }

    @Test
    public void emptyPathWritesToExternalStorage() {
        assertTrue(files.writeFile(Arrays.asList("a"), "", "external.txt"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "external.txt").exists());
    }

    @Test
    public void missingFileOrFolderFails() {
        // Reading a missing file returns null, not an empty list; writing into a folder that does
        // not exist returns false rather than creating it.
        assertNull(files.readFile(new File(folder.getRoot(), "missing.txt")));
        assertFalse(files.writeFile(Arrays.asList("a"), new File(folder.getRoot(), "missing").getPath(), "a.txt"));
    }

    @Test
    public void findsLocalFileBySuffix() throws Exception {
        folder.newFile("notes.json");
        folder.newFolder("sub.json");
        folder.newFile("json");
        String path = folder.getRoot().getPath();

        // getFileLists also counts the folder sub.json. hasLocalFile matches only a regular file
        // named name.suffix, so sub.json fails and an empty name does not match the file "json".
        assertEquals(3, files.getFileLists(path).length);
        assertTrue(files.hasLocalFile(path, "notes", "json"));
        assertFalse(files.hasLocalFile(path, "sub", "json"));
        assertFalse(files.hasLocalFile(path, "other", "json"));
        assertFalse(files.hasLocalFile(path, "", "json"));
    }
}
