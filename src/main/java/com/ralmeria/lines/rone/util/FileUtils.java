package com.ralmeria.lines.rone.util;

import android.text.TextUtils;

import com.ralmeria.lines.rone.App;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Section;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 文件工具包.
 */
public class FileUtils {

    /**
     * asset文件拷贝到指定文件下.
     */
    public static boolean copyAssetToFile(String assetName, String filePath) {
        try (InputStream is = App.getInstance().getAssets().open(assetName);
             FileOutputStream fos = new FileOutputStream(filePath)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 确保路径生成.
     */
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                return file.mkdirs();
            }
        } else {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * 时间戳名称.
     */
    public static String generateName() {
        return formatName("");
    }

    /**
     * 时间格式文件名称.
     */
    public static String formatName(String s) {
        String type = !TextUtils.isEmpty(s) ? s : "yyyyMMddHHmmss";
        SimpleDateFormat format = new SimpleDateFormat(type, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String time = format.format(calendar.getTime());
        int i = (int) (new Random().nextDouble() * 90000.0d) + 10000;
        return time + "_" + i;
    }

    public interface ErrorCallback {
        void onError();
    }

    /**
     * 提取文档纯文本.
     */
    public static String extractPlainText(String filePath, ErrorCallback callBack) {
        try (InputStream inputStream = new FileInputStream(filePath)) {
            XWPFDocument xwpfDocument = new XWPFDocument(inputStream);
            XWPFWordExtractor extractor = new XWPFWordExtractor(xwpfDocument);
            return extractor.getText();
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError();
            }
        }
        return "";
    }

    /**
     * 获取pdf文本.
     */
    public static String extractPdfText(String filePath, ErrorCallback callBack) {
        try (InputStream inputStream = new FileInputStream(filePath);
             PDDocument document = PDDocument.load(inputStream)) {
            PDFTextStripper stripper = new PDFTextStripper();
            return stripper.getText(document);
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError();
            }
        }
        return "";
    }

    /**
     * 读取字节.
     */
    public static byte[] readFileBytes(String filePath) {
        File f = new File(filePath);
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(f))) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream((int) f.length());
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len;
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                baos.write(buffer, 0, len);
            }
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * doc文档文字.
     */
    public static String extractDocumentText(String filePath, ErrorCallback callBack) {
        StringBuilder text = new StringBuilder();
        try (InputStream inputStream = new FileInputStream(filePath)) {
            HWPFDocument document = new HWPFDocument(inputStream);
            Range range = document.getRange();
            int sectionCount = range.numSections();
            if (sectionCount > 0) {
                for (int i = 0; i < sectionCount; i++) {
                    Section section = range.getSection(i);
                    int paragraphCount = section.numParagraphs();
                    if (paragraphCount > 0) {
                        for (int j = 0; j < paragraphCount; j++) {
                            // Field codes are dropped and the paragraph's end mark (\r, or a table's cell mark) cut off.
                            String paragraphText = Range.stripFields(section.getParagraph(j).text())
                                    .replaceAll("[\\r\\u0007\\u000c]+$", "");
                            text.append(paragraphText).append("\n");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError();
            }
        }
        return text.toString();
    }

    /**
     * 获取ppt文本.
     */
    public static String extractPresentationText(String filePath, ErrorCallback callBack) {
        StringBuilder text = new StringBuilder();
        try (InputStream inputStream = new FileInputStream(filePath)) {
            SlideShow<?, ?> ppt = SlideShowFactory.create(inputStream);
            List<? extends Slide<?, ?>> slides = ppt.getSlides();
            if (slides != null && !slides.isEmpty()) {
                for (Slide<?, ?> slide : slides) {
                    List<? extends Shape<?, ?>> shapes = slide.getShapes();
                    if (shapes != null && !shapes.isEmpty()) {
                        for (Shape<?, ?> shape : shapes) {
                            if (shape instanceof TextShape) {
                                String slideText = ((TextShape<?, ?>) shape).getText();
                                text.append(slideText).append("\n");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError();
            }
        }
        return text.toString();
    }

    /**
     * get text.
     */
    public static String readTextFile(String filePath, ErrorCallback callBack) {
        StringBuilder sb = new StringBuilder();
        try (InputStream inputStream = new FileInputStream(filePath)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onError();
            }
        }
        return sb.toString();
    }
}
