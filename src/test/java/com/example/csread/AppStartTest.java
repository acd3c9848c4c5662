/*
 * Drives the app from launch under Robolectric. On a first start, a gender is picked on the
 * welcome screen and stored, and the main screen opens with its three tabs; on a later start, the
 * choice is skipped. Native graphics and a fixed screen qualifier make the optional screenshots
 * real pixels at a set size.
 */
package com.example.csread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.csread.ui.MainActivity;
import com.example.csread.ui.WelcomeActivity;
import com.example.csread.utils.PsqSavePreference;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The launcher screen, the gender choice and the main screen's three tabs. With
 * -Dcsread.png=FILE it also writes a PNG of the screen shown (the README's start command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTestBase {

    @Test
    public void firstLaunchChoosesGenderThenShowsMainTabs() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        // Does nothing unless the system property names a file.
        screenshot(welcome.getWindow().getDecorView(), System.getProperty("csread.png"));
        click(welcome.findViewById(R.id.lin_girl));
        // The choice behind lin_girl is stored as the text "2".
        assertEquals("2", PsqSavePreference.getString("gender"));

        // startNext fails unless MainActivity is the last activity the welcome screen asked for.
        MainActivity main = startNext(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.bookShelf), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.bookCity), tabs.getTabAt(1).getText());
        assertEquals(main.getString(R.string.me), tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // Runs the queued tab switch before the third tab's feedback row is checked.
        idle();
        assertTrue(main.findViewById(R.id.rl_feedBack).isShown());
        screenshot(main.getWindow().getDecorView(), System.getProperty("csread.main.png"));
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        // With isFirst already set, the welcome screen goes straight to MainActivity without the
        // gender step, and startNext checks that it did.
        PsqSavePreference.putBoolean("isFirst", true);
        start(WelcomeActivity.class, null);
        startNext(MainActivity.class);
    }

    private static void screenshot(View view, String path) throws Exception {
        if (path == null) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
