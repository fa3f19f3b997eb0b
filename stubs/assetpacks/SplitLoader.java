// Stand-in for Play services' internals: the loader that syncs installed packs.
package assetpacks;

import java.util.Map;

import tasks.TaskImpl;

public interface SplitLoader {
    /**
     * Takes pack name to installed version.
     */
    TaskImpl syncPacks(Map<String, Long> installedPacks);
}
