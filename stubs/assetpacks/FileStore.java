// Stand-in for Play services' internals: the on-disk store of asset packs. Each pack directory
// holds version directories named by their timestamp; a version marked stale holds "stale.tmp".
package assetpacks;

import java.io.File;
import java.util.ArrayList;

import ads.client.PlayCoreLogger;
import ads.client.TimeProvider;

public abstract class FileStore {
    public static final PlayCoreLogger logger = new PlayCoreLogger("FileStore", 1);
    public final TimeProvider timeProvider;

    public FileStore(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    public abstract ArrayList<File> getPackDirectories();

    /**
     * The directory of the pack's installed version, or null when there is none.
     */
    public abstract String findPackPath(String packName);

    public abstract Long getPackVersion(String packName);

    /**
     * Deletes the entries under dir that are marked stale, with everything in them.
     */
    public static void delete(File dir) {
        File[] entries = dir.listFiles();
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            if (new File(entry, "stale.tmp").exists()) {
                deleteTree(entry);
            }
        }
    }

    private static void deleteTree(File file) {
        File[] entries = file.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                deleteTree(entry);
            }
        }
        file.delete();
    }

    /**
     * The newest timestamp among dir's version directories, skipping stale ones unless
     * includeStale; -1 when there is none.
     */
    public static long getFileTimestamp(File dir, boolean includeStale) {
        long newest = -1;
        File[] entries = dir.listFiles();
        if (entries == null) {
            return newest;
        }
        for (File entry : entries) {
            if (!entry.isDirectory() || (!includeStale && new File(entry, "stale.tmp").exists())) {
                continue;
            }
            try {
                newest = Math.max(newest, Long.parseLong(entry.getName()));
            } catch (NumberFormatException e) {
                // Not a version directory.
            }
        }
        return newest;
    }
}
