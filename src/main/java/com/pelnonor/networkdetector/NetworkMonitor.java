/*
 * Watches Android connectivity broadcasts and passes each change on to registered observers. One
 * shared instance holds the receiver and the observer list. Calling register with a context starts
 * notifications and unregister with that context stops them. On each broadcast the current network
 * type is looked up, and observers get onDisconnected for no network or onConnected with the type
 * otherwise.
 */
package com.pelnonor.networkdetector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {

    /**
     * Only connectivity-change actions are acted on, and the network type is read fresh from
     * NetworkUtils rather than from the intent.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkType networkType = NetworkUtils.getNetworkType(context);
                notifyNetworkChanged(networkType);
            }
        }
    };

    /**
     * A copy-on-write list lets observers add or remove themselves during a notification without a
     * ConcurrentModificationException, because each loop walks a snapshot.
     */
    private List<NetworkObserver> observers;

    /**
     * The holder class delays creating the instance until getInstance is first called, and JVM
     * class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }

    public static NetworkMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private NetworkMonitor() {
        observers = new CopyOnWriteArrayList<>();
    }
    /**
     * 注册网络变化广播
     *
     * @param context 上下文
     */
    public void register(@NonNull Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * 反注册网络变化广播
     *
     * @param context 上下文
     */
    public void unregister(@NonNull Context context) {
        // Android throws IllegalArgumentException if the receiver is not registered with this
        // context, so each call needs a prior register.
        context.unregisterReceiver(connectivityReceiver);
    }

    private void notifyNetworkChanged(NetworkType networkType) {
        if (networkType == NetworkType.NETWORK_NO) { // 无网络
            for (NetworkObserver observer : observers) {
                observer.onDisconnected();
            }
        } else {
            for (NetworkObserver observer : observers) {
                observer.onConnected(networkType);
            }
        }
    }

    /**
     * 处理网络变化广播
     *
     * @param context 上下文
     * @param intent  数据
     */
    private void handleConnectivityChange(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkType networkType = NetworkUtils.getNetworkType(context);
            notifyNetworkChanged(networkType);
        }
    }


    /**
     * 添加网络变化监听者
     *
     * @param observer 监听者
     */
    public void addObserver(NetworkObserver observer) {
        if (observer == null) return;

        // Null observers and observers already present (judged by equals) are ignored, so each
        // receives one callback per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * 移除网络变化监听者
     *
     * @param observer 监听者
     */
    public void removeObserver(NetworkObserver observer) {
        if (observer == null) return;

        observers.remove(observer);
    }

    /**
     * 移除所有网络变化监听者
     */
    public void clearObservers() {
        observers.clear();
    }

    /**
     * 获取当前网络类型
     *
     * @param context 上下文
     * @return 当前网络类型
     */
    public NetworkType getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
