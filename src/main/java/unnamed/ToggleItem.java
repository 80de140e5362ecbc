/*
 * Composite item with one text line that shows a pressed look while touched: a press sets its
 * selection bit, and a release or a drag clears it. Each change reapplies the item's state. It
 * ignores keys and reports itself as neither enabled nor hidden for any index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.StyleManager;

public final class ToggleItem extends CompositeItem2
{
	private boolean selected2;

	public ToggleItem()
	{
		this(UiTheme.defaultLayoutParams, UiTheme.defaultProfile);
	}

	public ToggleItem(final LayoutParams layoutParams, final ProfileRef profileRef)
	{
		// Both public constructors end in the private one, which passes a fixed set of flags to
		// the base class; only layoutParams and profileRef reach it.
		this(layoutParams, (IndexedTable) null, profileRef, (IndexedTable) null, false, false, true, false, false, false);
	}

	private ToggleItem(final LayoutParams layoutParams, final IndexedTable indexedTable, final ProfileRef profileRef, final IndexedTable indexedTable2, final boolean b, final boolean b2, final boolean b3, final boolean b4, final boolean b5, final boolean b6)
	{
		super(layoutParams, null, profileRef, null, null, false, false, true, false, false, false);
		final int[] alphaColors = new int[] { StyleManager.colorSubdued, StyleManager.colorHighlight, StyleManager.colorAccentSecondary, StyleManager.colorShadow };
		this.selected2 = false;
	}

	public final void setText2(final String s)
	{
		// Replaces all content with a single text item.
		this.setItems(new ViewItem[] { new TextItem(s) });
	}

	@Override
	public final boolean onPress(final int n, final int n2)
	{
		this.setSelected3(true);
		return true;
	}

	@Override
	public final boolean onRelease()
	{
		this.setSelected3(false);
		return true;
	}

	@Override
	public final boolean onDrag(final int n, final int n2)
	{
		this.setSelected3(false);
		return true;
	}

	@Override
	public final boolean onKey(final int n)
	{
		return false;
	}

	@Override
	public final boolean isEnabled(final int n)
	{
		return false;
	}

	@Override
	public final boolean isHidden(final int n)
	{
		return false;
	}

	private void setSelected3(final boolean selected2)
	{
		this.selected2 = selected2;
		this.applyState();
	}

	@Override
	protected final void applyState()
	{
		super.applyState();
		// Written after the base state is applied, so bit 1 reflects selected2 at the end of every
		// state update.
		this.getContainer().setStateBits(this.selected2 ? 1 : 0, 1);
	}

	@Override
	public final void paint(final Graphics graphics)
	{
		super.paint(graphics);
	}
}
