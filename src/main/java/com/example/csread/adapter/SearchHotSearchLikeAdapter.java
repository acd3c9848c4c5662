/*
 * Declares an empty class with no fields, methods or declared superclass, so it holds no adapter
 * logic.
 */
package com.example.csread.adapter;

public class SearchHotSearchLikeAdapter {
}
