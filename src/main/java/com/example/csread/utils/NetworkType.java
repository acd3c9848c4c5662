/*
 * Three network states: Wi-Fi, mobile data, or no network.
 */
package com.example.csread.utils;

/**
 * 网络类型
 */
public enum NetworkType {
    NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO
}
