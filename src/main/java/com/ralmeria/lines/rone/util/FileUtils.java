package com.ralmeria.lines.rone.util;

import android.text.TextUtils;

import com.ralmeria.lines.rone.App;

import i.a.a.n.b;
import i.a.a.q.b.s;
import i.a.a.s.a.p;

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
            s xwpfDocument = new s(inputStream);
            i.a.a.o.a extractor = new i.a.a.o.a(xwpfDocument);
            String text = extractor.a();
            return text;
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
        try (InputStream inputStream = new FileInputStream(filePath)) {
            i.a.a.t.c.d_2 loader = new i.a.a.t.c.d_2(inputStream);
            i.a.a.t.a.a stripper = new i.a.a.t.a.a(loader);
            String text = stripper.c();
            return text;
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
            s document = new s(inputStream);
            b wordExtractor = new b(document);
            i.a.a.n.d.d_2[] docSummaryInfo = (new i.a.a.n.f.b(wordExtractor)).d();
            if (docSummaryInfo != null && docSummaryInfo.length > 0) {
                for (i.a.a.n.d.d_2 summary : docSummaryInfo) {
                    i.a.a.n.d.f_2[] pList = summary.d();
                    if (pList != null && pList.length > 0) {
                        for (i.a.a.n.d.f_2 paragraph : pList) {
                            String paragraphText = paragraph.b();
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
            i.a.a.s.a.a ppt = new i.a.a.s.a.a(inputStream);
            i.a.a.s.a.s[] slides = ppt.s();
            if (slides != null && slides.length > 0) {
                for (i.a.a.s.a.s slide : slides) {
                    p[] shapes = slide.p();
                    if (shapes != null && shapes.length > 0) {
                        for (p shape : shapes) {
                            if (shape instanceof i.a.a.s.a.b) {
                                String slideText = (((i.a.a.s.a.b) shape).d());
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
