/*
 * Runs one of five deferred jobs, chosen by the constructor that built it, which fixes both the
 * task type and its input for run() to switch on. Types 0 to 2 notify a remote listener of a load
 * failure or of an empty completion, and they only log a RemoteException. Type 3 walks the store's
 * pack directories, writing staleness markers and passing entries to FileStore.delete. The
 * remaining type scans installed packs into a name-to-version map, hands that map to a split
 * loader's sync, and attaches two listeners to the resulting task.
 */
package ads.client;

import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AssetPackTask implements Runnable {

    /**
     * Selects the branch in run(); each constructor fixes it to one value from 0 to 4 that matches
     * the type of its input.
     */
    public final int taskType;
    /**
     * Holds the constructor argument; run() casts it back to the type that taskType implies, so
     * the two must stay paired.
     */
    public final Object input;

    public AssetPackTask(FailureNotifier notifier) {
        this.taskType = 0;
        this.input = notifier;
    }

    public AssetPackTask(FailureListenerHolder holder) {
        this.taskType = 1;
        this.input = holder;
    }

    public AssetPackTask(CompletionHolder holder) {
        this.taskType = 2;
        this.input = holder;
    }

    public AssetPackTask(assetpacks.FileStore store) {
        this.taskType = 3;
        this.input = store;
    }

    public AssetPackTask(assetpacks.PackSyncTask syncTask) {
        this.taskType = 4;
        this.input = syncTask;
    }

    @Override
    public final void run() {
        // Types 0 to 3 have explicit cases; default receives type 4, the only other value any
        // constructor sets.
        switch (taskType) {
            case 0:
                FailureNotifier notifier = (FailureNotifier) input;
                // Nothing is sent when no listener is registered; a RemoteException from the
                // binder call is logged, not rethrown, so the runnable still finishes normally.
                if (notifier.holder.listener != null) {

                    try {
                        notifier.holder.listener.onAdFailedToLoad(1);
                    } catch (RemoteException ex) {
                        logging.Logger.error("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;

            case 1:
                FailureListenerHolder listenerHolder = (FailureListenerHolder) input;
                // Behaves the same as type 0, but reads the listener directly from the holder
                // instead of through a notifier.
                if (listenerHolder.listener != null) {

                    try {
                        listenerHolder.listener.onAdFailedToLoad(1);
                    } catch (RemoteException ex) {
                        logging.Logger.error("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;

            case 2:

                CompletionHolder completionHolder = (CompletionHolder) input;
                CompletionCallback func = completionHolder.callback;
                // When a callback is present, completion is reported with an empty list; a
                // RemoteException is only logged.
                if (func != null) {

                    try {
                        func.onComplete(Collections.emptyList());
                    } catch (RemoteException ex) {
                        logging.Logger.error("Could not notify onComplete event.", ex);
                    }
                }
                return;

            case 3: {
                assetpacks.FileStore fileStore = (assetpacks.FileStore) input;
                // The cast requires getPackDirectories to return an ArrayList; any other List type
                // throws ClassCastException here.
                ArrayList<File> packDirectories = (ArrayList<File>) fileStore.getPackDirectories();

                for (java.io.File file : packDirectories) {
                    java.io.File[] fileArray = file.listFiles();
                    // listFiles returns null when the entry is not a readable directory, and such
                    // entries are skipped entirely.
                    if (fileArray != null) {
                        assetpacks.FileStore.delete(file);
                        long timestamp = assetpacks.FileStore.getFileTimestamp(file, false);
                        long now = fileStore.timeProvider.now();
                        // When the stored timestamp differs from the time provider's current time,
                        // a marker is created in the subdirectory named by that timestamp; for
                        // example, timestamp 42 gives file/42/stale.tmp.
                        if (now != timestamp) {
                            // Mark the timestamp dir as "stale"
                            try {
                                // createNewFile returns false if the marker already exists, and
                                // that result is ignored; an IOException only logs a warning, and
                                // the loop goes on.
                                boolean unused = new java.io.File(new java.io.File(file, String.valueOf(timestamp)), "stale.tmp").createNewFile();
                            } catch (java.io.IOException exception) {
                                assetpacks.FileStore.logger.logWarning("Could not write staleness marker.");
                            }
                        }
                        // Each child of the pack directory, as listed at this point, is passed to
                        // FileStore.delete.
                        for (java.io.File subDir : file.listFiles()) {
                            assetpacks.FileStore.delete(subDir);
                        }
                    }
                }
                return;
            }

            default: {
                assetpacks.PackSyncTask syncTask = (assetpacks.PackSyncTask) input;
                // A fresh split loader is created from the task's factory on every run.
                final assetpacks.SplitLoader packLoader = syncTask.loaderFactory.create();

                assetpacks.FileStore store = syncTask.store;
                // Fails fast with NullPointerException before any scanning if the store is
                // missing.
                Objects.requireNonNull(store);

                HashMap<String, Long> installedPacks = new HashMap<>();
                HashMap<String, assetpacks.PackLocation> installedLocations = new HashMap<>();

                // An IOException, for example from getCanonicalPath, ends the scan early: packs
                // recorded before it are still synced, while later directories are not visited.
                try {
                    ArrayList<File> packDirectories = (ArrayList<File>) store.getPackDirectories();

                    for (java.io.File packDirectory : packDirectories) {
                        // A directory counts as an installed pack only when the store resolves a
                        // path for its name and that path has an assets subdirectory; the location
                        // keeps the raw path and the canonical assets path.
                        String packPath = store.findPackPath(packDirectory.getName());
                        assetpacks.PackLocation location = null;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                String canon = assetsDir.getCanonicalPath();
                                location = new assetpacks.PackLocation(0, packPath, canon);
                            } else {
                                assetpacks.FileStore.logger.logWarning("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (location != null) {
                            installedLocations.put(packDirectory.getName(), location);
                        }
                    }
                } catch (java.io.IOException ex) {
                    assetpacks.FileStore.logger.logWarning("Could not process directory while scanning installed packs: %s", ex);

                }
                // Versions are looked up only for packs that received a location, so
                // installedPacks ends up with exactly the keys of installedLocations.
                for (String packName : installedLocations.keySet()) {
                    Long version = store.getPackVersion(packName);
                    installedPacks.put(packName, version);
                }
                tasks.TaskImpl packSyncTask = packLoader.syncPacks(installedPacks);
                // Each listener gets its own executor from the provider. The store update listener
                // is added first, then the shared SplitListener instance, and flushListeners is
                // called after each addition.
                Executor executor = syncTask.executorProvider.get();
                final assetpacks.FileStore updatedStore = syncTask.store;
                Objects.requireNonNull(updatedStore);

                final handlers.StoreUpdateListener updateListener = new handlers.StoreUpdateListener(updatedStore);

                packSyncTask.listeners.addListener(new tasks.ListenerCompletion<>(executor, (tasks.TaskListener) updateListener));
                packSyncTask.flushListeners();
                Executor executor2 = syncTask.executorProvider.get();
                assetpacks.SplitListener splitListener = assetpacks.SplitListener.instance;

                packSyncTask.listeners.addListener(new tasks.ListenerCompletion<>(executor2, splitListener));
                packSyncTask.flushListeners();
                return;
            }
        }
    }
}
