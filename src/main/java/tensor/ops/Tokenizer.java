package tensor.ops;

import java.nio.charset.StandardCharsets;

/**
 * Turns text into byte-level token ids: the UTF-8 bytes of the trimmed text with each whitespace
 * run collapsed to one space, zero-padded or cut to maxLen.
 */
public final class Tokenizer {
    public static final Tokenizer INSTANCE = new Tokenizer();

    public int[] tokenIds(String text, int maxLen) {
        byte[] bytes = text.trim().replaceAll("\\s+", " ").getBytes(StandardCharsets.UTF_8);
        int[] ids = new int[maxLen];
        for (int i = 0; i < maxLen && i < bytes.length; i++) {
            ids[i] = bytes[i] & 0xff;
        }
        return ids;
    }
}
