package unnamed;

import impl.DimenIds;
import impl.LocalizedStrings;
import impl.ScalableTable;
import impl.StyleManager;

/**
 * Social networking account selector.
 * 
 * 
 */
public final class AccountScreen extends BaseScreen2 implements StateChangeListener,
		CommandListener2 {
	
	/** text entry field **/
	private TextInputScreen searchField;

	/** selection chooser **/
	private OptionChooser listView;

	/** masked text item holding the search field **/
	private MaskableTextItem resultList;
    
    private int selectedIndex = 0;

	/**
	 * Component contains all contents
	 */
	private PageList layout;

	/**
	 * Any state change of the chooser recomputes the left soft key. The constructor registers this
	 * screen as the chooser's listener.
	 */
	public final void onStateChanged(boolean condition) {

		// updates button state - i.e. left soft key label will change
		notifyDevice();
	}

	/**
	 * Constructors user friendly call.
	 */
	public AccountScreen() {

		// sets current source to the core service by default
    	this.currentService = SourceType.CORE;

		// creates a new image widget
		ImageElement logo = new ImageElement(StyleManager.getImage(Layouts.getLogoName( StyleManager.themeName )), Layouts.getLogoParams( StyleManager.themeName ));

		// The theme name is compared case-insensitively. "DeFrog" selects MainLayout styles and
		// any other theme selects UiTheme ones, here and in the choices below.
		boolean altTheme = "DeFrog".equalsIgnoreCase( StyleManager.themeName );
		
		// creates a text view items
		TextView text = new TextView( ( altTheme ? MainLayout.settingsLabel : UiTheme.settingsPanelD ));
		
		// sets the text view with application name
		text.setRuns(new ViewItem[] {
            	    new TextItem( AppUtil.getAppName() ) } );
		
		// creates new composite item
		CompositeItem headerGroup = new CompositeItem( ( altTheme ? MainLayout.sectionRow : UiTheme.settingsParams ));
		
		// adds menu items to the group
		headerGroup.addChild( logo );
		headerGroup.addChild( text );
		headerGroup.setPosition(0, 0);
		headerGroup.setWidth(StyleManager.getScreenWidth());
		// Measured only after both children are added and the width is set.
		headerGroup.connect();

		// creates services section title
		TextView serviceChooser = new TextView( Layouts.getSectionStyle( StyleManager.themeName ) );
		serviceChooser.setRuns(new ViewItem[] {
            	    new TextItem( LocalizedStrings.getString( 161 )) } );
		
		LoginSession loginSession = getLoginSession();
		
		// Element 0 must be a ProfileRef, because its width sizes the search field. The whole
		// array is then passed to the masked item.
		Object[] extendedSpacingParams = Layouts.getSearchParams( StyleManager.themeName );

		// creates chooser layout/composite item
		listView = new OptionChooser( loginSession.loadRetryCount(),
				loginSession.getPhoneNumber());
		listView.setListener(this);

		TextView servicesView = new TextView( ( altTheme ? MainLayout.errorCell : UiTheme.servicesHint ));
		servicesView.setRuns(new ViewItem[] {
            	    new TextItem( LocalizedStrings.getString( 170 )) } );

		// creates search section title
		TextView searchLabel = new TextView( Layouts.getSectionStyle( StyleManager.themeName ) );
		searchLabel.setRuns(new ViewItem[] {
				new TextItem( LocalizedStrings.getString( 23 )),
				new TextItem( LocalizedStrings.getString( 172 ), altTheme ? MainLayout.linkLabel : UiTheme.linkStyle ) } );

		// creates networking account screen input screen
		searchField = new TextInputScreen(5, 32,
				((ProfileRef) extendedSpacingParams[0]).position,
				"", null,
				LocalizedStrings.getString(23), "");
	
		// creates new masked text item
		resultList = new MaskableTextItem(
								extendedSpacingParams,
								searchField);

		TextView searchHint = new TextView( ( altTheme ? MainLayout.errorCell : UiTheme.searchHint ));
		searchHint.setRuns(new ViewItem[] {
            	    new TextItem( LocalizedStrings.getString( 173 )) } );
	
		// creates list composite item
		layout = new PageList( Layouts.getListParams( StyleManager.themeName, 1 ));
		
		layout.setWrapAround( false );

		// set height to be used
		layout.setScrollStep(StyleManager.fontText.getHeight());

		// creates networks list
		CompositeItem listGroup = new CompositeItem(UiTheme.fillParams);

		// adds menu items to the group
		listGroup.addChild(serviceChooser);
		listGroup.addChild(listView);
		listGroup.addChild(servicesView);

		listGroup.setEnabled(true);

		// networks search
		CompositeItem searchGroup = new CompositeItem(UiTheme.fillParams);

		// add to composite item
		searchGroup.addChild(searchLabel);
		searchGroup.addChild(resultList);
		searchGroup.addChild(searchHint);

		searchGroup.setEnabled(true);

		// sets selectable
		layout.setVisible(true);
		
		// define items to be used in list
		layout.setChildren(new Widget[] { listGroup, searchGroup });
		
		// marks list as selected
		layout.selectItemRef( listGroup );

		// Margins apply only when a scalable theme table exists. Otherwise the layout keeps its
		// defaults.
		ScalableTable spec = StyleManager.theme;

		// scalable specification exists?
		if (spec != null) {
			
			// reads screen margins from scalable table
			int marginLeft = spec.getSize(DimenIds.MARGIN_LEFT);
			int marginTop = spec.getSize(DimenIds.MARGIN_TOP);
			int marginRight = spec.getSize(DimenIds.MARGIN_RIGHT);
			int marginBottom = spec.getSize(DimenIds.MARGIN_BOTTOM);

			// adds them to the screen
			layout.setPadding(marginLeft, marginTop, marginRight,
					marginBottom);
		} // end if
		
		// Header and list become the screen's children only after both are fully built.
		// resetSize then positions them.
		getPageView().setChildren(new Widget[] { headerGroup, layout });

		// sets layout page
		resetSize();

	} // end constructor

	/**
	 * Action that should be invoked when but is selected
	 */
	public final void onCommand(Object item) {
		
		// gets selected value
		String name = listView.getValue();
		
		// gets the username of the item selected
		String userName = listView.getSelectedOption();
		
		//gets the index of the item selected
		selectedIndex = listView.getSelectedIndex();
		
		// gets the query entered into search field
		String query = searchField.notifyDevice();

		// enqueues event
		ActionQueue.getInstance().enqueue(
				new RefreshEvent( query, userName, name, selectedIndex ) );
	}

	/**
	 * Updates the left soft key depending on the selected value
	 */
	public final void notifyDevice() {
        
		// gets selected value
		String name = listView.getValue();
		// An empty selection removes the left action, so CMD_DONE is offered only while a value is
		// selected.
		if (StringUtil.isEmpty(name)) {
            
			getContainer().setLeftAction(null);
			return;
		} // end if
		getContainer().setLeftAction(
				new ActionCommand2(LocalizedStrings.getString(267),
						"CMD_DONE"));
	}

	/**
	 * Adds option menu item
	 */
	public final void activate() {
		// The right action is replaced on every activate call. Its command is created for
		// SourceType.CORE.
		getContainer()
				.setRightAction(
				new ActionCommand2(LocalizedStrings
						.getString(276),
						ActionCommand.create(53, SourceType.CORE )));
	}

	public final int getScreenType() {
		
		// returns network screen
		return 12;
	}
}
