/*
 * Contract for compressing a buffer's bytes into a list, given level, data length and filter type.
 */
package unnamed;

import java.util.List;

public interface BlockCompressor {
    public abstract List compressBlocks(int level, int data_length, int filterType, ResettableByteBuffer buffer);
}
