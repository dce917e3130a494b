/*
 * Checks that the application built from the manifest is the one App.getInstance returns, that the
 * string resource with the given id resolves to the expected value, and that LitePal can save a
 * TaibenModel and find it again by the id save assigned.
 */
package com.ralmeria.lines.rone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.ralmeria.lines.rone.entity.TaibenModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationFromTheManifestStartsItsServices() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertEquals("huawei", app.getString(2131689528));
        // LitePal is ready: a model saves and reads back.
        TaibenModel model = new TaibenModel();
        model.setTitle("t");
        model.save();
        assertNotNull(LitePal.find(TaibenModel.class, model.getId()));
    }
}
