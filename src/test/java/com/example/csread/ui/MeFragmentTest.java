/*
 * Opens the me tab (tab index 2) of MainActivity and checks the screens and actions behind its
 * rows: sending or refusing feedback, a toast raised from a background thread, the night icon, and
 * the about and privacy pages. Feedback delivery is judged by the line count of
 * target/feedback.txt before and after sending, not by anything on screen. The night test draws
 * the rebuilt window into a bitmap to read one pixel. It then reads ActivityStackHelper's private
 * static activityStack by reflection to see which activities the list still holds.
 */
package com.example.csread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.csread.AppTestBase;
import com.example.csread.R;
import com.example.csread.base.ActivityStackHelper;
import com.example.csread.utils.PsqSavePreference;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/**
 * The me page's rows and its night icon, against the stub.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeFragmentTest extends AppTestBase {

    private MainActivity openMe() {
        MainActivity main = start(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();
        idle();
        return main;
    }

    /**
     * Counts lines, not bytes, and gives 0 when the file doesn't exist yet; the relative path
     * resolves against the test run's working directory.
     */
    private static long storedFeedback() throws Exception {
        File file = new File("target/feedback.txt");
        return file.exists() ? Files.readAllLines(file.toPath()).size() : 0;
    }

    @Test
    public void feedbackWithTextReachesTheServerAndCloses() throws Exception {
        click(openMe().findViewById(R.id.rl_feedBack));
        FeedBackActivity feedback = startNext(FeedBackActivity.class);
        // Read after the feedback screen opens, so lines left by earlier runs don't matter: only
        // the difference is checked.
        long before = storedFeedback();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加听书");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("reader@example.com");
        click(feedback.findViewById(R.id.tv_send));
        // The screen finishes itself once sending is done, and by then the file holds exactly one
        // more line.
        waitFor(feedback::isFinishing);
        assertEquals(before + 1, storedFeedback());
        assertEquals("感谢你的反馈", lastToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        click(openMe().findViewById(R.id.rl_feedBack));
        FeedBackActivity feedback = startNext(FeedBackActivity.class);
        long before = storedFeedback();
        // The contact field is left empty too; with no content the send is refused before anything
        // reaches the file.
        click(feedback.findViewById(R.id.tv_send));
        waitFor(() -> true);
        assertEquals("请输入反馈内容", lastToast());
        assertEquals(before, storedFeedback());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void toastFromAWorkerThreadShowsAndLetsTheThreadEnd() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        Thread worker = new Thread(() -> feedback.showToast("感谢你的反馈"));
        worker.setDaemon(true);
        worker.start();
        worker.join(2000);
        // A thread still alive after the two-second join would mean showToast blocked or kept the
        // calling thread busy. The daemon flag keeps such a thread from holding up the JVM's exit.
        assertFalse(worker.isAlive());
        idle();
        // The check comes after idle(), so a toast posted to the main thread is counted too.
        assertEquals("感谢你的反馈", lastToast());
    }

    @Test
    public void nightIconSwitchesTheThemeAndRebuildsTheMainScreen() throws Exception {
        MainActivity main = openMe();
        click(main.findViewById(R.id.img_nightorlight));
        assertTrue(PsqSavePreference.getBoolean("useMyTheme"));
        // The icon both stores useMyTheme=true and finishes this MainActivity, which is replaced
        // by the new one taken below.
        assertTrue(main.isFinishing());

        MainActivity night = startNext(MainActivity.class);
        View decor = night.getWindow().getDecorView();
        // The decor must already have a size here: Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Whatever view covers the window's centre decides this exact ARGB value, so a layout
        // change that covers the centre changes the outcome.
        assertEquals(0xFF282828, bitmap.getPixel(decor.getWidth() / 2, decor.getHeight() / 2));

        // a screen closed the usual way is no longer held for the next switch
        ActivityController<AboutWeActivity> about = Robolectric.buildActivity(AboutWeActivity.class).setup();
        // Takes the activity through the whole normal lifecycle to destroy, the same path a screen
        // closed by the user follows.
        about.pause().stop().destroy();
        Field stack = ActivityStackHelper.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        // get(null) works because the field is static; the list must no longer hold the destroyed
        // activity.
        assertFalse(((List<?>) stack.get(null)).contains(about.get()));
    }

    @Test
    public void aboutAndPrivacyPolicyShowTheirScreens() throws Exception {
        MainActivity main = openMe();
        click(main.findViewById(R.id.rl_aboutwe));
        AboutWeActivity about = startNext(AboutWeActivity.class);
        assertEquals(about.getString(R.string.about), ((TextView) about.findViewById(R.id.in_tvTitle)).getText().toString());
        click(about.findViewById(R.id.in_rlBack));
        assertTrue(about.isFinishing());

        click(main.findViewById(R.id.rl_privacyPolicy));
        PrivacyPolicyActivity privacy = startNext(PrivacyPolicyActivity.class);
        assertEquals(privacy.getString(R.string.privacyPolicy), ((TextView) privacy.findViewById(R.id.in_tvTitle)).getText().toString());
        assertEquals(privacy.getString(R.string.privacyPolicyText), ((TextView) privacy.findViewById(R.id.tv_privacy)).getText().toString());
        // isShown also requires every ancestor to be visible, so the text is not merely set but on
        // screen.
        assertTrue(privacy.findViewById(R.id.tv_privacy).isShown());
    }
}
