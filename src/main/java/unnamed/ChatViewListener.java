/*
 * Contract for an indexed record holder: a store name, record writes and reads, a count, clearing,
 * bulk replacement from a Vector, connecting, and a DataCacheSync callback.
 */
package unnamed;

import java.util.Vector;

public interface ChatViewListener {
    boolean setStoreName(String name);

    void write(String message);

    void writeRecord(String message, int index);

    void readRecord(int index);

    int getRecordCount();

    void clearRmsData2(boolean all);

    void setRecords(Vector records);

    void connect();

    void setCallback(DataCacheSync callback);
}
