package unnamed;

import java.util.Vector;

/**
 * Callbacks a chat view offers for keyed counts, selection, items, and its cache store.
 */
public interface ChatViewListener {
    boolean containsKey(String key);

    void removeKey(String key);

    void setCount(String key, int count);

    void setSelection(int index);

    int getSelection();

    void setVisible(boolean visible);

    void setItems(Vector items);

    void clearItems();

    void setStore(DataCacheSync store);

    void reset();
}
