/*
 * Keeps one string in record 1 of a named MIDP RecordStore, with writes and deletes done on a
 * background worker thread. containsKey queues a replace request, and run() takes messages off the
 * MessageQueue: FOURTH replaces, SECOND appends, THIRD deletes the store. getBoolean switches the
 * store name, and getString reads directly on the caller's thread. Each store access opens the
 * store, uses it and closes it again while holding this object's lock. notifyDevice asks the
 * worker to stop once the queue has drained.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class RmsStorage extends LoggingBase implements Runnable, PreferenceStore2 {
    /**
     * Open only during a single locked operation; closeStore sets it back to null.
     */
    private RecordStore store = null;
    /**
     * Empty until getBoolean sets a name; openStore and deleteStore do nothing while it is empty.
     */
    private String storeName = "";
    private MessageQueue queue = new MessageQueue();
    private Thread worker = null;
    private static RmsStorage instance = null;
    /**
     * Cleared by notifyDevice; the worker loop ends once this is false and the queue is empty.
     */
    private boolean keepRunning = false;
    /**
     * Set false when the worker starts and true when run() returns.
     */
    private boolean stopped = true;
    private static Class cachedClass;

    /**
     * The private constructor starts the worker thread at once, so the instance from connect()
     * begins with a running worker.
     */
    private RmsStorage() {
        if (this.worker == null) {
            this.worker = new Thread(this);
            this.keepRunning = true;
            this.worker.start();
            this.stopped = false;
        }
    }

    /**
     * Creates the shared instance and its worker on first call. Throws NoClassDefFoundError when
     * the class cannot be loaded.
     */
    public static RmsStorage connect() {
        if (cachedClass == null) {
            Class found;
            try {
                found = Class.forName("unnamed.RmsStorage");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }

            cachedClass = found;
        }

        // The class lookups only fill cachedClass; the instance itself is created on the first
        // call and reused afterwards.
        if (instance == null) {
            if (cachedClass == null) {
                Class found;
                try {
                    found = Class.forName("unnamed.RmsStorage");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                cachedClass = found;
            }

            instance = new RmsStorage();
            if (cachedClass == null) {
                Class found;
                try {
                    found = Class.forName("unnamed.RmsStorage");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }

                cachedClass = found;
            }
        }

        return instance;
    }

    /**
     * A new name, compared case-insensitively, closes any open store so that the next operation
     * opens the new one. The result is always true, and name must not be null.
     */
    public final boolean getBoolean(String name) {
        synchronized (this) {
            if (this.storeName.toLowerCase().compareTo(name.toLowerCase()) != 0) {
                closeStore();
                this.storeName = name;
            }
        }
        return true;
    }

    public final void save() {
    }

    /**
     * Queues a FOURTH message, which run() turns into a replace of the stored string. It returns
     * true at once, before the write has happened.
     */
    public final boolean containsKey(String data) {
        this.queue.enqueue(new Message2(Mode.FOURTH, data));
        return true;
    }

    /**
     * Returns at most i characters of the stored string; a negative i returns all of it.
     */
    public final String getString(int i) {
        return readRecord(0, i);
    }

    /**
     * Reads record 1 while holding the lock, closing the store in finally, then decodes the bytes
     * outside the lock. An empty store, or any failure, gives an empty string.
     */
    private String readRecord(int offset, int length) {
        byte[] data = null;
        String text = null;
        synchronized (this) {
            if (store == null) {
                openStore();
            }

            if (store != null) {
                try {
                    int numRecords = store.getNumRecords();
                    if (numRecords != 0) {
                        data = store.getRecord(1);
                    }
                }
                catch (Exception e) {
                    logError("impl.logic.RmsFile.read()", e, "Exception: RmsFile::read - fail to read records");
                }
                finally {
                    closeStore();
                }
            }
        }

        try {
            if (data != null) {
                final ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                int i = 10;
                while (data.length > byteStream.available()) {
                    if (--i <= 0) {
                        break;
                    }

                    Thread.sleep(200L);
                }

                if (i > 0) {
                    DataInputStream dataStream = new DataInputStream(byteStream);
                    while (data.length > dataStream.available()) {
                        if (--i <= 0) {
                            break;
                        }

                        Thread.sleep(200L);
                    }

                    if (i > 0) {
                        text = dataStream.readUTF();
                    }

                    dataStream.close();
                }
                byteStream.close();
            }
        }
        catch (Exception e) {
            logError("impl.logic.RmsFile.read()", e, "Exception: Could'nt read from RMS Store");
            text = null;
        }

        if (text == null) {
            return "";
        }
        // For example, with "hello" stored, length 3 gives "hel", while length 9 or -1 gives
        // "hello".
        if (length < 0 || length > text.length()) {
            return text.substring(0);
        }

        return text.substring(0, length + 0);
    }

    /**
     * A worker blocked in take on an empty queue is woken so that it sees keepRunning is false;
     * any queued items are still processed first.
     */
    public final void notifyDevice() {
        this.keepRunning = false;
        if ((this.queue != null) && (this.queue.size() == 0)) {
            this.queue.wakeUp();
        }
    }

    /**
     * Returns false for an empty name or a failed delete. Any open store is closed first, since
     * deleteRecordStore fails on an open store.
     */
    private boolean deleteStore() {
        boolean deleted = true;
        synchronized (this) {
            if ((this.storeName != null) && (this.storeName.length() >= 1)) {
                if (this.store != null) {
                    closeStore();
                }
                try {
                    RecordStore.deleteRecordStore(this.storeName);
                } catch (Exception e) {
                    logError("impl.logic.RmsFile.deleteRmsData()", e, "Exception: Could'nt delete RMS Store");
                    deleted = false;
                }
            } else {
                deleted = false;
            }
        }
        return deleted;
    }

    /**
     * Encodes text with writeUTF. It then adds it as a new record, replaces record 1, or, with
     * append set, replaces record 1 with the old string plus text. A null text writes nothing.
     */
    private void writeRecord(String text, boolean append) {
        if (text != null) {
            try {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                DataOutputStream dataStream = new DataOutputStream(byteStream);
                dataStream.writeUTF(text);

                dataStream.flush();
                final byte[] data = byteStream.toByteArray();
                synchronized (this) {
                    if (store == null) {
                        openStore();
                    }

                    if (store != null) {
                        int numRecords = store.getNumRecords();

                        // An empty store gets the text as a new record even when append is set.
                        if (numRecords == 0) {
                            store.addRecord(data, 0, data.length);
                        } else {
                            if (append) {
                                DataInputStream existing = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                                ByteArrayOutputStream joined = new ByteArrayOutputStream();
                                // writeUTF limits the encoded string to 65535 bytes, so a joined
                                // string that is too long throws, and the failure is logged.
                                new DataOutputStream(joined).writeUTF(existing.readUTF() + text);
                                final byte[] all = joined.toByteArray();
                                store.setRecord(1, all, 0, all.length);
                            } else {
                                store.setRecord(1, data, 0, data.length);
                            }
                        }
                    }
                    // The store is closed again after each write, so every operation reopens it by
                    // name.
                    closeStore();
                }
                dataStream.close();
                byteStream.close();
            } catch (Exception e) {
                logError("impl.logic.RmsFile.writeRmsData()", e, "Exception: Could'nt write to RMS Store");
            }
        }
    }

    /**
     * Loops until keepRunning is false and the queue is empty. take can return null after wakeUp
     * or an interrupt, and null is skipped.
     */
    public void run() {
        RmsStorage storage = null;
        while (this.queue.size() > 0 || this.keepRunning) {
            final Message2 message = this.queue.take();
            storage = this;
            if (message != null) {
                Mode type = message.getType();
                // THIRD deletes, SECOND appends and FOURTH replaces; FIRST and any other mode are
                // dropped.
                if (type == Mode.THIRD) {
                    storage.deleteStore();
                } else if (type != Mode.FIRST) {
                    if (type == Mode.SECOND) {
                        storage.writeRecord(message.getText(), true);
                    } else if (type == Mode.FOURTH) {
                        storage.writeRecord(message.getText(), false);
                    }
                }
            }
        }

        this.stopped = true;
    }

    /**
     * Opens with create set, so a missing store is created. On failure store stays null, and
     * callers skip the operation.
     */
    private boolean openStore() {
        if ((this.storeName != null) && (this.storeName.length() >= 1)) {
            try {
                this.store = RecordStore.openRecordStore(this.storeName, true);
                return true;
            } catch (Exception e) {
                this.store = null;
                logError("impl.logic.RmsFile.openRmsFile()", e, "Exception: Could'nt create/open RMS Store");
            }
        }
        return false;
    }

    /**
     * store is set to null in finally even when closing fails, so the next operation always
     * reopens the store.
     */
    private void closeStore() {
        if (this.store == null) {
            return;
        }
        try {
            this.store.closeRecordStore();
        } catch (Exception e) {
            logError("impl.logic.RmsFile.closeRmsFile()", e, "Exception: Could'nt close RMS Store");
        } finally {
            this.store = null;
        }

    }
}
