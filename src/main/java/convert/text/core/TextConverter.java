/*
 * Converts Simplified Chinese text to Traditional with one shared ICU transliterator, created on
 * the first getInstance call.
 */
package convert.text.core;

import android.icu.text.Transliterator;

import java.io.IOException;

/**
 * 简体转繁体的文字转换器(小说阅读“繁体”模式用)，基于系统 ICU 的 Hans-Hant 转换表。
 */
public class TextConverter {

    private static TextConverter instance;

    private final Transliterator transliterator;

    private TextConverter(Transliterator transliterator) {
        this.transliterator = transliterator;
    }

    /**
     * 取单例；转换表不可用时抛出 IOException。
     */
    public static synchronized TextConverter getInstance() throws IOException {
        // If creation fails, instance stays null, so a later call tries again.
        if (instance == null) {
            try {
                instance = new TextConverter(Transliterator.getInstance("Hans-Hant"));
            } catch (RuntimeException e) {
                throw new IOException("Hans-Hant table unavailable", e);
            }
        }
        return instance;
    }

    /**
     * 把简体文字转换为繁体；null 原样返回。
     */
    public String convert(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Locks the shared transliterator so concurrent callers never use it at the same time;
        // empty text returns before this point.
        synchronized (transliterator) {
            return transliterator.transliterate(text);
        }
    }
}
