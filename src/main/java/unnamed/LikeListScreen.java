/*
 * Lists the reply texts of one FeedItem as rows, under a header panel titled from a localized
 * string, with a like soft key and a back soft key. loadItems pulls the replies from the FeedItem
 * and getExtraItems turns each into a text row. The loading screen is requested only while the
 * FeedItem reports its replies as not yet fetched. When the "LIKE" tag of the like command reaches
 * onCommand, an UpdateTask of type LIKE is queued for the FeedItem and current service.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class LikeListScreen extends BaseListScreen {
	  private FeedItem dataSource;
	  private final ActionCommand2 likeCommand = new ActionCommand2(LocalizedStrings.getString(586), "LIKE");
	  private ActionCommand2 shareCommand;

	  public LikeListScreen(FeedItem dataSource, SourceType service) {
	    super(service, false, false);
	    this.dataSource = dataSource;
	    // the share command ("Back") goes back to the previous page; onCommand here acts only on
	    // "LIKE"
	    this.shareCommand = new ActionCommand2(LocalizedStrings.getString(385), new RefreshCommand());
	    this.initialize();
	    this.resetSize();
	    this.contentList.setVisible(false);
	  }

	  public final void setupViews() {
	    NavHeaderItem panel = Layouts.create(StyleManager.themeName, this.currentService, LocalizedStrings.getString(594));
	    this.footerItem = new CompositeItem(UiTheme.fillParams);
	    ((CompositeItem)this.footerItem).addChild(panel);
	  }

	  public final boolean hasFooterItem() {
	    return false;
	  }

	  public final void loadItems() {
	    if(this.dataSource != null) {
	      this.items = this.dataSource.getReplies();
	    }
	  }

	  public final ChatItem[] getExtraItems() {
	    this.loadItems();
	    if(this.items != null) {
	      int count;
	      // The row count comes from itemCount, and every element is cast to String, so the
	      // replies vector must hold strings. The row frame params depend on the theme name: one
	      // set for "DeFrog", the shared subtitle params otherwise.
	      ChatItem[] rows = new ChatItem[count = this.itemCount()];

	      for(int i = 0; i < count; ++i) {
	        String reply = (String)this.items.elementAt(i);
	        CompositeItem2 row = new CompositeItem2("DeFrog".equalsIgnoreCase(StyleManager.themeName)?MainLayout.inputRowF:UiTheme.subtitleParams, UiTheme.titleLabel, UiTheme.summaryPanel, null, null, false, false, true, false, false, false);
	        row.setItems(new ViewItem[]{new TextItem(reply, UiTheme.blankFrame)});
	        row.setText(Utils.describe((Object)reply));
	        rows[i] = row;
	      }

	      return rows;
	    } else {
	      return null;
	    }
	  }

	  public final void refreshAll() {
	    this.setRightCommand(this.shareCommand);
	    this.setLeftCommand(this.likeCommand);
	  }

	  public final void isLoadingStateActive() {
	  }

	  protected final boolean needsLoadingScreen(SessionHandler handler) {
	    // True until the FeedItem reports its replies fetched; after that the list is shown
	    // without the loading steps.
	    return this.dataSource.isRepliesFetched()?false:true;
	  }

	  public final String[] getLoadingSteps() {
	    return BaseScreen2.loadingTexts;
	  }

	  public final void onCommand(Object command) {
	    // Compared by reference: only the same "LIKE" literal that likeCommand carries matches; an
	    // equal but separate string would not.
	    if(command == "LIKE") {
	      ActionQueue.getInstance().enqueue(new UpdateTask(ActionType.LIKE, this.currentService, this.dataSource, null));
	    }

	  }

	  public final int getScreenType() {
	    return 220;
	  }
	}
