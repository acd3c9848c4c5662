/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.example.csread.bean;

public class HomeRecommendInfoBean {
}
