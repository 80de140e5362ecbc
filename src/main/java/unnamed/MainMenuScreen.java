/*
 * Builds the about page: a header item with the app name, then a scrolling list holding the
 * product icon beside a text block with the name, version and carrier device id, followed by a
 * notice text. Styles come from MainLayout when the DeFrog theme is active and from UiTheme
 * otherwise. Only the boolean constructor can add the Done command, and every instance reuses the
 * one static ActionCommand2.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class MainMenuScreen extends BaseScreen2 {
   private static ActionCommand2 backCommand;

   public MainMenuScreen() {
      this.primaryMenu = new NavHeaderItem(new StringBuffer(String.valueOf(LocalizedStrings.getString(300))).append(" ").append(AppUtil.getAppName()).toString());
      ImageElement icon = new ImageElement(StyleManager.getImage("product/icon.png"), UiTheme.menuHeaderLabel);
      String about = LocalizedStrings.getStringWithArgArray(42, new String[]{new StringBuffer(String.valueOf(AppUtil.getAppName())).append("\n").toString(), AppUtil.getVersion(), AppUtil.getCarrierDeviceId()});
      TextView aboutText = new TextView("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.sideCellA : UiTheme.settingsPanelA);
      aboutText.setRuns(new ViewItem[]{new TextItem(about)});
      CompositeItem header = new CompositeItem(UiTheme.menuFooterParams);
      header.addChild(icon);
      header.addChild(aboutText);
      String carrierNote = "";
      // Only for this one carrier value does the notice get the extra text of string 44, filled
      // with the app name and three more strings.
      if (AppUtil.getCarrier().equalsIgnoreCase("otie")) {
         carrierNote = LocalizedStrings.getStringWithArgArray(44, new String[]{AppUtil.getAppName(), LocalizedStrings.getString(633), LocalizedStrings.getString(629), LocalizedStrings.getString(632)});
      }

      SingleSelectList notice = new SingleSelectList("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.sideCellB : UiTheme.settingsPanelB);
      notice.setItems(new ViewItem[]{new TextItem(new StringBuffer(String.valueOf(LocalizedStrings.getStringWithArg(43, LocalizedStrings.getString(634)))).append(carrierNote).toString())});
      PageList list = new PageList(Layouts.forTheme(StyleManager.themeName, 1));
      // The list is not visible to keys, and each scroll step moves one line of body text.
      list.setVisible(false);
      list.setScrollStep(StyleManager.fontText.getHeight());
      list.setChildren(new Widget[]{header, notice});
      this.getPageView().setChildren(new Widget[]{this.primaryMenu, list});
      // resetSize lays the page out once its children are set.
      this.resetSize();
   }

   /**
    * withCommands adds the Done command; the start-up splash shows the page without it.
    */
   public MainMenuScreen(boolean withCommands) {
      this();
      if (withCommands) {
         this.addCommands();
         // The command bar takes the bottom of the page, so the page is laid out again.
         this.resetSize();
      }
   }

   public final void addCommands() {
      this.setContainer(new ChoiceItem(backCommand, null));
   }

   public final int getScreenType() {
      return 4;
   }

   static {
      // Built once when the class loads; pressing it runs a RefreshCommand.
      backCommand = new ActionCommand2(LocalizedStrings.getString(267), new RefreshCommand());
   }
}
