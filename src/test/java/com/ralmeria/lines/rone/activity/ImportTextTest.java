/*
 * Robolectric tests for how ModifyTaibenActivity fills its body from documents and pictures. Each
 * test either drives the real picker activities or skips them by passing a result intent straight
 * to receiveResult. The test files are built on the spot: txt with Files, doc through a raw POIFS
 * container, and ppt, pptx and docx through Apache POI. A picture's text is read through HTTP
 * servers started by TestSupport. The tests also cover the warning toasts for broken input and
 * check that FileUtils.readFileBytes releases its file descriptors.
 */
package com.ralmeria.lines.rone.activity;

import static android.os.Looper.getMainLooper;
import static com.ralmeria.lines.rone.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.adapter.PickerDocumentAdapter;
import com.ralmeria.lines.rone.entity.MediaModel;
import com.ralmeria.lines.rone.entity.PickerMediaParameter;
import com.ralmeria.lines.rone.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.io.function.IOConsumer;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImportTextTest {
    private File root;
    private ModifyTaibenActivity script;

    @Before
    public void openScript() {
        adsOff();
        // Registers an external storage directory with the shadow environment before the app is
        // asked for its pictures root.
        ShadowEnvironment.addExternalDir("sdcard");
        root = App.getInstance().getPicturesRoot();
        // The pictures root is created up front, so files can be written into it.
        root.mkdirs();
        script = Robolectric.buildActivity(ModifyTaibenActivity.class).setup().get();
    }

    @Test
    public void documentPickerListsTheFiveTypesOutsideHiddenEntriesAndItsPickIsImported() throws Exception {
        click(R.id.qib_document);
        Activity empty = next(script, PickerDocumentActivity.class);
        // Before any file exists, the picker shows its empty text "暂无文档".
        waitFor("暂无文档", () -> texts(decor(empty)).contains("暂无文档"));

        // Of these names, only a.txt, a.v2.txt, b.doc, d.ppt and sub/e.pptx must be listed. The
        // expected list shows that subfolders are searched and that a.v2.txt counts as .txt. It
        // also shows that pdf, png, names without an extension, dot-prefixed names and everything
        // under a dot-prefixed folder are left out.
        for (String name : new String[]{"a.txt", "a.v2.txt", "b.doc", "d.ppt", "sub/e.pptx", "f.pdf", "g.png", "notes",
                ".h.txt", ".hidden/i.docx"}) {
            // Creates the parent folder first, so nested paths such as sub/e.pptx can be made. The
            // files are left empty because only c.docx is read.
            new File(root, name).getParentFile().mkdirs();
            new File(root, name).createNewFile();
        }
        XWPFDocument docx = new XWPFDocument();
        docx.createParagraph().createRun().setText("From a docx");
        write(docx::write, new File(root, "c.docx"));
        click(R.id.qib_document);
        Activity picker = next(script, PickerDocumentActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_picker_document);
        waitFor("the list", () -> list.getChildCount() > 0);
        List<File> files = ((PickerDocumentAdapter) list.getAdapter()).getData();
        // The names are put in a TreeSet, which sorts them, so the check does not depend on the
        // order of the list.
        TreeSet<String> names = new TreeSet<>();
        files.forEach(file -> names.add(file.getName()));
        assertEquals("[a.txt, a.v2.txt, b.doc, c.docx, d.ppt, e.pptx]", names.toString());

        withText(decor(picker), "确定").performClick();
        // Confirming with nothing picked shows a toast and keeps the picker open.
        assertEquals("请选择文档", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // The list is scrolled to the docx row first, because its text can only be found once the
        // row is bound.
        list.scrollToPosition(files.indexOf(new File(root, "c.docx")));
        waitFor("the docx row", () -> withText(list, "c.docx") != null);
        list.findContainingItemView(withText(list, "c.docx")).performClick();
        withText(decor(picker), "确定").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not route the picker's result back by itself, so the picker's result
        // intent is handed to the script page here.
        shadowOf(script).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor("the docx text", () -> body().equals("From a docx\n"));
    }

    @Test
    public void eachTypeIsReadByItsOwnReaderAndABrokenDocxWarns() throws Exception {
        Files.writeString(new File(root, "a.txt").toPath(), "From a txt");
        writeDoc(new File(root, "b.doc"), "From a doc");
        HSLFSlideShow ppt = new HSLFSlideShow();
        ppt.createSlide().createTextBox().setText("From a ppt");
        write(ppt::write, new File(root, "d.ppt"));
        XMLSlideShow pptx = new XMLSlideShow();
        pptx.createSlide().createTextBox().setText("From a pptx");
        write(pptx::write, new File(root, "e.pptx"));
        StringBuilder expected = new StringBuilder();
        for (String name : new String[]{"a.txt", "b.doc", "d.ppt", "e.pptx"}) {
            importDocument(new File(root, name));
            // Each import adds its text after the existing body instead of replacing it.
            // substring(2) cuts off "a.", so "e.pptx" adds "From a pptx\n". After two files, the
            // body is "From a txt\nFrom a doc\n".
            expected.append("From a ").append(name.substring(2)).append('\n');
            waitFor(name, () -> body().equals(expected.toString()));
        }

        // A .docx holding plain text cannot be parsed. It must show the read-failure toast and
        // leave the collected body unchanged.
        Files.writeString(new File(root, "broken.docx").toPath(), "not a document");
        importDocument(new File(root, "broken.docx"));
        waitFor("the warning", () -> "读取失败，文档有误或编码不支持".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected.toString(), body());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printedTextInAPickedPictureComesBackThroughOcr() throws Exception {
        // A white 1000 by 240 bitmap with "HELLO WORLD" drawn at size 100 and baseline 160, in the
        // paint's default black.
        Bitmap bitmap = Bitmap.createBitmap(1000, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(100);
        new Canvas(bitmap).drawText("HELLO WORLD", 40, 160, paint);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "words.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // Inserting into MediaStore lets the picture picker find the image. The DATA column then
        // gives the file path where the PNG bytes must be written.
        Uri png = script.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = script.getContentResolver().query(png, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            write(out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out), file);
        }
        HttpServer server = startServers(new File("stubs/standin/adconfig.json"));
        try {
            click(R.id.qib_picture);
            Activity picker = next(script, PickerMediaActivity.class);
            RecyclerView grid = picker.findViewById(R.id.picker_media_recycler);
            // The grid must show exactly one item, the picture inserted above.
            waitFor("the picture", () -> grid.getChildCount() == 1);
            grid.getChildAt(0).performClick();
            picker.findViewById(R.id.picker_media_confirm).performClick();
            assertEquals(PickerMediaParameter.RESULT_OK, shadowOf(picker).getResultCode());
            shadowOf(script).receiveResult(picker.getIntent(), PickerMediaParameter.RESULT_OK,
                    shadowOf(picker).getResultIntent());
            // contains is used rather than equals, so other text around the recognised words does
            // not fail the check.
            waitFor("the recognised text", () -> body().contains("HELLO WORLD"));
        } finally {
            stopServers(server);
        }
    }

    @Test
    public void aPictureTheServiceCantReadLeavesTheBodyAndShowsTheTip() throws Exception {
        ((EditText) script.findViewById(R.id.et_taiben)).setText("before");
        File broken = new File(root, "broken.png");
        // Starts with the PNG signature bytes but ends after three more bytes, so the service
        // answers with an image format error.
        Files.write(broken.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        HttpServer server = startServers(new File("stubs/standin/adconfig.json"));
        try {
            pickPicture(broken);
            // String.valueOf turns a missing toast into "null", so the check does not throw before
            // any toast appears.
            waitFor("the service's error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("image format error"));
            // A path that does not exist gives the local "图片错误" toast, and the progress dialog
            // must no longer be showing.
            pickPicture(new File(root, "gone.png"));
            waitFor("图片错误", () -> "图片错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            stopServers(server);
        }
        assertEquals("before", body());
    }

    @Test
    public void readingAPictureLeavesNoFileOpen() throws Exception {
        File picture = new File(root, "p.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Counts this process's open file descriptors through Linux's /proc/self/fd. If 100 reads
        // grow the count by fewer than 50, most reads did not leave their file open; the margin
        // allows for descriptors the JVM opens meanwhile.
        int before = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++) {
            assertEquals(3, FileUtils.readFileBytes(picture.getPath()).length);
        }
        assertTrue(new File("/proc/self/fd").list().length - before < 50);
    }

    /**
     * The commons-io IOConsumer lets writer methods that throw IOException be passed as method
     * references. try-with-resources closes the stream even when the writer fails.
     */
    private static void write(IOConsumer<OutputStream> writer, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            writer.accept(out);
        }
    }

    /** A minimal Word 97 file: FIB, one 8-bit text piece, a DOP and one section with default properties. */
    private static void writeDoc(File file, String text) throws IOException {
        // The text is encoded one byte per character and ends with a carriage return. The main
        // stream is 1024 header bytes with the text stored from offset 1024; both buffers are
        // little-endian.
        byte[] chars = (text + "\r").getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer main = ByteBuffer.allocate(1024 + chars.length).order(ByteOrder.LITTLE_ENDIAN);
        main.putShort(0, (short) 0xA5EC).putShort(2, (short) 0xC1).putShort(32, (short) 14).putShort(62, (short) 22)
                .putInt(76, chars.length).putShort(152, (short) 93).put(1024, chars)
                .putInt(154 + 8 * 6, 600).putInt(158 + 8 * 6, 20)
                .putInt(154 + 8 * 31, 1024).putInt(158 + 8 * 31, 500)
                .putInt(154 + 8 * 33, 512).putInt(158 + 8 * 33, 21);
        ByteBuffer table = ByteBuffer.allocate(1536).order(ByteOrder.LITTLE_ENDIAN);
        table.put(512, (byte) 2).putInt(513, 16).putInt(521, chars.length).putInt(527, 0x40000000 | 2048)
                .putInt(604, chars.length).putInt(610, -1);
        // The two streams are stored under the names WordDocument and 0Table in one POIFS
        // container. The container is closed after it has been written to the file.
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            fs.createDocument(new ByteArrayInputStream(main.array()), "WordDocument");
            fs.createDocument(new ByteArrayInputStream(table.array()), "0Table");
            write(fs::writeFilesystem, file);
        }
    }

    private void click(int button) {
        script.findViewById(button).performClick();
        // Idling the main looper runs whatever work the click posted, before the caller checks
        // anything.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Skips the picker page: it takes the intent the click started and answers it with a "Path"
     * extra.
     */
    private void importDocument(File file) {
        click(R.id.qib_document);
        Intent request = shadowOf(script).getNextStartedActivity();
        shadowOf(script).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("Path", file.getPath()));
    }

    /**
     * Skips the picture picker by answering its request with a one-item PICKER_MEDIA list.
     */
    private void pickPicture(File file) {
        click(R.id.qib_picture);
        Intent request = shadowOf(script).getNextStartedActivity();
        ArrayList<MediaModel> picked = new ArrayList<>(List.of(new MediaModel(file.getPath(), 0, "")));
        shadowOf(script).receiveResult(request, PickerMediaParameter.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA, picked));
    }

    private String body() {
        return ((EditText) script.findViewById(R.id.et_taiben)).getText().toString();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
