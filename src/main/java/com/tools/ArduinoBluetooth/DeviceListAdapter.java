/*
 * Binds a list of paired Bluetooth devices to RecyclerView rows for the DeviceSelection screen.
 * The adapter owns the devices list and reports its size as the row count. Each row's ViewHolder
 * caches the name and address TextViews, found once when the row is inflated. Every bind hands an
 * ItemClickListener the adapter, the row position and the holder.
 */
package com.tools.ArduinoBluetooth;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the device list: each shows a device's name and address, and a tap goes to the click
 * listener with the row's position.
 */
public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    public final DeviceSelection selection;
    /**
     * Starts empty, so the list shows no rows until this field is filled. Positions passed to
     * onBindViewHolder index straight into it.
     */
    public List<BluetoothDevice> devices = new ArrayList<>();
    public DeviceSelection.DeviceClickListener clickListener;

    public DeviceListAdapter(DeviceSelection selection, DeviceSelection.DeviceClickListener clickListener) {
        this.selection = selection;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(selection).inflate(R.layout.device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BluetoothDevice device = devices.get(position);
        holder.name.setText(device.getName());
        holder.address.setText(device.getAddress());
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.device_name);
            address = itemView.findViewById(R.id.device_address);
        }
    }
}
