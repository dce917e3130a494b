// Stands in for the obfuscated POI text shape i.a.a.s.a.b: a slide shape that holds text.
package i.a.a.s.a;

import org.apache.poi.sl.usermodel.TextShape;

public class b extends p {

    public b(TextShape<?, ?> shape) {
        super(shape);
    }

    /** The shape's text. */
    public String d() {
        return ((TextShape<?, ?>) shape).getText();
    }
}
