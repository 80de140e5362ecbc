package unnamed;

import java.util.Vector;

/**
 * The response cache kept in a record store (RmsCache): cached session_update and RSS feed-list
 * replies, read back at the next start through the DataCacheSync callback.
 */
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
