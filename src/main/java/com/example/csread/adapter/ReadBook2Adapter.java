/*
 * Shows one page's paragraphs as rows of page1, each a TextView filled from a PageContext. A bean
 * with a nonzero visible-line count is checked against its visible-item index. When that index
 * equals the row position, the row is capped to that many lines. After measurement, the text of
 * those lines is extracted and logged. The tv field holds the most recently bound row, and
 * setLinedistance styles that view, so setLinedistance needs at least one bind first.
 */
package com.example.csread.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.example.csread.R;
import com.example.csread.base.BaseAdapter;
import com.example.csread.base.BaseViewHolder;
import com.example.csread.bean.PageContext;
import com.example.csread.utils.PsqLogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadBook2Adapter extends BaseAdapter<PageContext> {

    /**
     * The same list handed to BaseAdapter; bindData reads the row named by a bean's visible-item
     * index from it.
     */
    private List<PageContext> list = new ArrayList<>();
    private int height;
    /**
     * Written by the pre-draw listener: start is always 0 and end becomes the end offset of the
     * last visible line.
     */
    private int start, end;
    private String tvline;
    TextView tv;
    TextView tv1;

    public ReadBook2Adapter(Context context, List<PageContext> list, int height) {
        super(context, list);
        this.list = list;
        this.height = height;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(BaseViewHolder holder, PageContext data, int position) {
        tv = holder.getView(R.id.tv);
        tv.setText(data.getContext());

        //如果多余行等于0则跳过执行
        if (data.getVisibleLines() != 0) {
            // This reduces to position == visibleItem, so only the row at the bean's own
            // visible-item index is capped. For example, visibleItem 3 with 2 visible lines limits
            // row 3 to two lines.
            if (position + 1 == data.getVisibleItem() + 1) {
                //设置可以显示的的行数
                tv.setMaxLines(data.getVisibleLines());
                tv.setText(list.get(data.getVisibleItem()).getContext());
                // This row's own view: tv moves on to any row bound before the next draw.
                final TextView rowTv = tv;
                ViewTreeObserver viewTreeObserver = rowTv.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once so the extraction runs for a single pre-draw. Returning
                        // false cancels that drawing pass.
                        rowTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        Layout layout = rowTv.getLayout();
                        String text = rowTv.getText().toString();
                        start = 0;

                        //获取行数
                        int lines = data.getVisibleLines();
                        // Only the last iteration's value survives, so end is getLineEnd(lines -
                        // 1). For example, lines ending at 20, 41 and 60 give end 60, and tvline
                        // is the first 60 characters.
                        for (int i = 0; i < lines; i++) {
                            end = layout.getLineEnd(i);
                        }
                        tvline = text.substring(start, end);
                        PsqLogUtil.e("tv === " + tvline);
                        return false;
                    }
                });
            }
        }

    }

    //设置行间距
    public void setLinedistance(int mLinedistance, int mTextSize) {
        this.tv.setTextSize(mTextSize);//文本大小
        // The extra spacing is half the distance, truncated, with multiplier 1. For example, 7
        // gives 3 extra pixels.
        this.tv.setLineSpacing(new Float(mLinedistance*0.5).intValue(),1.0F);//(行间距,默认值1)
        // The bottom is set to 1.1 times the distance, truncated. For example, 10 gives 5.0 * 2.2
        // = 11.
        this.tv.setBottom(new Float(mLinedistance*0.5*2.2).intValue());
    }

    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();

        // The height runs from the negative top to the descent, rounded up, plus 2 px. For
        // example, top -30.5 and descent 8.1 give ceil(38.6) + 2 = 41.
        int fontHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
        return fontHeight;

    }

    /**
     * 绑定布局文件
     */
    @Override
    protected int getLayoutId(int index) {
        return R.layout.page1;
    }

    @Override
    protected int noDataLayoutId() {
        return R.layout.item_no;
    }

    @Override
    protected void noData(BaseViewHolder holder, int pos) {

    }
}
