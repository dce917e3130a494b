// Stands in for the obfuscated PDF document i.a.a.t.c.d_2: a PDF loaded from a stream with the
// served PDFBox.
package i.a.a.t.c;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class d_2 {
    public final PDDocument document;

    public d_2(InputStream in) throws IOException {
        document = PDDocument.load(in);
    }
}
