/*
 * Text field widget that shows the text of a TextInputScreen. It masks the text with asterisks
 * when the source's input type is 2 and falls back to placeholder runs when the text is empty.
 * Both constructors register the item as the source's owner, fix its height from the source's line
 * count, and set the placeholder and display text. The second constructor can place a fixed prefix
 * label in a row beside the text. update and setDisplayItems re-read the source text.
 */
package unnamed;

public final class MaskableTextItem extends SingleSelectList implements Indexable {
	private TextInputScreen source;
	private ViewItem[] items;
	private LinearLayout container3;
	private TextView prefixView;
	private TextView textView;

	public MaskableTextItem(Object[] styles, TextInputScreen source) {
		// styles holds a text profile and then a placeholder font; a different order fails the
		// casts.
		ProfileRef textStyle = (ProfileRef) styles[0];
		FontInfo placeholderFont = (FontInfo) styles[1];
		attachTo(this.textView = new TextView(textStyle));
		this.source = source;
		source.setOwner(this);
		// The text profile's position is passed to the source, and getFlags then gives the line
		// count; only a positive count fixes the field height.
		this.source.setFlags(textStyle.position);
		int lines;
		if ((lines = source.getFlags()) > 0) {
			TextView view = this.textView;
			this.layoutLines(view, lines, null);
		}

		// Placeholder runs are stored before the masked text is set, so an empty source text
		// already shows them.
		this.setText(source.connect(), placeholderFont);
		this.setMaskedText(source.notifyDevice());
		this.setFocusable(true);
	}

	public MaskableTextItem(Object[] styles, String prefix, TextInputScreen source) {
		// Here styles holds the prefix profile, the text profile and the placeholder font, in that
		// order.
		ProfileRef prefixStyle = (ProfileRef) styles[0];
		ProfileRef textStyle = (ProfileRef) styles[1];
		FontInfo placeholderFont = (FontInfo) styles[2];
		// A null prefix builds the same single-view layout as the first constructor.
		if (prefix == null) {
			this.prefixView = null;
			attachTo(this.textView = new TextView(textStyle));
		} else {
			LayoutParams params;
			(params = new LayoutParams()).size = new Rect2(-1, -2);
			params.orientation = 0;
			this.container3 = new LinearLayout(params);
			(this.prefixView = new TextView(prefixStyle)).setRuns(new ViewItem[]{new TextItem(prefix)});
			this.container3.addChild(this.prefixView);
			this.textView = new TextView(textStyle);
			this.container3.addChild(this.textView);
			attachTo(this.container3);
		}

		this.source = source;
		source.setOwner(this);
		this.source.setFlags(textStyle.position);
		int lines;
		if ((lines = source.getFlags()) > 0) {
			TextView view = this.textView;
			TextView label = this.prefixView;
			// The prefix label is passed so that the field height also covers it.
			this.layoutLines(view, lines, label);
		}

		this.setText(source.connect(), placeholderFont);
		this.setMaskedText(source.notifyDevice());
		this.setFocusable(true);
	}

	public final boolean isReady() {
		return this.source.canInput();
	}

	public final boolean isEnabled(int key) {
		return this.source.acceptsKey(key);
	}

	public final boolean isHidden(int key) {
		// No key hides this field.
		return false;
	}

	public final void update() {
		this.setMaskedText(this.source.notifyDevice());
		refreshLayout();
	}

	/**
	 * Runs shown while the source text is empty.
	 */
	public final void setDisplayItems(ViewItem[] runs) {
		this.items = runs;
		this.setMaskedText(this.source.notifyDevice());
	}

	/**
	 * A multi-line field wraps without a line limit; otherwise it keeps to one line.
	 */
	public final void setMultiline(boolean multiline) {
		this.textView.setMaxLines(multiline ? 0 : 1);
	}

	public final TextView getTextView() {
		return this.textView;
	}

	private void setText(String text, FontInfo font) {
		// A null font falls back to UiStyle.rootBox, and text that StringUtil reports as empty
		// becomes an empty string, so items ends up as one run.
		if (font == null) {
			font = UiStyle.rootBox;
		}

		if (!StringUtil.isNotEmpty(text)) {
			text = "";
		}

		this.items = new ViewItem[]{new TextItem(text, font)};
	}

	private void setMaskedText(String text) {
		if (StringUtil.isNotEmpty(text)) {
			// Input type 2 swaps each character for '*' and keeps the length, so "abc" shows as
			// "***"; other types show the text unchanged.
			switch (this.source.getInputType()) {
				case 2:
					int length = text.length();
					char[] masked = new char[length];

					for (int i = 0; i < length; ++i) {
						masked[i] = '*';
					}

					text = new String(masked);
			}

			this.textView.setRuns(new ViewItem[]{new TextItem(text)});
		} else {
			// Empty text shows the placeholder runs from setText or setDisplayItems.
			this.textView.setRuns(this.items);
		}

	}

	// sizes the field to the given number of lines, matching the prefix height when present
	private void layoutLines(TextView view, int lines, TextView prefix) {
		view.maxLines = lines;
		String text = "";

		// Adds lines minus one newlines so that the view measures the height of exactly that many
		// lines; 3 lines gives two newlines.
		for (int i = 0; i < lines - 1; ++i) {
			text = text + "\n";
		}

		view.setRuns(new ViewItem[]{new TextItem(text)});
		view.onMeasure(0, 0);
		int height = view.getMeasuredHeight();
		int result;
		if (prefix != null) {
			Rect2 margins;
			// Skin margins are added to both heights before the larger is taken, so the row fits
			// whichever of prefix and field is taller.
			if ((margins = view.getSkin()) != null) {
				height += margins.marginTop + margins.marginBottom;
			}

			prefix.onMeasure(0, 0);
			result = prefix.getMeasuredHeight();
			if ((margins = prefix.getSkin()) != null) {
				result += margins.marginTop + margins.marginBottom;
			}

			result = Math.max(height, result);
		} else {
			result = height;
		}

		// Only the measured height is kept; the newline runs set above are replaced by the
		// constructor's later setMaskedText call.
		super.setHeight(result);
	}
}
