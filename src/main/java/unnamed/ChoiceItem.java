package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A bar with two buttons. The left button is option 0 and the right button is option 1.
 */
public final class ChoiceItem extends CompositeItem
{
	private ToggleItem leftButton;
	private ToggleItem rightButton;
	private Menu rightAction;
	private Menu leftAction;
	private ToggleItem pressed = null;

	public ChoiceItem(Menu leftAction2, Menu rightAction2)
	{
		// The bar and button styles depend on the theme name.
		super("DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.contentRow : UiTheme.choiceBar);
		leftButton = new ToggleItem(UiTheme.choiceButton, "DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.actionButton : UiTheme.okButton);
		rightButton = new ToggleItem(UiTheme.choiceButton, "DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.cancelButton : UiTheme.cancelButton);
		// Actions are set before the buttons are added, so visibility is decided before the first
		// layout.
		setActions(leftAction2, rightAction2);
		addChild(this.leftButton);
		addChild(this.rightButton);
	}

	public final void setHeight(int rowHeight)
	{
		super.setHeight(rowHeight);
	}

	public final int getHeight()
	{
		return super.getHeight();
	}

	public final void paint(Graphics g)
	{
		super.paint(g);
	}

	public final boolean onKey(int code)
	{
		return false;
	}

	/**
	 * Runs the chosen action and returns true when it was handled.
	 */
	public final boolean isEnabled(int option)
	{
		if (option == 0 && leftAction != null)
		{
			// A left cancel command only checks the selected item and does not notify.
			if (leftAction == Menu.cancelCommand)
			{
				TouchController controller = getScreen().getTouchController();
				AbstractSelectableItem item = controller.getSelectedItem();

				if (item != null)
				{
					item.isExpanded();
				}
			}
			else
			{
				leftAction.notifyDevice();
			}

			return true;
		}

		if (option == 1 && rightAction != null)
		{
			if (rightAction == Menu.closeCommand)
			{
				Screen screen = (Screen) getScreen();
				AbstractItem top = screen.getTopLayer();

				// The top layer is told about the close before the screen goes back.
				if (top instanceof CommandListener2)
				{
					((CommandListener2) top).commandAction(Menu.closeCommand);
				}

				screen.navigateBack();
			}
			else
			{
				rightAction.notifyDevice();
			}

			return true;
		}

		// Option 9 closes the top layer only when the right action is the close command. It still
		// returns false.
		if (option == 9 && rightAction == Menu.closeCommand)
		{
			getScreen().closeTop();
		}

		return false;
	}

	public final boolean onPress(int x, int y)
	{
		ToggleItem target = null;

		// Button bounds are local to the view, so they are moved by the view's position before the
		// hit test. The left button is tested first.
		Rect bounds = new Rect();
		leftButton.getView().getBounds(bounds);
		Point size = leftButton.getView().getPosition();
		bounds.left += size.x;
		bounds.right += size.x;
		bounds.top += size.y;
		bounds.bottom += size.y;

		if (bounds.contains(x, y))
		{
			target = leftButton;
		}
		else
		{
			rightButton.getView().getBounds(bounds);
			size = rightButton.getView().getPosition();
			bounds.left += size.x;
			bounds.right += size.x;
			bounds.top += size.y;
			bounds.bottom += size.y;

			if (bounds.contains(x, y))
			{
				target = rightButton;
			}
		}

		pressed = target;

		if (pressed != null)
		{
			pressed.onPress(x, y);
		}

		// The press is consumed even when no button was hit.
		return true;
	}

	public final boolean onDrag(int x, int y)
	{
		// If the pressed button's onDrag returns true, its action runs. Otherwise the press is
		// released.
		if (pressed == leftButton && leftButton.onDrag(x, y))
		{
			return isEnabled(0);
		}

		if (pressed == rightButton && rightButton.onDrag(x, y))
		{
			return isEnabled(1);
		}

		onRelease();

		return true;
	}

	public final boolean onRelease()
	{
		if (pressed == leftButton)
		{
			leftButton.onRelease();
		}

		if (pressed == rightButton)
		{
			rightButton.onRelease();
		}

		pressed = null;

		return true;
	}

	public final boolean isHidden(int event)
	{
		return false;
	}

	public final void setLeftAction(Menu action)
	{
		leftAction = action;

		// A null action hides the button with visibility 4. Because the field is also null,
		// isEnabled skips that option.
		if (action != null)
		{
			leftButton.setText2(action.connect());
			leftButton.getView().setVisibility(0);
			leftButton.refresh();
		}
		else
		{
			leftButton.getView().setVisibility(4);
			leftButton.refresh();
		}

		relayout();
	}

	public final Menu getLeftAction()
	{
		return leftAction;
	}

	public final void setRightAction(Menu action)
	{
		rightAction = action;

		if (action != null)
		{
			rightButton.setText2(action.connect());
			rightButton.getView().setVisibility(0);
			rightButton.refresh();
		}
		else
		{
			rightButton.getView().setVisibility(4);
			rightButton.refresh();
		}

		relayout();
	}

	public final Menu getRightAction()
	{
		return rightAction;
	}

	public final void setActions(Menu left, Menu right)
	{
		setLeftAction(left);
		setRightAction(right);
	}
}
