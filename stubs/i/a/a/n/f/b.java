// Stands in for the obfuscated POI Word range i.a.a.n.f.b: the sections of a document, each with its
// paragraphs' text, from the served POI (HWPF Range for .doc, XWPF body paragraphs for .docx).
package i.a.a.n.f;

import i.a.a.n.d.d_2;
import i.a.a.n.d.f_2;

import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Section;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import java.util.List;

public class b {
    private final i.a.a.n.b document;

    public b(i.a.a.n.b document) {
        this.document = document;
    }

    /** The sections, in order. */
    public d_2[] d() {
        if (document.file.doc == null) {
            List<XWPFParagraph> list = document.file.docx.getParagraphs();
            f_2[] paragraphs = new f_2[list.size()];
            for (int i = 0; i < paragraphs.length; i++) {
                paragraphs[i] = new f_2(list.get(i).getText());
            }
            return new d_2[]{new d_2(paragraphs)};
        }
        Range range = document.file.doc.getRange();
        d_2[] sections = new d_2[range.numSections()];
        for (int i = 0; i < sections.length; i++) {
            Section section = range.getSection(i);
            f_2[] paragraphs = new f_2[section.numParagraphs()];
            for (int j = 0; j < paragraphs.length; j++) {
                // Field codes are dropped and the paragraph's end mark (\r, or \u0007 in a table) cut off.
                String text = Range.stripFields(section.getParagraph(j).text());
                paragraphs[j] = new f_2(text.replaceAll("[\\r\\u0007\\u000c]+$", ""));
            }
            sections[i] = new d_2(paragraphs);
        }
        return sections;
    }
}
