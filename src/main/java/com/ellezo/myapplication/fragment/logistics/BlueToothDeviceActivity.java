/*
 * Lets the user pick a Bluetooth device to print to. If Bluetooth is on, onCreate shows the bonded
 * devices; if it is off, onCreate asks the system to turn it on and onActivityResult fills the
 * list. The search button starts discovery, and the receiver adds each newly found device to the
 * devices list that listAdapter draws. Picking a row stops discovery and finishes with the device
 * address. The receiver is registered in onCreate and unregistered in onDestroy, which also stops
 * any discovery still running.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ellezo.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择蓝牙打印机：列出已配对设备，可搜索附近设备；点选后以 RESULT_OK 返回，extra "address" 为 MAC 地址
 */
public class BlueToothDeviceActivity extends AppCompatActivity {
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Backing list for listAdapter; after each change the adapter must be notified, or the
     * ListView keeps showing stale rows.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private Button search;

    private final BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses the row view that ListView hands back and inflates a new one only when there
            // is none.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.bluetooth_list_item, parent, false);
            }
            BluetoothDevice device = devices.get(position);
            ((TextView) view.findViewById(R.id.b_name)).setText(device.getName());
            ((TextView) view.findViewById(R.id.b_mac)).setText(device.getAddress());
            ((TextView) view.findViewById(R.id.b_info)).setText(
                    device.getBondState() == BluetoothDevice.BOND_BONDED ? R.string.paired : R.string.unpaired);
            return view;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Discovery can report the same device more than once, and can report bonded
                // devices already listed. contains compares devices by address, so each device
                // keeps a single row.
                if (!devices.contains(device)) {
                    devices.add(device);
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                // The filter lets in only ACTION_FOUND and discovery-finished, so this branch
                // resets the button once a search ends.
                search.setText(R.string.search_bt);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
        ListView lvDevices = findViewById(R.id.lv_devices);
        lvDevices.setAdapter(listAdapter);
        lvDevices.setOnItemClickListener((parent, view, position, id) -> {
            // Discovery runs in the Bluetooth adapter, not in this screen, so it is stopped before
            // leaving.
            bluetoothAdapter.cancelDiscovery();
            setResult(RESULT_OK, new Intent().putExtra("address", devices.get(position).getAddress()));
            finish();
        });
        search = findViewById(R.id.search);
        search.setOnClickListener(v -> {
            search.setText(R.string.searching);
            bluetoothAdapter.startDiscovery();
        });
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            showPaired();
        } else {
            Toast.makeText(this, R.string.bluetooth_is_not_enabled, Toast.LENGTH_SHORT).show();
            // Request code 1 is the only request this screen makes, so onActivityResult does not
            // check it.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        }
    }

    /**
     * Bluetooth was off: the list fills once the user turns it on, otherwise the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showPaired();
        } else {
            finish();
        }
    }

    private void showPaired() {
        // Reached through only one of the two paths in onCreate, directly or after the enable
        // request, so bonded devices are added once.
        devices.addAll(bluetoothAdapter.getBondedDevices());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any search still running when the screen closes without a pick.
        bluetoothAdapter.cancelDiscovery();
        unregisterReceiver(receiver);
    }
}
