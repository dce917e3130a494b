// Stands in for the obfuscated POI Word section i.a.a.n.d.d_2: its paragraphs.
package i.a.a.n.d;

public class d_2 {
    private final f_2[] paragraphs;

    public d_2(f_2[] paragraphs) {
        this.paragraphs = paragraphs;
    }

    public f_2[] d() {
        return paragraphs;
    }
}
