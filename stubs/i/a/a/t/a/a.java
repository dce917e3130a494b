// Stands in for the obfuscated PDF text stripper i.a.a.t.a.a: the text of a PDF, from the served
// PDFBox's PDFTextStripper.
package i.a.a.t.a;

import i.a.a.t.c.d_2;

import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;

public class a {
    private final d_2 pdf;

    public a(d_2 pdf) {
        this.pdf = pdf;
    }

    /** The text of every page. The document is closed afterwards, as its only caller reads it once. */
    public String c() throws IOException {
        try {
            return new PDFTextStripper().getText(pdf.document);
        } finally {
            pdf.document.close();
        }
    }
}
