/*
 * Maps a single character to its pinyin string using packed lookup tables, split into ranges of
 * 7000 code points starting at U+4E00. Characters that are not hanzi come back unchanged.
 */
package app.pinyin;

/**
 * 封装汉语拼音帮助类
 */
public final class PinyinHelper {

    public static String toPinyin(char hanzi) {
        if (isHanzi(hanzi)) {
            // Handled first because U+3007 lies below U+4E00 and has no table entry.
            if (hanzi == '〇') {
                return "LING";
            }
            return PinyinData.pinyins[getCharIndex(hanzi)];
        } else {
            return String.valueOf(hanzi);
        }
    }

    public static boolean isHanzi(char hz) {
        return (('\u4E00' <= hz && hz <= '\u9FA5' && getCharIndex(hz) > 0) || (hz == '\u3007'));
    }

    private static int getCharIndex(char character) {
        // 19968 is U+4E00; e.g. U+4E07 gives offset 7, read from the first table.
        int offset = character - 19968;
        if (offset >= 0 && offset < 7000) {
            return lookupCode(PinyinTableA.paddings, PinyinTableA.indexes, offset);
        }
        if (7000 <= offset && offset < 14000) {
            return lookupCode(PinyinTableB.paddings, PinyinTableB.indexes, offset - 7000);
        }
        return lookupCode(PinyinTableC.paddings, PinyinTableC.indexes, offset - 14000);
    }

    // 低8位取自索引表，第9位由补位表中对应的比特给出
    private static short lookupCode(byte[] padding, byte[] table, int offset) {
        // For example, offset 13 reads table[13], plus bitMasks[5] tested in padding[1].
        int cachedOffset = offset / 8;
        int padIndex = offset % 8;
        short code = (short) (table[offset] & 0xFF);
        if ((padding[cachedOffset] & PinyinData.bitMasks[padIndex]) != 0) {
            code |= 0x100;
        }
        return code;
    }
}
