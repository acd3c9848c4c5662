/*
 * Callback for a click on an item, giving the context, the item's position and a background color
 * string.
 */
package com.example.csread.bean.page;

import android.content.Context;

public interface OnItemClickListener {
    void onItemClick(Context context, int position, String bgColor);
}
