// Stand-in for Play services' internals: a receiver of forwarded intents.
package assetdelivery;

import android.content.Context;
import android.content.Intent;

public interface IntentListener {
    void onIntent(Context context, Intent intent);
}
