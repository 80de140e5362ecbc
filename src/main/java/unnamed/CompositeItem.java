package unnamed;

/**
 * Container widget: a LinearLayout body that takes elements and the trees of other items. The
 * embedded items share the focus of the container and get its keys.
 */
public class CompositeItem extends ChatItem {
	private ChatItem[] items = new ChatItem[0];

	public CompositeItem() {
		this((LayoutParams) null);
	}

	/**
	 * A null params falls back to the default layout of LinearLayout.
	 */
	public CompositeItem(LayoutParams params) {
		setBody(new LinearLayout(params));
	}

	/**
	 * A spacer: an empty line of text in the style, taking no children.
	 */
	public CompositeItem(ProfileRef style) {
		attachTo(new TextView(style));
	}

	public final void setBody(ViewGroup body) {
		attachTo(body);
	}

	public final void addChild(LayoutElement element) {
		((ViewGroup) this.container).addChild(element);
	}

	/**
	 * The item's tree is laid out and drawn as part of this container.
	 */
	public final void addChild(ChatItem item) {
		addChild(item.getContainer());
		ChatItem[] grown = new ChatItem[this.items.length + 1];
		System.arraycopy(this.items, 0, grown, 0, this.items.length);
		grown[this.items.length] = item;
		this.items = grown;
	}

	public final int getTop() {
		return this.posY;
	}

	public void setEnabled(boolean flag) {
		super.setEnabled(flag);
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i].isFocusable()) {
				this.items[i].setEnabled(flag);
			}
		}
	}

	/**
	 * Keys go to the embedded items that have the focus.
	 */
	public boolean isEnabled(int key) {
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i].hasFocus() && this.items[i].isEnabled(key)) {
				return true;
			}
		}
		return false;
	}

	public boolean isReady() {
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i].hasFocus() && this.items[i].isReady()) {
				return true;
			}
		}
		return super.isReady();
	}
}
