// Stands in for the obfuscated POI slide show i.a.a.s.a.a: reads a .ppt or a .pptx stream with the
// served POI's SlideShowFactory (HSLF from poi-scratchpad, XSLF from poi-ooxml).
package i.a.a.s.a;

import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class a {
    private final SlideShow<?, ?> show;

    public a(InputStream in) throws IOException {
        show = SlideShowFactory.create(in);
    }

    /** The slides, in order. */
    public s[] s() {
        List<? extends Slide<?, ?>> slides = show.getSlides();
        s[] result = new s[slides.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new s(slides.get(i));
        }
        return result;
    }
}
