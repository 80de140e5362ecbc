/*
 * Shows a bar with a left and a right button, each bound to an ActionCommand2 whose label it
 * shows. A touch runs through onPress, onDrag and onRelease, which share the pressed field.
 * onPress picks the button under the point, onDrag on that button runs its action through
 * isEnabled, and onRelease clears it. isEnabled also dispatches options 0, 1 and 9.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ChoiceItem extends CompositeItem
{
	private ToggleItem leftButton;
	private ToggleItem rightButton;
	private ActionCommand2 rightAction;
	private ActionCommand2 leftAction;
	/**
	 * The button under the current touch, or null; set by onPress and cleared by onRelease.
	 */
	private ToggleItem pressed = null;

	public ChoiceItem(ActionCommand2 leftAction2, ActionCommand2 rightAction2)
	{
		// When the theme name equals the one tested here (case ignored), MainLayout styles are
		// used; otherwise UiTheme styles are used.
		super("DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.contentRow : UiTheme.choiceBar);
		leftButton = new ToggleItem(UiTheme.choiceButton, "DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.actionButton : UiTheme.okButton);
		rightButton = new ToggleItem(UiTheme.choiceButton, "DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.cancelButton : UiTheme.cancelButton);
		// Actions are set before the buttons are added, so each button already has its label and
		// alignment.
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
	 * Option 0 runs the left action, 1 the right, and 9 goes back only when the right action is
	 * closeCommand. Options 0 and 1 return true whenever the matching action is set, whichever
	 * branch runs; everything else returns false.
	 */
	public final boolean isEnabled(int option)
	{
		if (option == 0 && leftAction != null)
		{
			if (leftAction == ActionCommand2.cancelCommand)
			{
				TouchController controller = getUiManager().getCurrentScreen();
				AbstractSelectableItem item = controller.getActiveItem();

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
			if (rightAction == ActionCommand2.closeCommand)
			{
				GameCanvas screen = getUiManager();
				AbstractItem top = screen.getTopLayer();

				if (top instanceof CommandListener2)
				{
					((CommandListener2) top).onCommand(ActionCommand2.closeCommand);
				}

				screen.navigateBack();
			}
			else
			{
				rightAction.notifyDevice();
			}

			return true;
		}

		if (option == 9 && rightAction == ActionCommand2.closeCommand)
		{
			getUiManager().navigateBack();
		}

		return false;
	}

	public final boolean onPress(int x, int y)
	{
		ToggleItem target = null;

		// Button bounds are relative to their container, so they are shifted by the container's
		// view point; e.g. bounds 0..40 with view x 100 become 100..140.
		Rect bounds = new Rect();
		leftButton.getContainer().copyBoundsTo(bounds);
		Point size = leftButton.getContainer().getView();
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
			rightButton.getContainer().copyBoundsTo(bounds);
			size = rightButton.getContainer().getView();
			bounds.left += size.x;
			bounds.right += size.x;
			bounds.top += size.y;
			bounds.bottom += size.y;

			if (bounds.contains(x, y))
			{
				target = rightButton;
			}
		}

		// A touch outside both buttons leaves pressed null, yet the press is still reported as
		// handled.
		pressed = target;

		if (pressed != null)
		{
			pressed.onPress(x, y);
		}

		return true;
	}

	public final boolean onDrag(int x, int y)
	{
		// Only the button pressed earlier is asked; if it accepts the drag its action fires,
		// otherwise the touch ends as a release.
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

	public final void setLeftAction(ActionCommand2 action)
	{
		leftAction = action;

		// With an action, the button shows its label at alignment 0; without one, its text is left
		// as it was and it gets alignment 4.
		if (action != null)
		{
			leftButton.setText2(action.connect());
			leftButton.getContainer().setAlignment(0);
			leftButton.refreshLayout();
		}
		else
		{
			leftButton.getContainer().setAlignment(4);
			leftButton.refreshLayout();
		}

		refreshLayout();
	}

	public final ActionCommand2 getLeftAction()
	{
		return leftAction;
	}

	public final void setRightAction(ActionCommand2 action)
	{
		rightAction = action;

		if (action != null)
		{
			rightButton.setText2(action.connect());
			rightButton.getContainer().setAlignment(0);
			rightButton.refreshLayout();
		}
		else
		{
			rightButton.getContainer().setAlignment(4);
			rightButton.refreshLayout();
		}

		refreshLayout();
	}

	public final ActionCommand2 getRightAction()
	{
		return rightAction;
	}

	public final void setActions(ActionCommand2 left, ActionCommand2 right)
	{
		setLeftAction(left);
		setRightAction(right);
	}
}
