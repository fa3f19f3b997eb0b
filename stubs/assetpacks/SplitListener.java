// Stand-in for Play services' internals: the listener told when a pack sync finishes.
package assetpacks;

import tasks.TaskListener;

public final class SplitListener implements TaskListener {
    public static final SplitListener instance = new SplitListener();
}
