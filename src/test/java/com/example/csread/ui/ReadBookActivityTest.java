/*
 * Checks the reader for book "101": a chapter split into pages of paragraph rows, a background
 * swatch that outlives the screen, the static ReadBookActivity.paginate on its own, and the page
 * and row adapters bound by hand. Pages live in recycler_page, and each page item holds an inner
 * RecyclerView whose children are the TextView rows. rows() reads those rows as laid out. The
 * paginate test rebuilds the whole text from the pages, using each page's visible-item and
 * visible-lines markers to join a paragraph that was cut at a page end.
 */
package com.example.csread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.AppTestBase;
import com.example.csread.R;
import com.example.csread.adapter.ReadBook2Adapter;
import com.example.csread.adapter.ReadBookAdapter;
import com.example.csread.bean.PageBean;
import com.example.csread.bean.PageContext;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The reader pages a stub chapter and keeps the chosen background.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadBookActivityTest extends AppTestBase {

    /**
     * Every reader opened here shows book "101"; only the chapter varies. The wait ends once the
     * first page has bound at least one row.
     */
    private ReadBookActivity open(String chapterId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class);
        intent.putExtra("book_id", "101");
        intent.putExtra("chapter_id", chapterId);
        ReadBookActivity reader = start(ReadBookActivity.class, intent);
        RecyclerView pages = reader.findViewById(R.id.recycler_page);
        waitFor(() -> rows(pages, 0).size() > 0);
        idle();
        return reader;
    }

    /** The paragraph rows of the page at that adapter position, as laid out. */
    private static List<TextView> rows(RecyclerView pages, int position) {
        List<TextView> rows = new ArrayList<>();
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        // An unbound page gives an empty list instead of throwing, so the waitFor conditions built
        // on size() > 0 simply keep polling.
        if (holder == null) return rows;
        RecyclerView list = holder.itemView.findViewById(R.id.recyclerview);
        // A RecyclerView's children are only the rows currently attached, in layout order, not
        // every row of the page's adapter.
        for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    @Test
    public void longChapterIsPagedFromFirstToLastParagraph() throws Exception {
        ReadBookActivity reader = open("1");
        RecyclerView pages = reader.findViewById(R.id.recycler_page);
        assertTrue(count(pages) > 1);
        List<TextView> first = rows(pages, 0);
        assertTrue(first.get(0).getText().toString().startsWith("星河剑主·第1章第1段"));
        assertEquals("第一章", ((TextView) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        int last = count(pages) - 1;
        pages.scrollToPosition(last);
        waitFor(() -> rows(pages, last).size() > 0);
        List<TextView> lastRows = rows(pages, last);
        String lastText = lastRows.get(lastRows.size() - 1).getText().toString();
        // The full text of paragraph 30 must end with the last shown row, because that row may
        // hold only the tail of a paragraph that began on the previous page.
        assertTrue(lastText, "星河剑主·第1章第30段：灯火一盏一盏亮起来，街市渐渐热闹了。晨雾还没有散尽，山路上已经有了行人。".endsWith(lastText));
    }

    @Test
    public void backgroundChoiceRecoloursPagesAndIsKept() throws Exception {
        ReadBookActivity reader = open("1");
        RecyclerView swatches = reader.findViewById(R.id.recycler_bg);
        click(swatches.getChildAt(1));
        // The second swatch (child 1) sets this colour, and a fresh reader on chapter 2 starts
        // with it, so the choice is stored beyond this activity.
        assertEquals(0xFFF5EFD8, ((ColorDrawable) reader.findViewById(R.id.recycler_page).getBackground()).getColor());
        ReadBookActivity again = open("2");
        assertEquals(0xFFF5EFD8, ((ColorDrawable) again.findViewById(R.id.recycler_page).getBackground()).getColor());
    }

    @Test
    public void paragraphsThatOverflowGoOnWithoutLossOrRepeat() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setTextSize(16);
        tv.setPadding(0, 0, 0, 8);
        List<String> paragraphs = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Paragraph i is "i：" followed by 3·i copies of a six-character phrase, so lengths
            // grow from 20 characters (paragraph 1) to 219 (paragraph 12).
            paragraphs.add(i + "：" + TextUtils.join("", java.util.Collections.nCopies(i * 3, "风吹过竹林，")));
        }
        List<PageBean> pages = ReadBookActivity.paginate("t", paragraphs, tv, 300, 200, 260);
        StringBuilder shown = new StringBuilder();
        boolean clipped = false;
        for (int p = 0; p < pages.size(); p++) {
            // Only the first PageContext of each page is read, and its text is split on "\r\n"
            // into rows, so paginate is expected to put a page's rows there in that form.
            PageContext page = pages.get(p).getPageContextList().get(0);
            String[] rows = page.getContext().split("\r\n");
            for (int i = 0; i < rows.length; i++) {
                // A nonzero visible-lines count marks the row at the visible-item index as cut:
                // only its prefix is shown, and the rest opens the next page. For a row "abcdef"
                // whose rest is "def", "abc" is appended without a newline, and the next page's
                // first row then adds "def\n".
                if (page.getVisibleLines() != 0 && i == page.getVisibleItem()) {
                    // the cut paragraph's rest opens the next page
                    String rest = pages.get(p + 1).getPageContextList().get(0).getContext().split("\r\n")[0];
                    assertTrue(rows[i].endsWith(rest) && rest.length() < rows[i].length());
                    shown.append(rows[i], 0, rows[i].length() - rest.length());
                    clipped = true;
                } else {
                    shown.append(rows[i]).append("\n");
                }
            }
        }
        assertTrue(clipped && pages.size() > 2);
        // Equality with all paragraphs joined by "\n", plus a final "\n", shows that no paragraph
        // is lost, repeated or reordered across pages.
        assertEquals(TextUtils.join("\n", paragraphs) + "\n", shown.toString());
    }

    @Test
    public void pagesAndRowsBoundInOnePassMeasureTheirOwnViews() {
        AboutWeActivity host = start(AboutWeActivity.class, null);
        List<PageBean> pages = new ArrayList<>();
        for (String text : new String[]{"甲\r\n乙", "丙\r\n丁"}) {
            pages.add(new PageBean(new ArrayList<>(Collections.singletonList(new PageContext("t", text)))));
        }
        ReadBookAdapter pageAdapter = new ReadBookAdapter(host, pages);
        List<RecyclerView> measured = new ArrayList<>();
        pageAdapter.setTest((tv, recyclerview, height) -> measured.add(recyclerview));
        RecyclerView outer = new RecyclerView(host);
        // A two-span grid places both pages side by side, so both are bound in the same layout
        // pass.
        outer.setLayoutManager(new GridLayoutManager(host, 2));
        outer.setAdapter(pageAdapter);
        host.setContentView(outer);
        idle();
        assertEquals(2, measured.size());
        // Two calls on two different inner lists show that each page was measured on its own rows.
        assertNotSame(measured.get(0), measured.get(1));

        // the clipped first row is measured on its own view, not on the row bound after it
        String first = TextUtils.join("", Collections.nCopies(40, "风吹过竹林，"));
        List<PageContext> rows = new ArrayList<>(Arrays.asList(new PageContext("", first), new PageContext("", "短")));
        // Marks row 0 as the cut one; the assertion below expects its logged text to stop at the
        // end of its second laid-out line.
        rows.get(0).setVisible(0, 2);
        RecyclerView inner = new RecyclerView(host);
        inner.setLayoutManager(new LinearLayoutManager(host));
        inner.setAdapter(new ReadBook2Adapter(host, rows, 0));
        host.setContentView(inner);
        idle();
        TextView clipped = (TextView) inner.getChildAt(0);
        String logged = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("csread")) {
            if (item.msg.startsWith("tv === ")) logged = item.msg;
        }
        // getLineEnd(1) is the character offset where line index 1 ends, so the log must hold
        // exactly what the clipped view shows on its first two lines.
        assertEquals("tv === " + first.substring(0, clipped.getLayout().getLineEnd(1)), logged);
    }
}
