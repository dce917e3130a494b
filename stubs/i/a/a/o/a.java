// Stands in for the obfuscated POI Word text extractor i.a.a.o.a: the whole text of a .doc or .docx,
// from the served POI's WordExtractor / XWPFWordExtractor.
package i.a.a.o;

import i.a.a.q.b.s;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;

import java.io.IOException;

public class a {
    private final s file;

    public a(s file) {
        this.file = file;
    }

    /** The document's text. */
    public String a() throws IOException {
        return file.doc != null ? new WordExtractor(file.doc).getText() : new XWPFWordExtractor(file.docx).getText();
    }
}
