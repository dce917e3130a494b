/*
 * Walks from the settings tab to the About and Feedback screens. About must show its title and
 * version and finish from its back button. Feedback must refuse content that is only whitespace
 * with a toast and stay open, then accept real text, show a success toast and finish.
 */
package com.ralmeria.lines.rone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmeria.lines.rone.activity.AboutActivity;
import com.ralmeria.lines.rone.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsTabOpensAboutAndFeedback() {
        TestSupport.adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TestSupport.withText(main.getWindow().getDecorView(), "关于我们").performClick();
        // Robolectric records the started intent but does not launch it, so next builds the screen
        // from that intent.
        AboutActivity about = TestSupport.next(main, AboutActivity.class);
        assertTrue(TestSupport.texts(about.getWindow().getDecorView()).contains("关于我们"));
        assertEquals("V1.9", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_left_back_button).performClick();
        assertTrue(about.isFinishing());

        TestSupport.withText(main.getWindow().getDecorView(), "问题反馈").performClick();
        FeedbackActivity feedback = TestSupport.next(main, FeedbackActivity.class);
        assertTrue(TestSupport.texts(feedback.getWindow().getDecorView()).contains("问题反馈"));
        EditText text = feedback.findViewById(R.id.etContent);
        // Spaces and a newline alone count as no content.
        text.setText(" \n ");
        feedback.findViewById(R.id.btnSend).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // Lets anything posted by the first submission run before the second one.
        shadowOf(Looper.getMainLooper()).idle();
        text.setText("字太小了");
        feedback.findViewById(R.id.btnSend).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
