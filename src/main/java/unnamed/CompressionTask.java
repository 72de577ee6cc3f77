/*
 * Runnable wrapper that compresses one buffer with a given strategy and size through PngCompressor
 * and adds the result to a shared collection.
 */
package unnamed;

import java.util.Collection;

final class CompressionTask implements Runnable {
    final PngCompressor compressor;
    final Collection results;
    final ResettableByteBuffer buffer;
    final int strategy;
    final Integer compressSize;

    CompressionTask(PngCompressor compressor, Collection col, ResettableByteBuffer buffer, int strategy, Integer compressSize) {
        this.compressor = compressor;
        this.results = col;
        this.buffer = buffer;
        this.strategy = strategy;
        this.compressSize = compressSize;
    }

    @Override
    public final void run() {
        try {
            // When compressSegment throws, nothing is added and the error is only logged, so the
            // collection may hold fewer results than tasks run.
            this.results.add(PngCompressor.compressSegment(this.compressor, this.buffer, this.strategy, this.compressSize));
        } catch (Throwable e) {
            this.compressor.logger.error("Uncaught Exception: %s", e.getMessage());
        }
    }
}
