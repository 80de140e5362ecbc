/*
 * Splits one binary reply for a batch of image requests into one payload per image, and hands each
 * payload to that request's own binary responder. BatchParser builds a table keyed by image URL,
 * and the owner's list of items sets the order of delivery.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

final class ImageResponseBatchHandler extends BinaryResponse {

	private ImageBatch owner;

	ImageResponseBatchHandler(ImageBatch owner) {
		this.owner = owner;
	}

	public void onData(byte[] data) {
		try {
			if (data == null || data.length == 0) {
				throw new IllegalArgumentException("ImageResponseBatch.parse(): got empty result");
			}

			int size = data.length;
			int itemCount = this.owner.size();
			StringBuffer sb = new StringBuffer();

			sb.append("---- Parsing batch of ").append(itemCount);
			sb.append(" images, size==").append(size);
			Log.info(sb.toString());

			BatchParser parser = new BatchParser(this, data);
			Hashtable images = parser.images;
			byte[] next;
			ImageRequest item;
			Enumeration items = this.owner.items().elements();

			while (items.hasMoreElements()) {
				item = (ImageRequest) items.nextElement();
				BinaryResponse responder = (BinaryResponse) item.getConnection2();
				// A URL that is missing from the parsed table gives null, and that null is passed
				// to the item's responder as it is.
				next = (byte[]) images.get(item.getImageUrl());
				responder.onData(next);
			}
		}
		catch (Exception e) {
			// Every failure, including empty input, is only logged. Items not yet reached get no
			// onData call.
			Log.error("ImageResponseBatch.parse", e, e.getMessage());
		}
	}
}
