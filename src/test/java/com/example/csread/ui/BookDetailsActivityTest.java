/*
 * Drives BookDetailsActivity under Robolectric on a fixed 360×640dp xhdpi screen, giving it a book
 * id in the "book_id" extra. It then checks the title, author, state, related books, share card,
 * chapter list, bookshelf and error toast that the fixed test data should produce. Every test
 * enters through open(), which starts the screen and waits once before any view is read. Screens
 * reached by a click are taken with startNext, and mostly only the extras they were launched with
 * are checked, so each test follows one hop at a time.
 */
package com.example.csread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.csread.AppTestBase;
import com.example.csread.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * A book's details, its share card, its chapters and the bookshelf, against the stub.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookDetailsActivityTest extends AppTestBase {

    /**
     * The screen learns which book to show only through the "book_id" string extra; each id used
     * below ("201" to "204", "102", "999") expects its own fixed data.
     */
    private BookDetailsActivity open(String bookId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class);
        intent.putExtra("book_id", bookId);
        BookDetailsActivity details = start(BookDetailsActivity.class, intent);
        // The condition is true from the start, so this waits only as long as waitFor's first
        // check. The assertions right after open(), including the unknown-book toast, rely on the
        // book having loaded by then.
        waitFor(() -> true);
        return details;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that isn't laid out, so this
     * works only for rows on screen; any other position fails with a NullPointerException.
     */
    private static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailsShowTheBookAndOpenARelatedOne() throws Exception {
        BookDetailsActivity details = open("202");
        assertEquals("凤栖梧桐", text(details.getWindow().getDecorView(), R.id.tv_book_name));
        assertEquals("沈清辞", text(details.getWindow().getDecorView(), R.id.tv_author_name));
        assertEquals("连载中", text(details.getWindow().getDecorView(), R.id.tv_state));
        RecyclerView related = details.findViewById(R.id.recycler_relevantRecommend);
        assertEquals(2, count(related));
        assertEquals("锦绣良缘", text(row(related, 0), R.id.tv_book_name));
        click(row(related, 0));
        // A related book opens a new details screen carrying its own id, "203", rather than
        // reusing this one.
        assertEquals("203", startNext(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));
        click(details.findViewById(R.id.in_rlBack));
        assertTrue(details.isFinishing());
    }

    @Test
    public void shareCardIsSavedAsAPng() throws Exception {
        BookDetailsActivity details = open("201");
        click(details.findViewById(R.id.in_rlimg));
        ShareActivity share = startNext(ShareActivity.class);
        assertEquals("春风不及你", text(share.getWindow().getDecorView(), R.id.tv_book_name));
        click(share.findViewById(R.id.tv_save));
        assertEquals("保存成功", lastToast());
        // Exactly one file is expected, so one save writes a single PNG and nothing else into the
        // app's "share" folder.
        File[] files = share.getExternalFilesDir("share").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png") && files[0].length() > 0);
    }

    @Test
    public void chapterListOpensTheReaderAtTheChapter() throws Exception {
        BookDetailsActivity details = open("102");
        click(details.findViewById(R.id.rl_lookchapter));
        CatalogAndLabelActivity catalog = startNext(CatalogAndLabelActivity.class);
        RecyclerView chapters = catalog.findViewById(R.id.recycler_chapters);
        waitFor(() -> count(chapters) == 3);
        assertEquals("第二章", text(row(chapters, 1), R.id.tv_chapter_name));
        click(row(chapters, 1));
        Intent reader = startNext(ReadBookActivity.class).getIntent();
        assertEquals("102", reader.getStringExtra("book_id"));
        // The second row (position 1) carries chapter id "2", while the book id comes from the
        // details screen.
        assertEquals("2", reader.getStringExtra("chapter_id"));

        click(details.findViewById(R.id.tv_start_readbook));
        ReadBookActivity first = startNext(ReadBookActivity.class);
        // Starting from the details button sends no chapter id, and the reader then opens at the
        // first chapter.
        assertNull(first.getIntent().getStringExtra("chapter_id"));
        RecyclerView pages = first.findViewById(R.id.recycler_page);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null
                && text(pages.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title).equals("第一章"));
    }

    @Test
    public void bookPutOnTheShelfTwiceIsListedOnce() throws Exception {
        BookDetailsActivity details = open("204");
        click(details.findViewById(R.id.tv_put_on_bookshelf));
        click(details.findViewById(R.id.tv_put_on_bookshelf));
        assertEquals("已加入书架", lastToast());

        MainActivity main = start(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(0).select();
        idle();
        RecyclerView shelf = main.findViewById(R.id.recycler_bookshelf);
        // Two taps on the shelf button still give a single shelf row.
        assertEquals(1, count(shelf));
        assertEquals("星光与你", text(row(shelf, 0), R.id.tv_book_name));
        click(row(shelf, 0));
        assertEquals("204", startNext(BookDetailsActivity.class).getIntent().getStringExtra("book_id"));
    }

    @Test
    public void unknownBookToastsTheServersMessageAndStays() throws Exception {
        BookDetailsActivity details = open("999");
        // The toast carries the reply's own message, and the screen stays open instead of closing.
        assertEquals("书籍不存在", lastToast());
        assertFalse(details.isFinishing());
    }
}
