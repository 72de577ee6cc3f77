/*
 * Callbacks for filtering image rows, applying a filter type over rows, and encoding chunks.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface FilterCallback {
    public abstract void filterRow(byte[] data1, byte[] data2, int offset);

    public abstract void applyFilter(FilterType filterType, List usedRows, int bytesPerPixel);

    public abstract void encodeChunks(List list, Map chunks, int offset);
}
