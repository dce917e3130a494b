// Stands in for the obfuscated POI Word file i.a.a.q.b.s: reads a .doc or a .docx stream (told apart
// by its first bytes) with the served POI, HWPF for .doc and XWPF for .docx.
package i.a.a.q.b;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.IOException;
import java.io.InputStream;

public class s {
    /** The .doc document, or null. */
    public final HWPFDocument doc;
    /** The .docx document, or null. */
    public final XWPFDocument docx;

    public s(InputStream in) throws IOException {
        InputStream stream = FileMagic.prepareToCheckMagic(in);
        if (FileMagic.valueOf(stream) == FileMagic.OOXML) {
            doc = null;
            docx = new XWPFDocument(stream);
        } else {
            doc = new HWPFDocument(stream);
            docx = null;
        }
    }
}
