/*
 * Reads one chapter as horizontally snapping pages. Without a chapter_id, initImpl first requests
 * the chapter list, and its callback takes the first chapter's id and calls initImpl again for
 * that chapter's text. The text is first shown as one page; when the adapter lays a page out it
 * calls showPage, whose first call measures the page and splits the chapter with paginate, and
 * whose later calls clip the paragraph cut at a page's end. The chosen background colour is saved
 * under readBg and restored on the next open.
 */
package com.example.csread.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.R;
import com.example.csread.adapter.ReadBook2Adapter;
import com.example.csread.adapter.ReadBookAdapter;
import com.example.csread.adapter.page.HwTxtPlayBgAdapter;
import com.example.csread.base.BaseActivity;
import com.example.csread.bean.BookChaptersBean;
import com.example.csread.bean.BookChaptersInfoBean;
import com.example.csread.bean.PageBean;
import com.example.csread.bean.PageContext;
import com.example.csread.bean.page.HwTxtPlayBgBean;
import com.example.csread.bean.page.OnItemClickListener;
import com.example.csread.model.bookshelf.BookChaptersImpl;
import com.example.csread.model.bookshelf.BookChaptersInfoImpl;
import com.example.csread.model.bookshelf.OnBookChaptersInfoListener;
import com.example.csread.model.bookshelf.OnBookChaptersListener;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.PsqUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 阅读页：一章的文字按页横向翻看，每页放得下多少放多少；可选背景色。
 * 没有chapter_id时从第一章开始
 */
public class ReadBookActivity extends BaseActivity implements OnBookChaptersListener, OnBookChaptersInfoListener {

    private String book_id;
    private String chapter_id;
    private String chapterName;
    /**
     * Kept so showPage can paginate once the page size is known.
     */
    private List<String> paragraphs;
    /**
     * Set on the first showPage call so pagination runs only once.
     */
    private boolean paged;
    /**
     * Replaced, not refilled, by pagination; showPage looks pages up here by adapter position.
     */
    private List<PageBean> pageBeans = new ArrayList<>();
    private RecyclerView recycler_page;
    private ReadBookAdapter readBookAdapter;
    private BookChaptersImpl bookChaptersImpl = new BookChaptersImpl();
    private BookChaptersInfoImpl bookChaptersInfoImpl = new BookChaptersInfoImpl();

    @Override
    public int setLayoutId() {
        return R.layout.activity_readbook;
    }

    @Override
    public void initOthers() {
        book_id = getIntent().getExtras().getString("book_id");
        chapter_id = getIntent().getExtras().getString("chapter_id");
        recycler_page = findViewById(R.id.recycler_page);
        recycler_page.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recycler_page);
        readBookAdapter = new ReadBookAdapter(context, pageBeans);
        readBookAdapter.setTest(new ReadBookAdapter.Test() {
            @Override
            public void setTv(TextView tv, RecyclerView recyclerview, int height) {
                showPage(tv, recyclerview, height);
            }
        });
        recycler_page.setAdapter(readBookAdapter);
        String readBg = PsqSavePreference.getString("readBg");
        // Only a saved colour overrides the layout's background.
        if (!TextUtils.isEmpty(readBg)) {
            recycler_page.setBackgroundColor(Color.parseColor(readBg));
        }

        HwTxtPlayBgAdapter hwTxtPlayBgAdapter = new HwTxtPlayBgAdapter(context, PsqSavePreference.getBoolean("useMyTheme"));
        // Each choice pairs a swatch drawable with the colour string that the click handler saves
        // and parses.
        hwTxtPlayBgAdapter.setDatas(Arrays.asList(new HwTxtPlayBgBean(R.drawable.bg_white, "#FFFFFF"),
                new HwTxtPlayBgBean(R.drawable.bg_yellow, "#F5EFD8"), new HwTxtPlayBgBean(R.drawable.bg_green, "#CCE8CF"),
                new HwTxtPlayBgBean(R.drawable.bg_gray, "#4A4A4A")));
        hwTxtPlayBgAdapter.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Context context, int position, String bgColor) {
                // Saved so the next open applies it during setup.
                PsqSavePreference.putString("readBg", bgColor);
                recycler_page.setBackgroundColor(Color.parseColor(bgColor));
            }
        });
        RecyclerView recycler_bg = findViewById(R.id.recycler_bg);
        recycler_bg.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recycler_bg.setAdapter(hwTxtPlayBgAdapter);
    }

    @Override
    public void initImpl() {
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("book_id", book_id);
        // A new map on each call; without chapter_id the chapter list comes first, and its
        // callback sets chapter_id and calls back here to reach the else branch.
        if (chapter_id == null) {
            bookChaptersImpl.getBookChapters(context, Url.bookChapters, map, PsqUtils.signature(map), this);
        } else {
            map.put("chapter_id", chapter_id);
            bookChaptersInfoImpl.getBookChaptersInfo(context, Url.bookChapterInfo, map, PsqUtils.signature(map), this);
        }
    }

    @Override
    public void bookChaptersBeanSuccess(List<BookChaptersBean> bookChaptersBean) {
        chapter_id = bookChaptersBean.get(0).getChapter_id();
        initImpl();
    }

    /**
     * 先把整章放在一页；量出页高后再分页
     */
    @Override
    public void bookChaptersInfoBeanSuccess(BookChaptersInfoBean bookChaptersInfBean) {
        chapterName = bookChaptersInfBean.getChapter_name();
        paragraphs = new ArrayList<>();
        // Lines split on CRLF are trimmed and blank ones dropped: "  a", "", "b " gives [a, b].
        for (String paragraph : bookChaptersInfBean.getContent().split("\r\n")) {
            if (!paragraph.trim().isEmpty()) {
                paragraphs.add(paragraph.trim());
            }
        }
        // One unclipped page holding the whole chapter, so the adapter lays out a page and calls
        // showPage with real sizes.
        pageBeans.add(page(chapterName, paragraphs, 0, 0));
        readBookAdapter.setData(pageBeans);
    }

    /**
     * Called once a page is laid out: the first call pages the chapter by the measured heights
     * (the first page's list is shorter by the title bar); later calls clip a page's cut paragraph.
     */
    private void showPage(TextView tv, RecyclerView recyclerview, int height) {
        // The inner list's parent is the page view; a page not attached has no position and is
        // skipped.
        View pageView = (View) recyclerview.getParent();
        int position = recycler_page.getChildAdapterPosition(pageView);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ((TextView) pageView.findViewById(R.id.tv_title)).setText(chapterName);
        if (!paged) {
            paged = true;
            int width = recyclerview.getWidth() - recyclerview.getPaddingLeft() - recyclerview.getPaddingRight();
            // The first page gets the measured list height; later pages get that height plus the
            // title bar's height.
            pageBeans = paginate(chapterName, paragraphs, tv, width, height, height + pageView.findViewById(R.id.rl_title).getHeight());
            readBookAdapter.setData(pageBeans);
            return;
        }
        PageContext page = pageBeans.get(position).getPageContextList().get(0);
        // Non-zero only on a page that ends with a cut paragraph.
        if (page.getVisibleLines() != 0) {
            ArrayList<PageContext> rows = new ArrayList<>();
            // Rows come back by splitting on the same CRLF that page() joined with; no paragraph
            // holds one, since the chapter was split on it.
            for (String text : page.getContext().split("\r\n")) {
                rows.add(new PageContext("", text));
            }
            // visibleItem is the cut paragraph's row, the last one, and visibleLines is how many
            // of its lines to show.
            rows.get(page.getVisibleItem()).setVisible(page.getVisibleItem(), page.getVisibleLines());
            ((ReadBook2Adapter) recyclerview.getAdapter()).setData(rows);
        }
    }

    /**
     * Fills pages in order with the paragraphs that fit their height, measured as the rows draw
     * them (tv has the row's text size and padding). A paragraph cut at a page's end stays on
     * that page clipped to the lines that fit, and its rest begins the next page.
     */
    public static List<PageBean> paginate(String title, List<String> paragraphs, TextView tv, int width, int firstHeight, int height) {
        List<PageBean> pages = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        // A queue so the rest of a cut paragraph can be put back at its front with push.
        LinkedList<String> queue = new LinkedList<>(paragraphs);
        // Each row adds its own top and bottom padding to the height it takes.
        int padding = tv.getPaddingTop() + tv.getPaddingBottom();
        int used = 0;
        int available = firstHeight;
        while (!queue.isEmpty()) {
            String text = queue.poll();
            // Laid out with the row's paint, spacing, break and hyphenation settings so the
            // measured heights match what the row draws.
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                    .setIncludePad(tv.getIncludeFontPadding())
                    .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                    .setBreakStrategy(tv.getBreakStrategy())
                    .setHyphenationFrequency(tv.getHyphenationFrequency())
                    .setUseLineSpacingFromFallbacks(tv.isFallbackLineSpacing())
                    .build();
            if (used + layout.getHeight() + padding <= available) {
                rows.add(text);
                used += layout.getHeight() + padding;
                continue;
            }
            int lines = 0;
            // Counts whole lines that still fit, never all of them, since the whole paragraph did
            // not fit. With 40px lines, padding 10, used 300 and available 450, line bottoms 40,
            // 80 and 120 give 350, 390 and 430 and fit, while 160 gives 470, so lines is 3.
            while (lines < layout.getLineCount() - 1 && used + layout.getLineBottom(lines) + padding <= available) {
                lines++;
            }
            // An empty page where not even one line fits still takes one line; otherwise the
            // paragraph would be pushed back onto an empty page again and again.
            if (lines == 0 && rows.isEmpty()) {
                lines = 1;
            }
            if (lines > 0) {
                rows.add(text);
                pages.add(page(title, rows, rows.size() - 1, lines));
                // The text after the last kept line starts the next page.
                queue.push(text.substring(layout.getLineEnd(lines - 1)));
            } else {
                // No line fits, so this page closes without the paragraph and all of it moves to
                // the next page.
                pages.add(page(title, rows, 0, 0));
                queue.push(text);
            }
            rows = new ArrayList<>();
            used = 0;
            available = height;
        }
        // Rows left over form the last page, with nothing clipped.
        if (!rows.isEmpty()) {
            pages.add(page(title, rows, 0, 0));
        }
        return pages;
    }

    /**
     * Joins the rows with CRLF into one PageContext; visibleItem is the index of the clipped row,
     * and visibleLines 0 means no row is clipped.
     */
    private static PageBean page(String title, List<String> rows, int visibleItem, int visibleLines) {
        PageContext pageContext = new PageContext(title, TextUtils.join("\r\n", rows));
        pageContext.setVisible(visibleItem, visibleLines);
        return new PageBean(new ArrayList<>(Collections.singletonList(pageContext)));
    }

    @Override
    public void faile(String msg) {

    }
}
