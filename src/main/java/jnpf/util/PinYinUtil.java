/*
 * Transliterates text to pinyin one char at a time with pinyin4j, and returns null for null input.
 */
package jnpf.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：小写、不带声调、无分隔符，其他字符原样保留
 */
public class PinYinUtil {

    public static String getPingYin(String text) {
        if (text == null) {
            return null;
        }
        // A new format is built for each call: lowercase, no tone marks, and ü written as v, so 绿
        // gives lv.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        try {
            for (char c : text.toCharArray()) {
                // Returns null or an empty array for characters that have no pinyin reading, such
                // as Latin letters or digits.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (pinyin != null && pinyin.length > 0) {
                    // Only the first reading of a character with several readings is kept.
                    // Characters without a reading are copied as they are, so 张三a1 becomes
                    // zhangsana1.
                    sb.append(pinyin[0]);
                } else {
                    sb.append(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // This combination of format options is valid, so the checked exception is wrapped
            // instead of declared.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
