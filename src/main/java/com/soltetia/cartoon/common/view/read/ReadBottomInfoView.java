/*
 * Drives the reader's bottom status strip: clock, network label, battery percent and charging
 * icon, plus section, progress and memory text supplied by the caller. refresh reads
 * ReadConfig.isSectionVisible; when the strip is visible it registers the battery receiver on the
 * context and schedules timeRefresher, which reposts itself every 5 seconds on the view. hide
 * unregisters the receiver and removes that runnable, and refresh calls hide when the strip is
 * turned off.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;

import java.util.Date;

public class ReadBottomInfoView {

    private Context context;

    private View view;

    private TextView timeView;

    private TextView networkView;

    private TextView sectionView;

    private TextView batteryView;

    private ProgressBar batteryProgress;

    private TextView progressView;

    private TextView memoryView;

    private BatteryReceiver batteryReceiver;

    private ImageView chargeView;

    public ReadBottomInfoView(Context context, View view) {
        this.context = context;
        this.view = view;
        timeView = (TextView) view.findViewById(R.id.tv_time_info);
        networkView = (TextView) view.findViewById(R.id.tv_wifi_info);
        sectionView = (TextView) view.findViewById(R.id.tv_section_info);
        batteryView = (TextView) view.findViewById(R.id.tv_battery_info);
        chargeView = (ImageView) view.findViewById(R.id.iv_battery_charge);
        batteryProgress = (ProgressBar) view.findViewById(R.id.pb_battery_info);
        progressView = (TextView) view.findViewById(R.id.tv_progress_info);
        memoryView = (TextView) view.findViewById(R.id.tv_total_memory_info);

        batteryReceiver = new BatteryReceiver();
        // Because the constructor calls refresh, the receiver may already be registered and the
        // clock running once construction returns.
        refresh();
    }

    public void hide() {
        unregisterBatteryReceiver();
        view.setVisibility(View.GONE);
        // Stops the self-reposting loop; without this the clock would keep updating while the
        // strip is hidden.
        view.removeCallbacks(timeRefresher);
    }

    public void registerBatteryReceiver() {
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last known
        // battery state as soon as it is registered.
        context.registerReceiver(batteryReceiver, batteryIntentFilter);
    }

    /**
     * Network label comes from AppConfig.DEFAULT_INDEX: 1 is WIFI, 2 to 4 are 2G/3G/4G, 0 is a
     * generic NET, and any other value shows the no-network text.
     */
    Runnable timeRefresher = new Runnable() {

        @Override
        public void run() {
            timeView.setText(DateUtils2.formatHourMinute(new Date()));
            switch (AppConfig.DEFAULT_INDEX) {
                case 1:
                    networkView.setText("WIFI");
                    break;
                case 2:
                    networkView.setText("2G");
                    break;
                case 3:
                    networkView.setText("3G");
                    break;
                case 4:
                    networkView.setText("4G");
                    break;
                case 0:
                    networkView.setText("NET");
                    break;
                default:
                    networkView.setText("无网络");
                    break;
            }

            view.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    /**
     * 时间刷新时间间隔 5000 毫秒
     */
    private static final int REFRESH_INTERVAL_MS = 5000;


    /**
     * Null text is turned into a string by StringUtils.toNonNullString before display; a missing
     * view is skipped.
     */
    public void setProgressInfo(String info) {
        if (progressView != null) {
            progressView.setText(StringUtils.toNonNullString(info));
        }
    }

    public void setSectionInfo(String info) {
        if (sectionView != null) {
            sectionView.setText(StringUtils.toNonNullString(info));
        }
    }

    public void setTotalMemoryInfo(String info) {
        if (memoryView != null) {
            memoryView.setText(StringUtils.toNonNullString(info));
        }
    }

    public void refresh() {
        if (ReadConfig.isSectionVisible()) {
            registerBatteryReceiver();
            view.setVisibility(View.VISIBLE);
            // Removing first keeps repeated refresh calls from stacking several copies of the
            // loop; the first tick comes after 100 ms.
            view.removeCallbacks(timeRefresher);
            view.postDelayed(timeRefresher, 100);
        } else {
            hide();
        }
    }

    public void unregisterBatteryReceiver() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // as happens when hide runs twice; that case is caught here.
        try {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
            }
        } catch (IllegalArgumentException e) {
        }
    }

    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    chargeView.setVisibility(View.VISIBLE);
                } else {
                    chargeView.setVisibility(View.GONE);
                }
            }
            // Percent is level times 100 divided by scale in integer arithmetic: level 57 of 100
            // gives 57, and level 1 of 3 gives 33.
            int current = intent.getExtras().getInt("level");
            int total = intent.getExtras().getInt("scale");
            int percent = current * 100 / total;
            batteryView.setText(percent + "%");
            batteryProgress.setProgress(percent);
        }
    }
}
