/*
 * Static lookup tables for custom view attributes. Each styleable has one int array of attribute
 * resource ids and a set of int constants, and each constant gives the position of one attribute
 * in that array. The arrays have the shape Context.obtainStyledAttributes takes, and the constants
 * index the TypedArray it returns. A constant therefore only means something when used with the
 * array whose name it starts with, and several arrays list the same id at different positions.
 */
package com.dorrinia.tantalk;

public final class R$styleable {
    /**
     * Constants start at 0 and follow the array's order: AudioTrackView_activeColor (0) reads the
     * first id of AudioTrackView, and AudioTrackView_progressBarWidth (8) reads the ninth and last
     * of its nine.
     */
    public static int AudioTrackView_activeColor = 0;
    public static int AudioTrackView_amplitudeInterval = 1;
    public static int AudioTrackView_amplitudeRoundRadius = 2;
    public static int AudioTrackView_amplitudeWidth = 3;
    public static int AudioTrackView_inactiveColor = 4;
    public static int AudioTrackView_maxAmplitudeHeight = 5;
    public static int AudioTrackView_minAmplitudeHeight = 6;
    public static int AudioTrackView_progressBarColor = 7;
    public static int AudioTrackView_progressBarWidth = 8;
    /**
     * The order of ids here determines every AudioTrackView_ constant above; inserting or moving
     * an id without renumbering them would make each read return another attribute's value.
     */
    public static int[] AudioTrackView = new int[]{2130968615, 2130968636, 2130968637, 2130968638, 2130969348, 2130969605, 2130969626, 2130969825, 2130969828};
    /**
     * CalendarLayout has three attributes, indexed 0 to 2 against its three-id array.
     */
    public static int CalendarLayout_calendar_content_view_id = 0;
    public static int CalendarLayout_calendar_show_mode = 1;
    public static int CalendarLayout_default_status = 2;
    /**
     * Reading CalendarLayout_default_status (2) from a TypedArray built with this array returns
     * the value for its third id.
     */
    public static int[] CalendarLayout = new int[]{2130968767, 2130968773, 2130969024};
    /**
     * CalendarView is the largest table: 67 constants from 0 to 66, one per id in the array that
     * ends this block, so 66 is the highest valid index.
     */
    public static int CalendarView_calendar_height = 0;
    public static int CalendarView_calendar_match_parent = 1;
    public static int CalendarView_calendar_padding = 2;
    public static int CalendarView_calendar_padding_left = 3;
    public static int CalendarView_calendar_padding_right = 4;
    public static int CalendarView_current_day_lunar_text_color = 5;
    public static int CalendarView_current_day_text_color = 6;
    public static int CalendarView_current_month_lunar_text_color = 7;
    public static int CalendarView_current_month_text_color = 8;
    public static int CalendarView_day_text_size = 9;
    public static int CalendarView_lunar_text_size = 10;
    public static int CalendarView_max_multi_select_size = 11;
    public static int CalendarView_max_select_range = 12;
    public static int CalendarView_max_year = 13;
    public static int CalendarView_max_year_day = 14;
    public static int CalendarView_max_year_month = 15;
    public static int CalendarView_min_select_range = 16;
    public static int CalendarView_min_year = 17;
    public static int CalendarView_min_year_day = 18;
    public static int CalendarView_min_year_month = 19;
    public static int CalendarView_month_view = 20;
    public static int CalendarView_month_view_auto_select_day = 21;
    public static int CalendarView_month_view_scrollable = 22;
    public static int CalendarView_month_view_show_mode = 23;
    public static int CalendarView_other_month_lunar_text_color = 24;
    public static int CalendarView_other_month_scheme_text_color = 25;
    public static int CalendarView_other_month_text_color = 26;
    public static int CalendarView_scheme_lunar_text_color = 27;
    public static int CalendarView_scheme_month_text_color = 28;
    public static int CalendarView_scheme_text = 29;
    public static int CalendarView_scheme_text_color = 30;
    public static int CalendarView_scheme_theme_color = 31;
    public static int CalendarView_select_mode = 32;
    public static int CalendarView_selected_border_color = 33;
    public static int CalendarView_selected_lunar_text_color = 34;
    public static int CalendarView_selected_text_color = 35;
    public static int CalendarView_selected_theme_color = 36;
    public static int CalendarView_week_background = 37;
    public static int CalendarView_week_bar_height = 38;
    public static int CalendarView_week_bar_view = 39;
    public static int CalendarView_week_line_background = 40;
    public static int CalendarView_week_line_margin = 41;
    public static int CalendarView_week_start_with = 42;
    public static int CalendarView_week_text_color = 43;
    public static int CalendarView_week_text_size = 44;
    public static int CalendarView_week_view = 45;
    public static int CalendarView_week_view_scrollable = 46;
    public static int CalendarView_year_view_background = 47;
    public static int CalendarView_year_view_current_day_text_color = 48;
    public static int CalendarView_year_view_day_text_color = 49;
    public static int CalendarView_year_view_day_text_size = 50;
    public static int CalendarView_year_view_month_height = 51;
    public static int CalendarView_year_view_month_padding_bottom = 52;
    public static int CalendarView_year_view_month_padding_left = 53;
    public static int CalendarView_year_view_month_padding_right = 54;
    public static int CalendarView_year_view_month_padding_top = 55;
    public static int CalendarView_year_view_month_text_color = 56;
    public static int CalendarView_year_view_month_text_size = 57;
    public static int CalendarView_year_view_padding = 58;
    public static int CalendarView_year_view_padding_left = 59;
    public static int CalendarView_year_view_padding_right = 60;
    public static int CalendarView_year_view_scheme_color = 61;
    public static int CalendarView_year_view_scrollable = 62;
    public static int CalendarView_year_view_select_text_color = 63;
    public static int CalendarView_year_view_week_height = 64;
    public static int CalendarView_year_view_week_text_color = 65;
    public static int CalendarView_year_view_week_text_size = 66;
    /**
     * The ids here ascend in value in the same order as the constants above, so
     * CalendarView_scheme_text (29) selects the thirtieth id and
     * CalendarView_year_view_week_text_size (66) selects the last.
     */
    public static int[] CalendarView = new int[]{2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968984, 2130968985, 2130968986, 2130968987, 2130969007, 2130969550, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969633, 2130969634, 2130969635, 2130969636, 2130969643, 2130969644, 2130969645, 2130969646, 2130969730, 2130969731, 2130969732, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969915, 2130969922, 2130969923, 2130969924, 2130969925, 2130970362, 2130970363, 2130970364, 2130970365, 2130970366, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401, 2130970402, 2130970403, 2130970404, 2130970405};
    /**
     * ClearableEditText and PasswordEditText both list the same id for pad, at index 1 here but at
     * index 0 in PasswordEditText, so each view has to pair the constant with its own array.
     */
    public static int ClearableEditText_cet_iconClear = 0;
    public static int ClearableEditText_pad = 1;
    public static int[] ClearableEditText = new int[]{2130968797, 2130969738};
    /**
     * GroupRecyclerView uses indices 0 to 8 for the nine ids in its array.
     */
    public static int GroupRecyclerView_group_background = 0;
    public static int GroupRecyclerView_group_center = 1;
    public static int GroupRecyclerView_group_child_offset = 2;
    public static int GroupRecyclerView_group_has_header = 3;
    public static int GroupRecyclerView_group_height = 4;
    public static int GroupRecyclerView_group_padding_left = 5;
    public static int GroupRecyclerView_group_padding_right = 6;
    public static int GroupRecyclerView_group_text_color = 7;
    public static int GroupRecyclerView_group_text_size = 8;
    public static int[] GroupRecyclerView = new int[]{2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241};
    public static int PasswordEditText_pad = 0;
    /**
     * The two pet_ icon attributes follow pad at indices 1 and 2.
     */
    public static int PasswordEditText_pet_iconHide = 1;
    public static int PasswordEditText_pet_iconShow = 2;
    public static int[] PasswordEditText = new int[]{2130969738, 2130969766, 2130969767};
    /**
     * RightMenuLayout holds three ids, indexed 0 to 2.
     */
    public static int RightMenuLayout_contentId = 0;
    public static int RightMenuLayout_rightMenuContentId = 1;
    public static int RightMenuLayout_rightMenuId = 2;
    public static int[] RightMenuLayout = new int[]{2130968945, 2130969867, 2130969868};
    /**
     * The SwitchMenuItem constants are declared out of numeric order. Only their values count:
     * checked (0), subtitleText (1) and titleText (2) follow the array order below.
     */
    public static int SwitchMenuItem_subtitleText = 1;
    public static int SwitchMenuItem_checked = 0;
    public static int SwitchMenuItem_titleText = 2;
    /**
     * Its last id is also the last one in TopBarView, so titleText is one attribute shared by both
     * views, read at index 2 here and at index 16 there.
     */
    public static int[] SwitchMenuItem = new int[]{2130968804, 2130970103, 2130970273};
    /**
     * TopBarView has 17 constants, 0 to 16, matching the 17 ids in its array.
     */
    public static int TopBarView_leftColor = 0;
    public static int TopBarView_leftIcon = 1;
    public static int TopBarView_leftMargin = 2;
    public static int TopBarView_leftText = 3;
    public static int TopBarView_leftTextColor = 4;
    public static int TopBarView_leftTextSize = 5;
    public static int TopBarView_moreIcon = 6;
    public static int TopBarView_moreIconColor = 7;
    public static int TopBarView_rightIcon = 8;
    public static int TopBarView_rightIconColor = 9;
    public static int TopBarView_rightText = 10;
    public static int TopBarView_rightTextColor = 11;
    public static int TopBarView_rightTextSize = 12;
    public static int TopBarView_titleColor = 13;
    public static int TopBarView_titleMaxLength = 14;
    public static int TopBarView_titleSize = 15;
    public static int TopBarView_titleText = 16;
    public static int[] TopBarView = new int[]{2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969647, 2130969648, 2130969865, 2130969866, 2130969869, 2130969870, 2130969871, 2130970262, 2130970270, 2130970272, 2130970273};
    /**
     * VoiceControllerView uses indices 0 to 6 for the seven ids in its array.
     */
    public static int VoiceControllerView_defaultColor = 0;
    public static int VoiceControllerView_defaultIcon = 1;
    public static int VoiceControllerView_disableColor = 2;
    public static int VoiceControllerView_loadingIcon = 3;
    public static int VoiceControllerView_textSize = 4;
    public static int VoiceControllerView_themeColor = 5;
    public static int VoiceControllerView_voiceText = 6;
    public static int[] VoiceControllerView = new int[]{2130969010, 2130969012, 2130969041, 2130969522, 2130970218, 2130970225, 2130970353};
    /**
     * WXVoiceButton has five attributes, indices 0 to 4.
     */
    public static int WXVoiceButton_linePadding = 0;
    public static int WXVoiceButton_lineRadius = 1;
    public static int WXVoiceButton_lineWidth = 2;
    public static int WXVoiceButton_maxLineHeight = 3;
    public static int WXVoiceButton_minLineHeight = 4;
    public static int[] WXVoiceButton = new int[]{2130969501, 2130969502, 2130969504, 2130969610, 2130969629};

    /**
     * The private constructor keeps other classes from creating an instance; the class only
     * carries static tables.
     */
    private R$styleable() {
    }
}
