// Stands in for the obfuscated POI Word document i.a.a.n.b: a Word file to be read section by
// section through i.a.a.n.f.b.
package i.a.a.n;

import i.a.a.q.b.s;

public class b {
    public final s file;

    public b(s file) {
        this.file = file;
    }
}
