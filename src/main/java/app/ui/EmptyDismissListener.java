/*
 * Shared no-op dismiss listener; the like-question dialog in UiActionRunnable sets it on itself.
 */
package app.ui;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {

    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
