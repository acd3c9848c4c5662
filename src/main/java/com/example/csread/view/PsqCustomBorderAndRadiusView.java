/*
 * A bare View that draws nothing itself; its look comes only from layout attributes such as its
 * background.
 */
package com.example.csread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签下的指示条，颜色由布局的背景给出
 */
public class PsqCustomBorderAndRadiusView extends View {
    public PsqCustomBorderAndRadiusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
