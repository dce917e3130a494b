// Stands in for the obfuscated POI Word paragraph i.a.a.n.d.f_2: its text.
package i.a.a.n.d;

public class f_2 {
    private final String text;

    public f_2(String text) {
        this.text = text;
    }

    public String b() {
        return text;
    }
}
