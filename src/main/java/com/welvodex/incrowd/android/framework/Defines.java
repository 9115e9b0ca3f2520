package com.welvodex.incrowd.android.framework;

/**
 * 
 * This class will act as a single location that will hold shared constants
 * such as intent-extra strings.
 *
 */
public interface Defines {
	public static final String PREFIX = "incrowd.defines.";
	public static final String EXTRA_STREAM_FILTER = PREFIX+"FILTER";
	public static final String EXTRA_LAYOUT = PREFIX+"LAYOUT";
	public static final String EXTRA_TYPE = PREFIX + "TYPE";
	public static final String EXTRA_SOCIAL_ID = PREFIX + "EXTRA_SOCIAL_ID";
	public static final String EXTRA_ITEM_ID = PREFIX + "EXTRA_ITEM_ID";
	public static final String EXTRA_MENU_ID = PREFIX + "EXTRA_MENU_ID";
	public static final String EXTRA_MENU_IDS = PREFIX + "EXTRA_MENU_IDS";
	public static final String EXTRA_ATTACHMENT = "EXTRA_ATTACHMENT";
	public static final String EXTRA_MENU = PREFIX + "EXTRA_MENU";
	public static final String EXTRA_SEARCH_MODELS = PREFIX + "EXTRA_SEARCH_MODELS";

	public static final String EXTRA_USER_ID = "incrowd.intent.extra.USER_ID";
	public static final String EXTRA_WHITELABEL_ID = "incrowd.intent.extra.WHITELABEL_ID";
	public static final String EXTRA_STATUS = "incrowd.intent.extra.in_app_status";
	public static final String EXTRA_ROUTE = "incrowd.intent.extra.ROUTE";
	public static final String EXTRA_LOGOUT = "incrowd.intent.extra.LOGOUT";
	
	public static final String EXTRA_HTML_FILE_NAME = PREFIX + "html_file_name";
	public static final String EXTRA_HTML_PRESENTER_FRAGMENT_TITLE = PREFIX
			+ "html_presenter_title";

	public static final String LAYOUT_SINGLE_ITEM = "singleitem";
	public static final String LAYOUT_LIST_SUBTITLE = "list_subt";
	public static final String LAYOUT_LIST_THUMBNAIL_SUBTITLE = "list_thumb_subt";
	public static final String LAYOUT_LIST_THUMBNAIL = "list_thumb";
	public static final String LAYOUT_GRID = "grid";

	public static final String LAYOUT_HOME = "home";

	public static final String LAYOUT_WEBVIEW = "webview";

	public static final String LAYOUT_DETAIL = "_detail";
	public static final String LAYOUT_SEARCH_DETAIL = "_search_detail";

	public static final String LAYOUT_SOCIAL_SHOW_LIKERS = "_social_likers";

	public static final String LAYOUT_PREFERENCES = "_preferences";
	
	public static final String LAYOUT_LIST_BAR = "bar";

	public static final String LAYOUT_ABOUT = "_about";

	public static final String LAYOUT_MEDIA_COMPOSE = "_mediastream_compose";

	public static final String LAYOUT_CHANGE_PASSWORD = "_change_password";
	public static final String LAYOUT_EDIT_PROFILE = "_edit_profile";

	public static final String LAYOUT_DEFAULT = "default";

    /**
     * @deprecated
     */
	@Deprecated
	public static final String LAYOUT_CUSTOM_CARD = "custom.card";
	
	/**
	 * @deprecated From DB it seems we have given these a somewhat different
	 *             layouts definition.
	 */
	@Deprecated
	public static final String LAYOUT_LIST_IMG_BG_DEPRECATED = "list_img_bg";

	/**
	 * @deprecated From DB it seems we have given these a somewhat different
	 *             layouts definition.
	 */
	@Deprecated
	public static final String LAYOUT_LIST_BG_IMG_DEPRECATED = "list_bg_img";

	public static final String TYPE_ITEM = "item";
	public static final String TYPE_MESSAGE = "message";
	public static final String TYPE_LINK = "link";

	public static final String TYPE_SETTINGS = "settings";

	public static final String TYPE_GLOBAL_SEARCH = "_search";

	public static final String TYPE_SOCIAL = "social";

	public static final String TYPE_SUBMENU = "submenu";

	public static final String TYPE_UNREAD = "_unread";

	public static final String TYPE_SAVED = "_saved";

	public static final String TYPE_EVENT = "event";
	
	public static final String TYPE_CONTACT = "contact";

	public static final String TYPE_LOCATION = "location";

	public static final String TYPE_ISA_MENU = "menu";

	/**
	 * @deprecated Seems the standard in DB we have only 'event' and not
	 *             'calendar'.
	 */
	@Deprecated
	public static final String TYPE_EVENT_DEPRECATED = "calendar";
	
	/**
	 * @deprecated Seems the standard in DB we have only 'contact' and not
	 *             'contacts'.
	 */
	@Deprecated
	public static final String TYPE_CONTACTS_DEPRECATED = "contacts";

	/**
	 * @deprecated Seems the standard in DB we have only 'location' and not
	 *             'locations'.
	 */
	@Deprecated
	public static final String TYPE_LOCATIONS_DEPRECATED = "locations";

	public static final String MENU_GRAPHIC_GRID = "grid";

	/**
	 * Contant for submenu header graphic.
	 */
	public static final String MENU_GRAPHIC_SUBMENU_HEADER = "submenu_header";
	public static final String MENU_GRAPHIC_THUMBNAIL = "thumbnail";

	public static final Integer DEFAULT_ITEM_COUNT = 20;
	public static final Integer DEFAULT_LINK_COUNT = 50;

	/**
	 * The action for a servicejob broadcast signalling an unauthorized session.
	 */
	public static final String SESSION_UNAUTHORIZED_CALLBACK = "api.servicejobs.SESSION_UNAUTHORIZED_CALLBACK";

	/**
	 * The extra callback for a servicejob broadcast to intercept errors.
	 */
	public static final String EXTRA_CALLBACK = "api.servicejob.EXTRA_CALLBACK";

	/**
	 * Per incrowd the default unknown id that is returned from the DB, in case
	 * no id could be found.
	 */
	public static final int UNKOWN_ID = -1;

	/**
	 * The prefix that is used to identify the preferences file per user.
	 */
	public static final String PREFS_USER_STORAGE_PREFIX = "user.";

	/**
	 * Constant for setting preferences user login migration of the data
	 * database and storage.
	 */
	public static final String PREFS_USER_LAST_MIGRATE = "migration.user.version";

	/**
	 * Constant for setting preferences application version last migration of
	 * the data database and storage.
	 */
	public static final String PREFS_LAST_MIGRATE = "migration.version";

	/**
	 * Constant for setting preference to hold the last logged in user.
	 */
	public static final String PREFS_LAST_LOGGED_IN_USER = "login.last_user";

	/**
	 * Contant for the boolean preference indicating the remember setting for
	 * username and password.
	 */
	public static final String PREFS_AUTH_PWD_REMEMBER = "login.auth.pwd.remember";

	/**
	 * Constant for the preference holding the last logged in whitelabel id.
	 */
	public static final String PREFS_LAST_WHITELABEL_ID = "login.whitelabel_id";

	/**
	 * Contant for the selected whitelabel version preferences string.
	 */
	public static final String PREFS_WHITELABEL_VERSION = "login.whitelabel.version";

	/**
	 * Contant for the selected whitelabel preferences string.
	 */
	public static final String PREFS_WHITELABEL_SELECTED = "login.whitelabel.selected";

	/**
	 * Contant for the whitelabel registration url to be used.
	 */
	public static final String PREFS_WHITELABEL_REG_URL = "login.whitelabel_registration";

	/**
	 * Constant for the nuke db username preference.
	 */
	public static final String PREFS_NUKE_DB_USERNAME = "user.nuke.username";

	/**
	 * ServiceJob extra data key that stores if the favourite has changed.
	 */
	public static final String REQUEST_FAVOURITE_CHANGED = "request/fav/changed";

	/**
	 * ServiceJob extra data key that stores if the favourite has changed. True
	 * if set to favourite otherwise the unfavourite.
	 */
	public static final String REQUEST_FAVOURITE_CHANGED_VALUE = "request/fav/changed_value";

	/**
	 * Constant for whitelabel background image for the loginscreen.
	 */
	public static final String GRAPHIC_WL_LOGIN_BACKGROUND = "image/login/background_portrait";
	
	public static final String HEADER_X_DEPRECATED = "x-incrowd-deprecatedt";
	public static final String HEADER_X_ICP_CLIENT = "X-ICP-Client";

	/**
	 * Constant for whitelabel calendar event cell day icon.
	 */
	public static final String GRAPHIC_WL_EVENT_DAY_ICON = "image/calendar/event_cell/day_icon";
	/**
	 * Constant for whitelabel sidebar header.
	 */
	public static final String GRAPHIC_WL_SIDEBAR_HEADER = "image/sidebar/header";

	/**
	 * Constant for whitelabel menu and toolbar icons.
	 */
	public static final String GRAPHIC_WL_MENU_HOME = "image/menu/home_icon";

	/**
	 * Constant for whitlabel menu and toolbar icons.
	 */
	public static final String GRAPHIC_WL_MENU_UNREAD = "image/menu/unread_icon";

	/**
	 * Constant for whitelabel menu and toolbar icons.
	 */
	public static final String GRAPHIC_WL_MENU_SETTINGS = "image/menu/settings_icon";

	/**
	 * Prefix for icons.
	 */
	public static final String PREFIX_ICON_SEARCH_AND_UNREAD = "tinted_placeholder_list_";
	
}
