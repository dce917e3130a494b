// Stands in for the obfuscated POI shape i.a.a.s.a.p: a shape of a slide.
package i.a.a.s.a;

import org.apache.poi.sl.usermodel.Shape;

public class p {
    protected final Shape<?, ?> shape;

    public p(Shape<?, ?> shape) {
        this.shape = shape;
    }
}
