/*
 * Empty subtype of IInterface that declares no methods of its own.
 */
package ads.client;

import android.os.IInterface;

public interface AdsInterface extends IInterface {
}
