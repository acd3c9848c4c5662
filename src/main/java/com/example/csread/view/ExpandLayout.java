/*
 * A text block that folds long text to three lines with an ellipsis at the end. Each click on the
 * layout toggles between the folded state and unlimited lines.
 */
package com.example.csread.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的简介：默认折叠为几行，点击展开或收起
 */
public class ExpandLayout extends LinearLayout {
    private static final int FOLDED_LINES = 3;
    private final TextView textView;
    /**
     * Starts false, which matches the folded state set in the constructor.
     */
    private boolean expanded;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setMaxLines(FOLDED_LINES);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                textView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }

    public void setContent(String content) {
        // Only replaces the text; a layout that is already expanded stays expanded.
        textView.setText(content);
    }
}
