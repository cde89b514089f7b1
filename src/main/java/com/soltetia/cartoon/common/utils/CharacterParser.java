/*
 * Converts Chinese text to lowercase ASCII pinyin through one lazily created shared instance that
 * holds an ICU transliterator.
 */
package com.soltetia.cartoon.common.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（用于地区列表按拼音排序），经系统 ICU 的 Han-Latin 转换。
 */
public class CharacterParser {

    private static CharacterParser instance;
    private Transliterator transliterator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        try {
            // The compound ID goes Han to Latin, strips accents to ASCII, then lowercases. If ICU
            // cannot build it, the field stays null and toPinyin returns its input unchanged.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        } catch (Exception e) {
            transliterator = null;
        }
    }

    /**
     * 拼音（小写、无声调，各字之间以空格分隔）；无法转换时原样返回。
     */
    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator == null ? text : transliterator.transliterate(text);
    }
}
