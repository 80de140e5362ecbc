/*
 * Builds a screen with a header, a caption line and an option chooser seeded from the login
 * session, and passes the user's choice on when the select command fires. The constructor
 * assembles the widget tree, sets the page padding and sizes the screen. onCommand reads the
 * index, option and value from the chooser and enqueues a dialog task carrying them.
 */
package unnamed;

import impl.DimenIds;
import impl.LocalizedStrings;
import impl.ScalableTable;
import impl.StyleManager;

public final class ContactSelectScreen extends BaseScreen2 implements CommandListener2 {
   private OptionChooser contactField;


   public ContactSelectScreen() {
      ContactSelectScreen screen = this;
      this.primaryMenu = new NavHeaderItem(LocalizedStrings.getString(246));
      this.primaryMenu.clearMode((SourceType)null);
      ActionCommand2 selectCommand = new ActionCommand2(LocalizedStrings.getString(279), "SELECT");
      // Only the select command carries a string; refresh carries its own command object, which
      // onCommand ignores.
      ActionCommand2 refreshCommand = new ActionCommand2(LocalizedStrings.getString(262), new RefreshCommand());
      this.setContainer(new ChoiceItem(selectCommand, refreshCommand));
      // The caption joins two localized strings with nothing between them.
      String caption = new StringBuffer(String.valueOf(LocalizedStrings.getString(346))).append("").append(LocalizedStrings.getString(348)).toString();
      SingleSelectList captionList;
      (captionList = new SingleSelectList(Layouts.singleSelectList(StyleManager.themeName))).setItems(new ViewItem[]{new TextItem(caption)});
      LoginSession session = this.getLoginSession();
      screen.contactField = new OptionChooser(session.loadRetryCount(), session.getPhoneNumber());
      PageList page;
      (page = new PageList(Layouts.listLayout(StyleManager.themeName, 1))).setChildren(new Widget[]{captionList, screen.contactField});
      page.setScrollStep(StyleManager.fontText.getHeight());
      screen.getPageView().setChildren(new Widget[]{screen.primaryMenu, page});
      // The chooser is selected rather than the caption line, so the page starts on the input.
      page.selectItemRef(screen.contactField);
      ScalableTable theme;
      // Padding comes from the theme's dimension table when one is loaded; otherwise a medium
      // horizontal inset is used with no vertical padding.
      if((theme = StyleManager.theme) != null) {
         page.setPadding(theme.getSize(DimenIds.listMarginLeft), theme.getSize(DimenIds.listMarginTop), theme.getSize(DimenIds.listMarginRight), theme.getSize(DimenIds.useDefaultTextRendering));
      } else {
         page.setPadding(UiTheme.insetMedium, 0, UiTheme.insetMedium, 0);
      }

      screen.resetSize();
   }

   public final void onCommand(Object command) {
      // Commands are compared by identity with the interned "SELECT" literal passed to the select
      // command, so any other command returns at once.
      if(command != "SELECT") {
         return;
      } else {
         int selectedIndex = this.contactField.getSelectedIndex();
         String selectedOption = this.contactField.getSelectedOption();
         String value = this.contactField.getValue();
         // The dialog is shown later by the action queue, not during this call.
         ActionQueue.getInstance().enqueue(new ShowDialogTask(value, selectedOption, selectedIndex));
      }
   }

   public final int getScreenType() {
      return 28;
   }
}
