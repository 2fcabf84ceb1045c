package lib.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin spellings of a Chinese character, used to group customer names by first letter.
 */
public class PinyinConverter {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        // Upper case without tone marks, e.g. '张' gives {"ZHANG"}.
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Every reading of the character (a polyphone gives several), or null when it is not a Chinese
     * character.
     */
    public static String[] toPinyinArray(char c) {
        try {
            String[] spellings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return (spellings == null || spellings.length == 0) ? null : spellings;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
