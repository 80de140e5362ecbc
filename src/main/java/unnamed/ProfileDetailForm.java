/*
 * Options screen that shows feed items as icon rows. Each row's image is the item's account
 * picture, scaled to the service icon's size, or the service icon itself when no picture is
 * available. The active row expands into name, text, content and relative-date views, and the
 * content view is left out on screens 176 pixels tall or less. The left action is removed when
 * notifyDevice runs.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import impl.StyleManager;

public final class ProfileDetailForm extends OptionsScreen2 {
   public ProfileDetailForm(SourceType source) {
      super(source);
   }

   public final Image getRowImage(int index) {
      Image image;
      // The service icon is looked up twice, once for its width and once for its height, and the
      // account image is requested at exactly that size.
      if((image = (Image)((FeedItem)this.getItem(index)).getAccountInfo().getImage(StyleManager.getServiceIcon(this.currentService, true).getWidth(), StyleManager.getServiceIcon(this.currentService, true).getHeight())) == null) {
         image = StyleManager.getServiceIcon(this.currentService, true);
      }

      return image;
   }

   public final IndexedTable getLayout() {
      return UiTheme.iconLabel;
   }

   /**
    * An empty list or an invalid index gives blank strings for all four fields; a null field from
    * the item is also shown as blank.
    */
   public final TextView[] scrollActive(int index) {
      boolean isEmpty = this.getItemCount() == 0;
      boolean isInvalid = !this.isValidIndex(index);
      FeedItem item = (FeedItem)this.getItem(index);
      String name = !isEmpty && !isInvalid?item.getAccountInfo().getName():"";
      String text = !isEmpty && !isInvalid?item.getText():"";
      String content = !isEmpty && !isInvalid?item.getContent():"";
      // The relative date is computed from the item's timestamp; with an empty list or an invalid
      // index, "" is shown instead.
      String date = !isEmpty && !isInvalid?AppUtil.formatRelativeDate(item.getTimestamp()):"";
      TextView nameView;
      (nameView = new TextView(UiTheme.iconPanelH)).setRuns(new ViewItem[]{new TextItem(name != null?name:"", UiTheme.iconFrameC)});
      TextView textView;
      (textView = new TextView(UiTheme.iconPanelI)).setRuns(new ViewItem[]{new TextItem(text != null?text:"")});
      TextView contentView;
      (contentView = new TextView(UiTheme.iconPanelJ)).setRuns(new ViewItem[]{new TextItem(content != null?content:"")});
      TextView dateView;
      (dateView = new TextView(UiTheme.iconPanelK)).setRuns(new ViewItem[]{new TextItem(date != null?date:"")});
      // small screens leave out the content row
      return StyleManager.getScreenHeight() <= 176?new TextView[]{nameView, textView, dateView}:new TextView[]{nameView, textView, contentView, dateView};
   }

   public final ProfileRef getFontStyle() {
      return UiTheme.iconPanelG;
   }

   public final void notifyDevice() {
      // Setting the left action to null removes it from the container.
      this.getContainer().setLeftAction((ActionCommand2)null);
   }
}
