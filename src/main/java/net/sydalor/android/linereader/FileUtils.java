package net.sydalor.android.linereader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Static utility methods pertaining to files and directories.
 */
public abstract class FileUtils {

    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Deletes the contents of the directory recursively.
     *
     * @param directory The directory whose contents are deleted.
     * @throws IOException If a directory cannot be listed or a deletion fails.
     */
    public static void deleteRecursively(File directory) throws IOException {
        // listFiles returns null when the path is not a directory or cannot be listed.
        final File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException(com.pubmatic.sdk.common.models.a_2.i(directory, "not a readable directory: "));
        }

        for (final File file : files) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            // The given directory itself is kept. Entries deleted before a failure stay deleted.
            if (!file.delete()) {
                throw new IOException(com.pubmatic.sdk.common.models.a_2.i(file, "failed to delete file: "));
            }
        }
    }

}
