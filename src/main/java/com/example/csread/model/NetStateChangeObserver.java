/*
 * Callback pair for network changes: a connect reports its NetworkType, a disconnect carries
 * nothing.
 */
package com.example.csread.model;

import com.example.csread.utils.NetworkType;

/**
 * 网络状态变化观察者
 */
public interface NetStateChangeObserver {
    void onNetConnected(NetworkType networkType);
    void onNetDisconnected();
}
