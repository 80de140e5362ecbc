/*
 * Builds a read-only text page: a header item above a page list whose body is one localized string
 * cut into sections and lines. The string is picked by pointer support and by carrier, split on
 * "$" into sections and each section on "%" into lines. The bullet icons and text items are then
 * placed flat and in order into one SingleSelectList. The only command is a shared ActionCommand2
 * wrapping a RefreshCommand.
 */
package unnamed;

import impl.DeviceConfig;
import impl.LocalizedStrings;
import impl.StyleManager;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class AboutScreen extends BaseScreen2
{
	/**
	 * Static, so every instance shares one command, and its label is fetched only once, when the
	 * class is initialized.
	 */
	private static ActionCommand2 backButton = new ActionCommand2(
			LocalizedStrings.getString(267),
			new RefreshCommand());
	private Font font;
	private PageList textList;

	public AboutScreen()
	{
		font = StyleManager.tipsTricksTextFont;

		ChoiceItem choice = new ChoiceItem(backButton, null);
		setContainer(choice);

		// Under the theme named here, compared without case, string 244 gets the app name filled
		// in and the header also gets an icon; otherwise string 244 is used as is.
		String description = "DeFrog".equalsIgnoreCase(
				StyleManager.themeName) ?
			LocalizedStrings.getStringWithArg(244, AppUtil.getAppName()) : LocalizedStrings.getString(
					244);
		this.primaryMenu = "DeFrog".equalsIgnoreCase(
				StyleManager.themeName) ?
			new NavHeaderItem(StyleManager.getImage(
					"product/icon_small.png"), description, null, 0, true) :
			new NavHeaderItem(description, 0);

		this.textList = new PageList(Layouts.getListStyle(
				StyleManager.themeName, 1));
		this.textList.setVisible(false);
		// One scroll step moves by one line of the tips font.
		this.textList.setScrollStep(font.getHeight());

		// Pointer devices get string 572 or 570, filled with the app name, the carrier title and
		// two more strings. Key-only devices get 573 or 571, whose first three arguments are key
		// labels: "q", "<space>" and "q" when needsDelay() is true, and "*", "0" and "*"
		// otherwise. The carrier is lower-cased before its prefix is tested.
		String str = (DeviceConfig.isPointerEnabled() ?
			(AppUtil.getCarrier().toLowerCase().startsWith(
					"att") ?
		LocalizedStrings.getStringWithArgArray(572, new String[] {
			AppUtil.getAppName(), AppUtil.getCarrierTitle(), LocalizedStrings.getString(
					636), LocalizedStrings.getString(635)
		}) : LocalizedStrings.getStringWithArgArray(570, new String[] {
			AppUtil.getAppName(), AppUtil.getCarrierTitle(), LocalizedStrings.getString(
					636), LocalizedStrings.getString(635)
		})) : (AppUtil.getCarrier().toLowerCase().startsWith(
				"att") ? LocalizedStrings.getStringWithArgArray(573, new String[] {
			DeviceConfig.needsDelay() ? "q" : "*", DeviceConfig.needsDelay() ? "<space>" : "0", DeviceConfig.needsDelay() ? "q" : "*", AppUtil.getAppName()
		}) : LocalizedStrings.getStringWithArgArray(571, new String[] {
			DeviceConfig.needsDelay() ? "q" : "*", DeviceConfig.needsDelay() ? "<space>" : "0", DeviceConfig.needsDelay() ? "q" : "*", AppUtil.getAppName(), AppUtil.getCarrierTitle(), LocalizedStrings.getString(
					636), LocalizedStrings.getString(635)
		})));

		Vector v = new Vector();
		Vector sectionList = StringUtil.split(str, "$");

		for (int j = 0; j < sectionList.size(); ++j)
		{
			Vector lineList;
			// Sections that split into no lines are skipped.
			if (!(lineList = StringUtil.split((String) sectionList.elementAt(
					j), "%")).isEmpty())
			{
				for (int i = 0; i < lineList.size(); ++i)
				{
					String line = (String) lineList.elementAt(i);
					TextItem text;

					// The first line of a section is a heading with no bullet. Every later line
					// gets a bullet icon before it, and the last line also gets a blank line after
					// it. For example, "A%b%c" gives heading A, bullet b, and bullet c followed by
					// a blank line; a one-line section is only a heading.
					if (i == 0)
					{
						text = new TextItem(line + '\n',
								Layouts.getHeadingStyle(StyleManager.themeName));
					}
					else if (i == lineList.size() - 1)
					{
						v.addElement(UiTheme.bulletIcon);
						text = new TextItem(line + '\n' + '\n');
					}
					else
					{
						v.addElement(UiTheme.bulletIcon);
						text = new TextItem(line + '\n');
					}

					v.addElement(text);
				}
			}
		}

		ViewItem[] items = new ViewItem[v.size()];
		v.copyInto(items);
		SingleSelectList container;

		container = new SingleSelectList("DeFrog".equalsIgnoreCase(
				StyleManager.themeName) ?
			MainLayout.sideCellC : UiTheme.statsPanelB);

		container.setItems(items);
		this.textList.setChildren(new Widget[] {
			container
		});
		this.getPageView().setChildren(new Widget[] {
			this.primaryMenu, this.textList
		});
		this.resetSize();
	}

	public final int getScreenType()
	{
		return 26;
	}
}
