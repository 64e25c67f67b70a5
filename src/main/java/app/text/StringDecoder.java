package app.text;

// Chunked string table.
// indexChunks: one entry per string character, selecting a char in charChunks (chunk size 8192).
// charChunks: character data (chunk size 8192).
// offsetChunks: start offset of each string, 2 chars (low and high 16 bits) per entry (chunk size 4096).
public class StringDecoder {
    private static final String[] charChunks = {
            ""
    };

    private static final String[] indexChunks = {
            ""
    };

    private static final String[] offsetChunks = {
            ""
    };

    public static String decode(int i) {
        int chunk = i / 0x1000;
        int offset = i % 0x1000;
        i += 1;
        int nextChunk = i / 0x1000;
        int nextOffset = i % 0x1000;
        String offsetChunk = offsetChunks[chunk];
        String nextOffsetChunk = offsetChunks[nextChunk];
        int start = offsetChunk.charAt(2 * offset) | (offsetChunk.charAt(2 * offset + 1) << 16);
        int length = (nextOffsetChunk.charAt(2 * nextOffset) | (nextOffsetChunk.charAt(2 * nextOffset + 1) << 16)) - start;
        char[] buffer = new char[length];
        for (int j = 0; j < length; j++) {
            int a = start + j;
            int idx = a / 0x2000;
            a %= 0x2000;
            int value = indexChunks[idx].charAt(a);
            idx = value / 0x2000;
            a = value % 0x2000;
            buffer[j] = charChunks[idx].charAt(a);
        }
        return new String(buffer);
    }
}
