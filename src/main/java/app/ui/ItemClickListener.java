/*
 * Click listener for one row of DeviceListAdapter; it passes the row's stored position to the
 * adapter's clickListener and does nothing if none is set. The view holder argument is not kept.
 */
package app.ui;

import android.view.View;

import com.tools.ArduinoBluetooth.DeviceListAdapter;

public final class ItemClickListener implements View.OnClickListener {

    public final DeviceListAdapter host;
    public final int position;

    public ItemClickListener(DeviceListAdapter host, int position, DeviceListAdapter.ViewHolder viewHolder) {
        this.host = host;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        if (host.clickListener != null) {
            host.clickListener.onDeviceClick(position);
        }
    }
}
