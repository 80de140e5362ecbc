package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Splits the reply of an image batch into its images. The reply holds one entry per image, to the
 * end of the data: the requested image URL (as written by DataOutputStream.writeUTF), a 4-byte
 * big-endian length, and that many bytes of image data. A length of 0 means no image.
 */
final class BatchParser {
    /**
     * Image data by the image URL it was requested with.
     */
    final Hashtable images = new Hashtable();

    /**
     * Cut-off data throws an IOException.
     */
    BatchParser(ImageResponseBatchHandler owner, byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            while (in.available() > 0) {
                String url = in.readUTF();
                int length = in.readInt();
                if (length > 0) {
                    byte[] image = new byte[length];
                    in.readFully(image);
                    this.images.put(url, image);
                }
            }
        } finally {
            in.close();
        }
    }
}
