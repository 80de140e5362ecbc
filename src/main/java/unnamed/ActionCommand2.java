/*
 * Pairs a soft-key label, returned by connect, with what pressing the key does: either a task
 * queued on ActionQueue or a data tag handed to the previous screen's onCommand.
 */
package unnamed;

import impl.LocalizedStrings;

public final class ActionCommand2 extends ManagerAccess {
	  public static final ActionCommand2 cancelCommand;
	  public static final ActionCommand2 closeCommand;
	  private RunnableTask action;
	  private Object data;
	  private String label;

	  static {
	  cancelCommand = new ActionCommand2(LocalizedStrings.getString(252), (RunnableTask)null);
	  closeCommand = new ActionCommand2(LocalizedStrings.getString(262), (RunnableTask)null);
	  }

	  public ActionCommand2(String label, RunnableTask action) {
	    this.label = label;
	    this.action = action;
	  }

	  public ActionCommand2(String label, Object data){
	    this.label = label;
	    this.data = data;
	  }

	  public final String connect() {
	    return this.label;
	  }

	  /**
	   * Data wins over action: when data is set, false means the previous screen is not a
	   * CommandListener2 and the tag goes nowhere. Otherwise the action is enqueued and true
	   * returned, including the null action held by cancelCommand and closeCommand.
	   */
	  public final boolean notifyDevice() {
	    if(this.data != null) {
	      BaseScreen2 screen;
	      if((screen = this.getUiManager().getPreviousScreen()) instanceof CommandListener2) {
	        ((CommandListener2)screen).onCommand(this.data);
	        return true;
	      } else {
	        return false;
	      }
	    } else {
	      ActionQueue.getInstance().enqueue(this.action);
	      return true;
	    }
	  }
	}
