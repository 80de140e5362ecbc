/*
 * Fills the colour and size tables of ScalableTable with fixed values for one theme.
 * ScalableTable's constructor calls initColors and then initSizes, so both arrays exist before any
 * getColor or getSize call. getColor hands colours back unchanged, while getSize scales the stored
 * size for the scale chosen at construction.
 */
package impl;

public final class ColorTheme extends ScalableTable {
	/**
	 * The no-argument form gets scale 240 from ScalableTable, which matches no scaling case in
	 * getSize, so sizes come back exactly as stored below.
	 */
	public ColorTheme() {
		super();
	}

	/**
	 * A scaleIn of 176, 360 or 480 scales each size when it is read; any other value leaves sizes
	 * as stored. For example, a stored 48 reads as 36, 72 or 96 at those three scales.
	 */
	public ColorTheme(int scaleIn) {
		super(scaleIn);
	}

	/**
	 * Runs from the superclass constructor, before this class's constructor body, so it may only
	 * use what it builds itself.
	 */
	protected final void initColors() {
		// Sized by ColorIds.MAX_COLOR, so any id not assigned below keeps the array default of 0.
		// An id outside that range makes getColor throw ArrayIndexOutOfBoundsException.
		colors = new int[ColorIds.MAX_COLOR];

		// Each entry is stored at its ColorIds constant, so the order of these assignments does
		// not matter. Many ids share a value, and each one is still read separately by its own id.
		colors[ColorIds.TR_flip_www             ] = 0x00d9d9d9;
		// The header gradient is split into five separate ids, a to e, and each is looked up on
		// its own.
		colors[ColorIds.TR_ta_header_gradient_a ] = 0x00dbe4f8;
		colors[ColorIds.TR_ta_header_gradient_b ] = 0x00c8d6f5;
		colors[ColorIds.TR_ta_header_gradient_c ] = 0x005f8df4;
		colors[ColorIds.TR_ta_header_gradient_d ] = 0x0091aff4;
		colors[ColorIds.TR_ta_header_gradient_e ] = 0x00d9d9d9;
		colors[ColorIds.TR_ta_header_text       ] = 0x00e5f5fa;
		colors[ColorIds.TR_bubble_grad_a        ] = 0x00c9eaf5;
		colors[ColorIds.TR_bubble_grad_b        ] = 0x005bd5f4;
		colors[ColorIds.TR_bubble_grad_c        ] = 0x008fdff4;
		colors[ColorIds.TR_bubble_grad_d        ] = 0x00d9d9d9;
		colors[ColorIds.TR_bubble_grad_e        ] = 0x00dbe5f7;
		colors[ColorIds.TR_bubble_text          ] = 0x00c7d8f4;
		colors[ColorIds.TR_caroussel_bg_b       ] = 0x005896f3;
		colors[ColorIds.TR_caroussel_bg_g       ] = 0x0090b8f3;
		colors[ColorIds.TR_input_bkg            ] = 0x00d9d9d9;
		colors[ColorIds.TR_input_txt_bkg        ] = 0x00ffdda9;
		colors[ColorIds.TR_input_txt_fnt        ] = 0x00ffb951;
		colors[ColorIds.TR_input_scroll_bar     ] = 0x00eb8f00;
		colors[ColorIds.TR_input_scroll_fg      ] = 0x00f5a429;
		colors[ColorIds.TR_emote_bkg_top        ] = 0x00d9d9d9;
		colors[ColorIds.TR_emote_bkg_bot        ] = 0x00e7f4fc;
		colors[ColorIds.TR_emote_bdr_sel        ] = 0x00cde7f9;
		colors[ColorIds.TR_emote_bdr_hl         ] = 0x0074c7ff;
		colors[ColorIds.TR_emote_bdr_none       ] = 0x009cd7ff;
		colors[ColorIds.TR_emote_title_bkg_top  ] = 0x00d9d9d9;
		colors[ColorIds.TR_emote_title_bkg_bot  ] = 0x00e7c7ff;
		colors[ColorIds.TR_emote_title_text     ] = 0x00d6aef7;
		colors[ColorIds.TR_common_chatbar_bkg   ] = 0x00c67def;
		colors[ColorIds.TR_common_chatbar_grad_a] = 0x00d69af7;
		colors[ColorIds.TR_common_chatbar_grad_b] = 0x00d9d9d9;
		colors[ColorIds.TR_common_chatbar_grad_c] = 0x00e7c7ff;
		colors[ColorIds.TR_common_chatbar_grad_d] = 0x00d6aef7;
		colors[ColorIds.TR_common_entry_text    ] = 0x00c67def;
		colors[ColorIds.TR_common_entry_bkg     ] = 0x00d69af7;
		colors[ColorIds.TR_common_entry_btn     ] = 0x00d9d9d9;
		colors[ColorIds.TR_common_entry_highlt  ] = 0x00ffffff;
		colors[ColorIds.TR_common_entry_battery ] = 0x00fafafa;
		colors[ColorIds.TR_common_logo_top      ] = 0x00f0f0f0;
		colors[ColorIds.TR_common_logo_bot      ] = 0x00f5f5f5;
		colors[ColorIds.TR_popup_title_top      ] = 0x00cccccc;
		colors[ColorIds.TR_popup_title_bot      ] = 0x00ffffff;
		colors[ColorIds.TR_mainTab_label        ] = 0x00000000;
		colors[ColorIds.TR_mainTab_label_sel    ] = 0x00494949;
		colors[ColorIds.TR_mainTab_stats_sel    ] = 0x00000000;
		colors[ColorIds.TR_mainTab_grad_a       ] = 0x00333333;
		colors[ColorIds.TR_mainTab_grad_b       ] = 0x009aa9c8;
		colors[ColorIds.TR_mainTab_grad_c       ] = 0x00ffffff;
		colors[ColorIds.TR_mainTab_grad_d       ] = 0x00313531;
		colors[ColorIds.TR_mainTab_grad_e       ] = 0x009f9f9f;
		colors[ColorIds.TR_mainTab_text         ] = 0x00bfbfbf;
		colors[ColorIds.TR_high_icon_circle_top ] = 0x00b2b2b2;
		colors[ColorIds.TR_high_icon_circle_bot ] = 0x00737373;
		colors[ColorIds.TR_high_icon_bkg_top    ] = 0x00ffffff;
		colors[ColorIds.TR_high_icon_bkg_bot    ] = 0x00333333;
		colors[ColorIds.TR_feedMix_nav_grad_a   ] = 0x00000000;
		colors[ColorIds.TR_feedMix_nav_grad_b   ] = 0x00dbdbdb;
		colors[ColorIds.TR_feedMix_nav_grad_c   ] = 0x00ffffff;
		colors[ColorIds.TR_feedMix_nav_text     ] = 0x00000000;
		colors[ColorIds.TR_feeds_touch_bkg      ] = 0x00000000;
		colors[ColorIds.TR_feeds_bubble         ] = 0x00f2f7fb;
		colors[ColorIds.TR_feeds_touch_bubble   ] = 0x00cee0f0;
		colors[ColorIds.TR_feeds_separator      ] = 0x00bdcedd;
		colors[ColorIds.TR_df_filter_cancel_top ] = 0x00f2f7fb;
		colors[ColorIds.TR_df_filter_cancel_bot ] = 0x00dbdbdb;
		colors[ColorIds.TR_df_filter_add_top    ] = 0x006b84ba;
		colors[ColorIds.TR_df_filter_add_bot    ] = 0x003f5d9a;
		colors[ColorIds.TR_df_filter_pencil_top ] = 0x005470a9;
		colors[ColorIds.TR_df_filter_pencil_bot ] = 0x00324a7a;
		colors[ColorIds.TR_df_filter_grad_a     ] = 0x0058afcc;
		colors[ColorIds.TR_df_filter_grad_b     ] = 0x003ba8cd;
		colors[ColorIds.TR_df_filter_grad_c     ] = 0x0049abcd;
		colors[ColorIds.TR_df_filter_grad_d     ] = 0x002e86a4;
		colors[ColorIds.TR_df_filter_grad_e     ] = 0x00506fa8;
		colors[ColorIds.TR_df_filter_text       ] = 0x00204891;
		colors[ColorIds.TR_df_filter_addbtn_grad_a     ] = 0x00375a9c;
		colors[ColorIds.TR_df_filter_addbtn_grad_b     ] = 0x00183973;
		colors[ColorIds.TR_df_filter_addbtn_text       ] = 0x00e6a23a;
		colors[ColorIds.TR_df_filter_addboxbtn_grad_a ] = 0x00ce7d10;
		colors[ColorIds.TR_df_filter_addboxbtn_grad_b ] = 0x00d98f24;
		colors[ColorIds.TR_df_filter_who_grad_a ] = 0x00ce923a;
		colors[ColorIds.TR_df_filter_who_grad_b ] = 0x0062a8d6;
		colors[ColorIds.TR_df_filter_who_text   ] = 0x00479fd9;
		colors[ColorIds.TR_df_filter_present_list_grad_a] = 0x005aa6de;
		colors[ColorIds.TR_df_filter_present_list_grad_b] = 0x00387fae;
		colors[ColorIds.TR_df_filter_present_list_text   ] = 0x00d6a6f7;
		colors[ColorIds.TR_df_filter_absent_list_grad_a] = 0x00ce7def;
		colors[ColorIds.TR_df_filter_absent_list_grad_b] = 0x00c68aef;
		colors[ColorIds.TR_df_filter_absent_list_text   ] = 0x00a534f7;
		colors[ColorIds.TR_df_filter_profileitem_grad_a ] = 0x00d6a6f7;
		colors[ColorIds.TR_df_filter_profileitem_grad_b ] = 0x00ce7def;
		colors[ColorIds.TR_df_filter_profileitem_text   ] = 0x00375a9c;
		colors[ColorIds.TR_df_filter_profileitem_sel_grad_a ] = 0x00a534f7;
		colors[ColorIds.TR_df_filter_profileitem_sel_grad_b ] = 0x00c1c1c1;
		colors[ColorIds.TR_df_filter_profileitem_sel_text   ] = 0x009f9f9f;
		colors[ColorIds.TR_df_filter_nameitem_grad_a   ] = 0x00b0b0b0;
		colors[ColorIds.TR_df_filter_nameitem_grad_b   ] = 0x007e7e7e;
		colors[ColorIds.TR_df_filter_nameitem_grad_c   ] = 0x00d6dfed;
		colors[ColorIds.TR_df_filter_noproftitle_grad_a] = 0x00d6dfed;
		colors[ColorIds.TR_df_filter_noproftitle_grad_b] = 0x00c4cee2;
		colors[ColorIds.TR_df_filter_noproftitle_text  ] = 0x00a4adbf;
		colors[ColorIds.TR_df_filter_profilename_grad_a] = 0x00d1f0f2;
		colors[ColorIds.TR_df_filter_profilename_grad_b] = 0x00d1f0f2;
		colors[ColorIds.TR_df_filter_profilename_text  ] = 0x00bcdfe1;
		// Colours are never scaled, so these window and button values are the same at every screen
		// scale.
		colors[ColorIds.TR_window_bg            ] = 0x00a2cdd5;
		colors[ColorIds.TR_window_shadow        ] = 0x00d5e1ec;
		colors[ColorIds.TR_window_border        ] = 0x00d5e1ec;
		colors[ColorIds.TR_button_bg_foc_top    ] = 0x00c4d2e1;
		colors[ColorIds.TR_button_bg_foc_bot    ] = 0x00a3b0be;
		colors[ColorIds.TR_button_bg_foc_mid    ] = 0x00f4d99f;
		colors[ColorIds.TR_button_text_foc      ] = 0x00f4d99f;
		colors[ColorIds.TR_button_bg_nofoc_top  ] = 0x00f0c976;
		colors[ColorIds.TR_button_bg_nofoc_bot  ] = 0x00e5bf76;
		colors[ColorIds.TR_button_text_nofoc    ] = 0x00d8ecf9;
		colors[ColorIds.TR_button_shadow        ] = 0x00d8ecf9;
		colors[ColorIds.TR_button_border        ] = 0x00c3d9e8;
		colors[ColorIds.TR_dialog_bk            ] = 0x00a9c8dc;
		colors[ColorIds.TR_dialog_txt           ] = 0x00e7c7ff;
		colors[ColorIds.TR_dialog_divider       ] = 0x00e7c7ff;
		colors[ColorIds.TR_dialog_sub_panel     ] = 0x00deb2ff;
		colors[ColorIds.TR_dialog_top_bkg       ] = 0x00d6b6ef;
		colors[ColorIds.TR_dialog_bot_bkg       ] = 0x00e7c7ff;
		colors[ColorIds.TR_list_sel_bg_top      ] = 0x00e7c7ff;
		colors[ColorIds.TR_list_sel_bg_bot      ] = 0x00deb2ff;
		colors[ColorIds.TR_list_sel_button_top  ] = 0x00d6b6ef;
		colors[ColorIds.TR_list_sel_button_bot  ] = 0x00afafaf;
		colors[ColorIds.TR_list_sel_glow        ] = 0x00c1c1c1;
		colors[ColorIds.TR_list_unsel_bg        ] = 0x00a0a0a0;
		colors[ColorIds.TR_list_unsel_glow      ] = 0x007f7f7f;
		colors[ColorIds.TR_list_sel_df_text     ] = 0x00f2f2f2;
		colors[ColorIds.TR_list_unsel_df_text   ] = 0x004e6699;
		colors[ColorIds.TR_list_trans_text      ] = 0x00536ea5;
		colors[ColorIds.TR_menu_bg              ] = 0x003c5a98;
		colors[ColorIds.TR_menu_txt_foc         ] = 0x00c6c6c6;
		colors[ColorIds.TR_menu_bgd_nofoc       ] = 0x003b5186;
		colors[ColorIds.TR_menu_bgd_foc         ] = 0x00f0f0f0;
		colors[ColorIds.TR_menu_txt_nofoc       ] = 0x00ced6e5;
		colors[ColorIds.TR_menu_separator       ] = 0x00313531;
		colors[ColorIds.TR_tooltip_toplbl       ] = 0x00000000;
		colors[ColorIds.TR_tooltip_topinput     ] = 0x0054a7bb;
		colors[ColorIds.TR_tooltip_topline      ] = 0x0056b2c9;
		colors[ColorIds.TR_tooltip_topbar       ] = 0x003ba6c0;
		colors[ColorIds.TR_tooltip_dtray        ] = 0x00c6c6c6;
		colors[ColorIds.TR_tooltip_swipe        ] = 0x003aa6c0;
		colors[ColorIds.TR_tooltip_tab_nohigh   ] = 0x00f0f0f0;
		colors[ColorIds.TR_roster_messaging_bkg ] = 0x00cee9ef;
		colors[ColorIds.TR_roster_messaging_txt ] = 0x00313531;
		colors[ColorIds.TR_roster_status_bkg    ] = 0x00000000;
		colors[ColorIds.TR_roster_status_txt    ] = 0x00375892;
		colors[ColorIds.TR_roster_otr_txt       ] = 0x003a5e9d;
		colors[ColorIds.TR_contactReq_left_bkg  ] = 0x001d458f;
		colors[ColorIds.TR_contactReq_left_txt  ] = 0x00c6c6c6;
		colors[ColorIds.TR_contactReq_right_bkg ] = 0x003b5186;
		colors[ColorIds.TR_contactReq_right_txt ] = 0x00f0f0f0;
		colors[ColorIds.TR_roster_name_foc_grad_a] = 0x00bcc8de;
		colors[ColorIds.TR_roster_name_foc_grad_b] = 0x00313531;
		colors[ColorIds.TR_roster_name_foc_grad_c] = 0x00000000;
		colors[ColorIds.TR_roster_name_grad_a   ]  = 0x00d3933a;
		colors[ColorIds.TR_roster_name_grad_b   ]  = 0x00e5a03f;
		colors[ColorIds.TR_roster_statusline_foc ] = 0x00d7830d;
		colors[ColorIds.TR_roster_statusline_unf ] = 0x00c6c6c6;
		colors[ColorIds.TR_roster_statusline_hd ]  = 0x00d78300;
		colors[ColorIds.TR_btn_active_bkg       ]  = 0x00f0f0f0;
		colors[ColorIds.TR_enter_chat_bkg       ]  = 0x00f4e0c4;
		colors[ColorIds.TR_enter_chat_txt       ]  = 0x00313531;
		colors[ColorIds.TR_forward_bubble_foc   ]  = 0x00000000;
		colors[ColorIds.TR_forward_bubble_unf   ] = 0x00609ec7;
		colors[ColorIds.TR_forward_text         ]  = 0x0063a9d7;
		colors[ColorIds.TR_bordder              ] = 0x004c9cd1;
		colors[ColorIds.TR_list_top_unfocus     ] = 0x00c6c6c6;
		colors[ColorIds.TR_list_origin          ] = 0x00ffffff;
		colors[ColorIds.TR_list_buttons         ] = 0x00f0f0f0;
		colors[ColorIds.TR_list_border          ] = 0x00e2edf4;
		colors[ColorIds.TR_bottom_bar           ] = 0x00313531;
		colors[ColorIds.TR_otr_mood_top_bkg     ] = 0x00000000;
		colors[ColorIds.TR_otr_mood_bot_bkg     ] = 0x00ce92ef;
		colors[ColorIds.TR_otr_new_top_bkg      ] = 0x00d894f8;
		colors[ColorIds.TR_otr_new_bot_bkg      ] = 0x00c675ef;
		colors[ColorIds.TR_otr_back_top_bkg     ] = 0x00c6c6c6;
		colors[ColorIds.TR_otr_back_bot_bkg     ] = 0x00ffffff;
		colors[ColorIds.TR_otr_mood_txt_clr     ] = 0x00f0f0f0;
		colors[ColorIds.TR_otr_new_txt_clr      ] = 0x00f4e5fb;
		colors[ColorIds.TR_otr_back_txt_clr     ] = 0x00313531;
		colors[ColorIds.TR_otr_mood_frm_bdr_top ] = 0x00000000;
		colors[ColorIds.TR_otr_mood_frm_bdr_bot ] = 0x00ce92ef;
		colors[ColorIds.TR_otr_source_top_bkg   ] = 0x00d894f8;
		colors[ColorIds.TR_otr_source_bot_bkg   ] = 0x00c675ef;
		colors[ColorIds.TR_sel_bk_upper         ] = 0x00c6c6c6;
		colors[ColorIds.TR_sel_bk_lower         ] = 0x00ffffff;
		colors[ColorIds.TR_unsel_bk_upper       ] = 0x00f0f0f0;
		colors[ColorIds.TR_unsel_bk_lower       ] = 0x00f4e5fb;
		colors[ColorIds.TR_unsel_selected_top_bk] = 0x00313531;
		colors[ColorIds.TR_unsel_selected_bot_bk] = 0x00000000;
		colors[ColorIds.TR_tabs_done_bkg_upper  ] = 0x00989898;
		colors[ColorIds.TR_tabs_done_bkg_lower  ] = 0x00b2b2b2;
		colors[ColorIds.TR_tabs_done_bkg_sel_upper] = 0x00a4a4a4;
		colors[ColorIds.TR_tabs_done_bkg_sel_lower] = 0x00c6c6c6;
		colors[ColorIds.TR_tabs_done_bkg_unsel_upper] = 0x00929292;
		colors[ColorIds.TR_tabs_done_bkg_unsel_lower] = 0x00f0f0f0;
		colors[ColorIds.TR_tabs_done_selected_top_bk] = 0x00e9e9e9;
		colors[ColorIds.TR_tabs_done_selected_bot_bk] = 0x00828282;
		colors[ColorIds.TR_tabs_done_unsel_top_bk] = 0x00000000;
		colors[ColorIds.TR_tabs_done_unsel_bot_bk] = 0x00ffffff;
		colors[ColorIds.TR_tabs_available_bkg_upper  ] = 0x00cccccc;
		colors[ColorIds.TR_tabs_available_bkg_lower  ] = 0x00ff7200;
		colors[ColorIds.TR_tabs_available_bkg_sel_upper] = 0x0039599c;
		colors[ColorIds.TR_tabs_available_bkg_sel_lower] = 0x008496bd;
		colors[ColorIds.TR_tabs_available_bkg_unsel_upper] = 0x0039457b;
		colors[ColorIds.TR_tabs_available_bkg_unsel_lower] = 0x00b7c6d5;
		colors[ColorIds.TR_tabs_available_selected_top_bk] = 0x001855b5;
		colors[ColorIds.TR_tabs_available_selected_bot_bk] = 0x002159bd;
		colors[ColorIds.TR_tabs_available_unsel_top_bk] = 0x0018418c;
		colors[ColorIds.TR_tabs_available_unsel_bot_bk] = 0x00b7c6d5;
		colors[ColorIds.TR_tabs_text                 ] = 0x00d1f0f2;
		colors[ColorIds.TR_tabs_unsel_text           ] = 0x00d1f0f2;
		colors[ColorIds.TR_cleartint_z_top            ] = 0x00bcdfe1;
		colors[ColorIds.TR_cleartint_z_bot            ] = 0x00b7c6d5;
		colors[ColorIds.TR_redtint_z_top              ] = 0x00d6dfed;
		colors[ColorIds.TR_redtint_z_bot              ] = 0x00d6dfed;
		colors[ColorIds.TR_greybkg_z_top              ] = 0x00c4cee2;
		colors[ColorIds.TR_greybkg_z_bot              ] = 0x00b7c6d5;
		colors[ColorIds.TR_tranparent_box        ] = 0x00a4adbf;
		colors[ColorIds.TR_topbar_header_txt_foc  ] = 0x00d5e1ec;
		colors[ColorIds.TR_topbar_header_txt_unf  ] = 0x00d5e1ec;
		colors[ColorIds.TR_btn_text              ] = 0x00c4d2e1;
		colors[ColorIds.TR_topbtn_bkg_upper      ] = 0x00b7c6d5;
		colors[ColorIds.TR_topbtn_bkg_lower      ] = 0x00a3b0be;
		colors[ColorIds.TR_chatbar_bkg_upper     ] = 0x00d1f0f2;
		colors[ColorIds.TR_chatbar_bkg_lower     ] = 0x00d1f0f2;
		colors[ColorIds.TR_chatbar_btn_upper     ] = 0x00bcdfe1;
		colors[ColorIds.TR_chatbar_btn_lower     ] = 0x00b7c6d5;
		colors[ColorIds.TR_chatbar_ready_upper   ] = 0x00a2cdd5;
		colors[ColorIds.TR_chatbar_ready_lower   ] = 0x009a9a9a;
		colors[ColorIds.TR_chatbar_idle_upper    ] = 0x00d4d4d4;
		colors[ColorIds.TR_chatbar_idle_lower    ] = 0x00bfbfbf;
		colors[ColorIds.TR_chatbar_away_upper    ] = 0x00a1a1a1;
		colors[ColorIds.TR_chatbar_away_lower    ] = 0x00808080;
		colors[ColorIds.TR_chatbar_dnd_upper     ] = 0x00939393;
		colors[ColorIds.TR_chatbar_dnd_lower     ] = 0x00313531;
		colors[ColorIds.TR_chatbar_grey_upper    ] = 0x00313531;
		colors[ColorIds.TR_chatbar_grey_lower    ] = 0x00333333;
		colors[ColorIds.TR_chatbar_txt           ] = 0x00666666;
		colors[ColorIds.TR_chatbar_btn_txt       ] = 0x00dee8f4;
		colors[ColorIds.TR_chat_name_txt         ] = 0x00000000;
		colors[ColorIds.TR_popup_btn_ok_upper    ] = 0x00333333;
		colors[ColorIds.TR_popup_btn_ok_lower    ] = 0x006f747a;
	}

	protected final void initSizes() {
		// Sized by DimenIds.MAX_DIMEN, so unassigned ids stay 0. At scale 176, getSize turns such
		// a 0 into 1 because of its Math.max(1, ...) floor.
		sizes = new int[DimenIds.MAX_DIMEN];

		// Values are stored for the 240 scale, and getSize truncates after multiplying. For
		// example, 10 reads 7 at 176 (7.5), 15 at 360 and 20 at 480.
		sizes[DimenIds.ia_grad_start_x          ] = 6;
		sizes[DimenIds.ia_grad_start_y          ] = 10;
		sizes[DimenIds.ia_grad_width            ] = 6;
		sizes[DimenIds.ia_grad_height           ] = 10;
		// A size of 1 reads 1 at 176 because of the floor, 1 at 360 (1.5 truncated) and 2 at 480.
		sizes[DimenIds.ia_shad_row              ] = 1;
		sizes[DimenIds.ia_shad_col              ] = 1;
		sizes[DimenIds.ia_txt_padx              ] = 6;
		sizes[DimenIds.ia_txt_pady              ] = 10;
		sizes[DimenIds.ia_txt_strx              ] = 1;
		sizes[DimenIds.ia_txt_stry              ] = 2;
		sizes[DimenIds.ia_pad_btn               ] = 2;
		sizes[DimenIds.ia_txt_min_width         ] = 3;
		// 29 reads 21 at 176 (21.75 truncated), 43 at 360 (43.5 truncated) and 58 at 480.
		sizes[DimenIds.ia_txt_min_height        ] = 29;
		sizes[DimenIds.ia_txt_max_height        ] = 38;
		sizes[DimenIds.ia_txt_txt_caret_height  ] = 4;
		sizes[DimenIds.ia_hl_width              ] = 4;
		sizes[DimenIds.ia_hl_max_width          ] = 40;
		sizes[DimenIds.ia_txt_scroll_bar_width  ] = 5;
		// These zero margins stay 0 at 240, 360 and 480, but read as 1 at 176, where getSize never
		// returns less than 1.
		sizes[DimenIds.ia_txt_top_hack_x_margin ] = 0;
		sizes[DimenIds.ia_txt_top_hack_y_margin ] = 0;
		sizes[DimenIds.ia_pad_txt_right         ] = 1;
		// The me_ entries use the same key suffixes as the ia_ group, apart from the scroll bar
		// width, and are scaled the same way when read.
		sizes[DimenIds.me_grad_start_x          ] = 6;
		sizes[DimenIds.me_grad_start_y          ] = 1;
		sizes[DimenIds.me_grad_width            ] = 1;
		sizes[DimenIds.me_grad_height           ] = 8;
		sizes[DimenIds.me_shad_row              ] = 1;
		sizes[DimenIds.me_shad_col              ] = 1;
		sizes[DimenIds.me_txt_padx              ] = 1;
		sizes[DimenIds.me_txt_pady              ] = 24;
		sizes[DimenIds.me_txt_strx              ] = 2;
		sizes[DimenIds.me_txt_stry              ] = 2;
		sizes[DimenIds.me_pad_btn               ] = 10;
		sizes[DimenIds.me_txt_min_width         ] = 10;
		sizes[DimenIds.me_txt_min_height        ] = 2;
		sizes[DimenIds.me_txt_max_height        ] = 37;
		sizes[DimenIds.me_txt_txt_caret_height  ] = 1;
		// 41 reads 30 at 176 (30.75), 61 at 360 (61.5) and 82 at 480.
		sizes[DimenIds.me_hl_width              ] = 41;
		sizes[DimenIds.me_hl_max_width          ] = 8;
		sizes[DimenIds.me_txt_top_hack_x_margin ] = 1;
		sizes[DimenIds.me_txt_top_hack_y_margin ] = 1;
		sizes[DimenIds.me_pad_txt_right         ] = 6;
		sizes[DimenIds.vp_info_spacer           ] = 40;
		// 48 reads 36 at 176, 72 at 360 and 96 at 480.
		sizes[DimenIds.vp_info_bubble_height    ] = 48;
		sizes[DimenIds.vp_info_align_center     ] = 48;
		sizes[DimenIds.vp_info_subtxt_x_pad     ] = 24;
		sizes[DimenIds.vp_info_subtxt_y_pad     ] = 24;
		sizes[DimenIds.vp_info_ext_vertical_spacer]= 1;
		sizes[DimenIds.vp_thumb_margin_x        ] = 30;
		sizes[DimenIds.vp_thumb_margin_y        ] = 4;
		sizes[DimenIds.vp_thumb_ext_h_pad       ] = 1;
		// 3 reads 2 at 176 (2.25), 4 at 360 (4.5) and 6 at 480.
		sizes[DimenIds.vp_thumb_ext_v_pad       ] = 3;
		sizes[DimenIds.vp_thumb_ext_xt          ] = 1;
		sizes[DimenIds.vp_thumb_ext_xt          ] = 1;
		sizes[DimenIds.vp_mood_ico_getXoffset   ] = 2;
		sizes[DimenIds.vp_mood_ico_getYoffset   ] = 3;
		sizes[DimenIds.vp_handler_getXoffset    ] = 2;
		sizes[DimenIds.vp_handler_getYoffset    ] = 3;
		sizes[DimenIds.vp_img_loading_y_offset  ] = 35;
		sizes[DimenIds.vp_img_loading_box_size  ] = 14;
		sizes[DimenIds.vp_text_pad              ] = 8;
		sizes[DimenIds.br_icon_text_pad         ] = 1;
		sizes[DimenIds.br_eb_icon_vpad          ] = 1;
		sizes[DimenIds.br_eb_icon_hpad          ] = 1;
		sizes[DimenIds.br_eb_icon_spad          ] = 1;
		sizes[DimenIds.br_eb_avatar_pad         ] = 1;
		// 4 reads 3 at 176, 6 at 360 and 8 at 480.
		sizes[DimenIds.br_avatar_fullscreenWidth]= 4;
		sizes[DimenIds.br_avatar_fullscreenHeight]= 4;
		sizes[DimenIds.br_status_truncation_buffer] = 2;
		sizes[DimenIds.br_status_xoff           ] = 2;
		sizes[DimenIds.br_time_stamp_yoff       ] = 2;
		sizes[DimenIds.br_spam_xoff             ] = 2;
		sizes[DimenIds.br_spam_yoff             ] = 2;
		sizes[DimenIds.br_status_yoff           ] = 1;
		sizes[DimenIds.vp_nav_sel               ] = 2;
		sizes[DimenIds.vp_info_x_pad            ] = 2;
		sizes[DimenIds.vp_info_y_pad            ] = 1;
		sizes[DimenIds.vp_thumb_info_green_x_inset] = 2;
		sizes[DimenIds.br_avatar_pad_top        ] = 6;
		sizes[DimenIds.br_contentless_spam_height] = 10;
		sizes[DimenIds.br_spam_text_y_pad       ] = 8;
		sizes[DimenIds.br_spam_text_y_pad_sml   ] = 8;
		sizes[DimenIds.br_contentless_spam_height_sml] = 10;
		sizes[DimenIds.br_spam_vert_arc         ] = 4;
		// 40 reads 30 at 176, 60 at 360 and 80 at 480.
		sizes[DimenIds.br_spam_horz_arc         ] = 40;
	}
}
