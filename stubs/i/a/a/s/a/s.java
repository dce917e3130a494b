// Stands in for the obfuscated POI slide i.a.a.s.a.s: its shapes, text shapes as i.a.a.s.a.b.
package i.a.a.s.a;

import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.TextShape;

import java.util.ArrayList;
import java.util.List;

public class s {
    private final Slide<?, ?> slide;

    public s(Slide<?, ?> slide) {
        this.slide = slide;
    }

    /** The slide's top-level shapes, in order. */
    public p[] p() {
        List<p> shapes = new ArrayList<>();
        for (Object shape : slide.getShapes()) {
            shapes.add(shape instanceof TextShape ? new b((TextShape<?, ?>) shape) : new p((Shape<?, ?>) shape));
        }
        return shapes.toArray(new p[0]);
    }
}
