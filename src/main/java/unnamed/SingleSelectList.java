package unnamed;

// Toggles within a list of items
public class SingleSelectList extends ChatItem implements StateCheck, InputHandler {

	/**
	 * Either -1 or the textRuns index of a LinkItem, which is the only kind that gets cast and
	 * underlined.
	 */
	private int selectedIndex = -1; // Selected item index
	private ActionListener selectionListener; // Selected item listener

	private boolean selecting; // Whether key navigation is moving through the link items

	public SingleSelectList(TextView model) {
		attachTo(model);
	}

	public SingleSelectList() {
		this(new TextView());
	}

	public SingleSelectList(final ProfileRef panel) {
		this(new TextView(panel));
	}

	public final void setItems(final ViewItem[] textRuns) {
		setChecked(selectedIndex, false); // Clear the selection that indexes the old runs
		getModel().setRuns(textRuns);
	}

	/**
	 * The container attached in the constructor must be a TextView, or the cast fails.
	 */
	public TextView getModel() {
		return (TextView) container;
	}

	public final void setEnabled(final boolean select) {
		super.setEnabled(select);
		// With no links, findFirstCheckable gives -1 and the selection is cleared.
		if (select) {
			setChecked(findFirstCheckable(), true); // Select the first link (defaulting focus)
		}
	}

	private int findFirstCheckable() {
		final ViewItem[] items = getModel().textRuns;
		for (int i = 0; i < items.length; i++) {
			final ViewItem item = items[i];
			if (item instanceof LinkItem) {
				return i;
			}
		}
		return -1;
	}

	// Highlights the array component corresponding to the index and deselects the previously selected item
	private void setChecked(final int index, final boolean checked) {
		// Checking -1 clears the previous link and leaves nothing selected. Unchecking always sets
		// selectedIndex to -1, whatever index is passed.
		final ViewItem[] items = getModel().textRuns;
		if (checked) {
			if (selectedIndex != -1) {
				((LinkItem) items[selectedIndex]).underlined = false; // Unselect the previous item
			}
		}
		if (index != -1) {
			((LinkItem) items[index]).underlined = checked; // Select/deselect the new item
		}
		selectedIndex = checked ? index : -1; // Store selection
	}

	public final boolean onPress(final int x, final int y) {
		final TextView model = getModel();
		final Point gridPos = model.getView(); // Get the component's absolute position
		int index = -1; // Tracks the position of the current element in the array

		// Loops through every linked item, and checks if it contains the pressed pixel
		for (PathNode current = model.firstLine; current != null; current = current.child) {
			// start and end are used as x and y offsets from the origin, rank and size as width
			// and height. The right and bottom edges are excluded.
			final ViewItem item = current.item;
			if (item instanceof LinkItem) {
				final int itemX1 = gridPos.x + current.start;
				final int itemY1 = gridPos.y + current.end;
				final int itemX2 = itemX1 + current.rank;
				final int itemY2 = itemY1 + current.size;

				// If one match is found then find if it's associated to an item and break immediately
				if ((x >= itemX1) && (x < itemX2)) {
					if ((y >= itemY1) && (y < itemY2)) {
						final ViewItem[] items = getModel().textRuns; // Get items to loop through
						for (int i = 0; i < items.length; ++i) {
							// This maps the line node back to its textRuns index; the first equal
							// item wins.
							if (items[i].equals(item)) {
								index = i; // Store the item's array position
								break; // Break out of the search
							}
						}
						break;
					}
				}
			}
		}

		if (index != -1) {
			setChecked(index, true); // Only select item if one matched
		} else {
			setChecked(selectedIndex, false); // Deselect items if no selection is made
		}
		// The press is always consumed, even when it lands on no link.
		return true;
	}

	public final boolean onRelease() {
		// Releasing clears the selection, so isReady sees none afterwards.
		setChecked(selectedIndex, false); // Unselect currently selected item
		return true;
	}

	public final void setSelectionListener(final ActionListener selectCallback) {
		selectionListener = selectCallback;
	}

	/**
	 * Fires the listener with the selected link's url; it returns true only while a link is
	 * selected.
	 */
	public boolean isReady() {
		if (selectedIndex != -1) {
			if (selectionListener != null) {
				selectionListener.onCommand(getModel(), ((LinkItem) getModel().textRuns[selectedIndex]).url);
			}
			return true;
		}
		return false;
	}

	public final int indexAt(final int cursor) {
		return 0;
	}

	/**
	 * Enters link-selection mode only when not already in it and a link exists. A negative
	 * direction starts from the last link, any other from the first.
	 */
	public final boolean hitTest(final int direction, final int dimension) {
		if (!selecting) {
			final ViewItem[] items = getModel().textRuns;
			boolean exist = false;
			for (int i = 0; i < items.length; i++) {
				final ViewItem item = items[i];
				if (item instanceof LinkItem) {
					exist = true;
					break;
				}
			}
			if (exist) {
				selecting = true;
				setChecked((direction < 0) ? findLast() : findFirstCheckable(), true); // Selection cursor
																						// direction
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Whether key navigation is moving through the links.
	 */
	public final boolean isExpanded() {
		return selecting;
	}

	/**
	 * Expanding enters link selection from the first link; collapsing leaves it and clears the
	 * selection.
	 */
	public final void setExpanded(final boolean expanded) {
		if (expanded) {
			hitTest(1, 0);
		} else {
			selecting = false;
			setChecked(selectedIndex, false);
		}
	}

	// Find the last link item
	private int findLast() {
		int lastIndex = -1;
		final ViewItem[] items = getModel().textRuns;
		for (int i = items.length - 1; i > -1; --i) {
			final ViewItem item = items[i];
			if (item instanceof LinkItem) {
				lastIndex = i;
				break;
			}
		}
		return lastIndex;
	}

	public final boolean isVisibleAt(final int direction) {
		// Scans from the neighbour of the selection in the given direction. With selectedIndex 0
		// and direction -1, begin is -1, so no link is found and selection mode ends.
		final int begin = direction < 0 ? selectedIndex - 1 : selectedIndex + 1;
		final int index;
		if (begin > -1) {
			final ViewItem[] items = getModel().textRuns;
			if (direction < 0) {
				int prevIndex = -1;
				for (int i = begin; i > -1; --i) {
					final ViewItem prevItem = items[i];
					if (prevItem instanceof LinkItem) {
						prevIndex = i;
						break;
					}
				}
				index = prevIndex;
			} else {
				int nextIndex = -1;
				for (int i = begin; i < items.length; ++i) {
					final ViewItem nextItem = items[i];
					if (nextItem instanceof LinkItem) {
						nextIndex = i;
						break;
					}
				}
				index = nextIndex;
			}
		} else {
			index = -1;
		}
		if (index != -1) {
			setChecked(index, true); // Selection cursor
		} else {
			// Leaving selection mode keeps the current link underlined.
			selecting = false;
		}
		return selecting;
	}

	/**
	 * True only when the runs are non-null and contain a link.
	 */
	public final boolean isVisible2() {
		final TextView tvi = getModel();
		final ViewItem[] items = tvi.textRuns;
		if (items == null)
			return false;
		for (int i = 0; i < items.length; i++) {
			final ViewItem item = items[i];
			if (item instanceof LinkItem) {
				return true;
			}
		}
		return false;
	}

}
