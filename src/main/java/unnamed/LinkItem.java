/*
 * A text run that carries a url and switches to link state bits depending on the view's state.
 */
package unnamed;

public final class LinkItem extends TextItem {
	  public String url;
	  public boolean underlined;

	  public LinkItem(String text, String url) {
	    this(text, url, UiStyle.checkboxStyle);
	  }

	  public LinkItem(String text, String url, FontInfo font) {
	    super(text, font);
	    this.url = url;
	  }

	  /**
	   * Example: state 5 (bit 0 set) becomes 4 | 2 = 6, then 7 if underlined. A state without bit
	   * 0 is returned unchanged.
	   */
	  public final int getStateIndex(TextView view) {
	    int state;
	    if(((state = view.getState()) & 1) != 0) {
	      state = state & -2 | 2;
	      if(this.underlined) {
	        state |= 1;
	      }
	    }

	    return state;
	  }
	}
