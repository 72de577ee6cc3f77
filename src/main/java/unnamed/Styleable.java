/*
 * Pairs int arrays of attribute ids, one array per styleable group, with int constants that give
 * the zero-based position of one attribute inside its group's array. A constant named Group_attr
 * indexes the array named Group; for example ActionBar_title is 1 and ActionBar[1] is 2130772234.
 * One id can appear in several arrays at different positions, so a constant must only be used with
 * its own array. Nothing is computed: every member is a static value read exactly as written.
 */
package unnamed;

/**
 * Declared R.styleable
 */

public final class Styleable {
    /**
     * The ActionBar constants use positions 0 to 28, which covers all 29 entries of the ActionBar
     * array. They are sorted by name, not by position, so the text order here does not match the
     * array order. These fields are public static but not final, so they are not compile-time
     * constants: they are read at run time and cannot be used as switch case labels.
     */
    public static int ActionBar_background = 10;
    /**
     * Position 12 holds 2130772245. ActionMode_backgroundSplit reads the same id at position 4 of
     * the ActionMode array, so the same attribute is found at a different index in each group.
     */
    public static int ActionBar_backgroundSplit = 12;
    public static int ActionBar_backgroundStacked = 11;
    public static int ActionBar_contentInsetEnd = 21;
    public static int ActionBar_contentInsetEndWithActions = 25;
    public static int ActionBar_contentInsetLeft = 22;
    public static int ActionBar_contentInsetRight = 23;
    /**
     * ActionBar[20] is 2130772253, and Toolbar_contentInsetStart at 5 reads that same value from
     * the Toolbar array. Swapping the two constants between arrays would read an unrelated entry.
     */
    public static int ActionBar_contentInsetStart = 20;
    public static int ActionBar_contentInsetStartWithNavigation = 24;
    public static int ActionBar_customNavigationLayout = 13;
    public static int ActionBar_displayOptions = 3;
    /**
     * From position 2 through 27 the ActionBar array rises by one per index, so ActionBar[k] is
     * 2130772233 + k in that range; here 9 gives 2130772242, the same id that
     * LinearLayoutCompat_divider finds at position 5.
     */
    public static int ActionBar_divider = 9;
    public static int ActionBar_elevation = 26;
    /**
     * Position 0 is the array's first and smallest entry, 2130772232, which is also ActionMode[0]
     * under ActionMode_height.
     */
    public static int ActionBar_height = 0;
    public static int ActionBar_hideOnContentScroll = 19;
    /**
     * Position 28 is the last slot, 2130772330. It falls outside the consecutive run, and it
     * equals AppCompatTheme[49], which AppCompatTheme_homeAsUpIndicator selects.
     */
    public static int ActionBar_homeAsUpIndicator = 28;
    public static int ActionBar_homeLayout = 14;
    /**
     * ActionBar[7] is 2130772240, the same value Preference_icon reads at position 32 of the
     * Preference array.
     */
    public static int ActionBar_icon = 7;
    public static int ActionBar_indeterminateProgressStyle = 16;
    public static int ActionBar_itemPadding = 18;
    public static int ActionBar_logo = 8;
    public static int ActionBar_navigationMode = 2;
    /**
     * ActionBar[27] is 2130772260; Spinner_popupTheme finds it at 4 and Toolbar_popupTheme at 11
     * in their own arrays.
     */
    public static int ActionBar_popupTheme = 27;
    public static int ActionBar_progressBarPadding = 17;
    public static int ActionBar_progressBarStyle = 15;
    public static int ActionBar_subtitle = 4;
    public static int ActionBar_subtitleTextStyle = 6;
    public static int ActionBar_title = 1;
    public static int ActionBar_titleTextStyle = 5;
    /**
     * ActionBarLayout has a single entry, 16842931, so 0 is its only valid index. The same value
     * opens CoordinatorLayout_Layout and LinearLayoutCompat_Layout at their position 0.
     */
    public static int ActionBarLayout_android_layout_gravity = 0;
    /**
     * The one-entry ActionMenuItemView array holds 16843071, the same value
     * CardView_android_minWidth reads at CardView[0].
     */
    public static int ActionMenuItemView_android_minWidth = 0;
    /**
     * ActionMode holds six ids. Five also appear in ActionBar, for example position 3 here and
     * ActionBar_background at 10 both give 2130772243. Position 5, 2130772261, is not in
     * ActionBar.
     */
    public static int ActionMode_background = 3;
    public static int ActionMode_backgroundSplit = 4;
    public static int ActionMode_closeItemLayout = 5;
    public static int ActionMode_height = 0;
    public static int ActionMode_subtitleTextStyle = 2;
    public static int ActionMode_titleTextStyle = 1;
    /**
     * ActivityChooserView has two entries, so only 0 and 1 are valid, with initialActivityCount
     * first.
     */
    public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
    public static int ActivityChooserView_initialActivityCount = 0;
    /**
     * AlertDialog[0] is 16842994. That value recurs as Preference[3], PreferenceFragment[0],
     * SeekBarPreference[0], TabItem[1] and ViewStubCompat[1], each reached through its own layout
     * constant.
     */
    public static int AlertDialog_android_layout = 0;
    public static int AlertDialog_buttonPanelSideLayout = 1;
    public static int AlertDialog_listItemLayout = 5;
    public static int AlertDialog_listLayout = 2;
    public static int AlertDialog_multiChoiceItemLayout = 3;
    public static int AlertDialog_showTitle = 6;
    public static int AlertDialog_singleChoiceItemLayout = 4;
    /**
     * The three groups AppBarLayoutStates, AppBarLayout_Layout and AppBarLayout are separate
     * arrays. The array for a constant is the longest leading part of its name that matches an
     * array name, so AppBarLayoutStates_state_collapsed indexes AppBarLayoutStates.
     */
    public static int AppBarLayoutStates_state_collapsed = 0;
    public static int AppBarLayoutStates_state_collapsible = 1;
    /**
     * Position 0 here reads AppBarLayout_Layout[0], which is 2130771993, not AppBarLayout[0]; the
     * "_Layout" part belongs to the array name.
     */
    public static int AppBarLayout_Layout_layout_scrollFlags = 0;
    public static int AppBarLayout_Layout_layout_scrollInterpolator = 1;
    /**
     * In AppBarLayout the three android_ entries take positions 0 to 2 and the other two follow.
     * Position 4 is 2130772259, the same id as ActionBar[26], FloatingActionButton[5] and
     * NavigationView[9].
     */
    public static int AppBarLayout_android_background = 0;
    public static int AppBarLayout_android_keyboardNavigationCluster = 2;
    public static int AppBarLayout_android_touchscreenBlocksFocus = 1;
    public static int AppBarLayout_elevation = 4;
    public static int AppBarLayout_expanded = 3;
    /**
     * AppCompatImageView has four entries: android_src at 0, then srcCompat, tint and tintMode at
     * 1 to 3 in value order 2130772270 to 2130772272.
     */
    public static int AppCompatImageView_android_src = 0;
    public static int AppCompatImageView_srcCompat = 1;
    public static int AppCompatImageView_tint = 2;
    public static int AppCompatImageView_tintMode = 3;
    /**
     * AppCompatSeekBar[0] is 16843074, the same value SwitchCompat_android_thumb reads at
     * SwitchCompat[2].
     */
    public static int AppCompatSeekBar_android_thumb = 0;
    public static int AppCompatSeekBar_tickMark = 1;
    public static int AppCompatSeekBar_tickMarkTint = 2;
    public static int AppCompatSeekBar_tickMarkTintMode = 3;
    /**
     * AppCompatTextHelper holds seven android_ entries, positions 0 to 6. Position 0 is 16842804,
     * the same value AppCompatTextView_android_textAppearance reads at AppCompatTextView[0].
     */
    public static int AppCompatTextHelper_android_drawableBottom = 2;
    public static int AppCompatTextHelper_android_drawableEnd = 6;
    public static int AppCompatTextHelper_android_drawableLeft = 3;
    public static int AppCompatTextHelper_android_drawableRight = 4;
    public static int AppCompatTextHelper_android_drawableStart = 5;
    public static int AppCompatTextHelper_android_drawableTop = 1;
    public static int AppCompatTextHelper_android_textAppearance = 0;
    public static int AppCompatTextView_android_textAppearance = 0;
    /**
     * AppCompatTextView positions 1 to 7 map to the consecutive values 2130772276 to 2130772282,
     * so position 6 here gives 2130772281.
     */
    public static int AppCompatTextView_autoSizeMaxTextSize = 6;
    public static int AppCompatTextView_autoSizeMinTextSize = 5;
    public static int AppCompatTextView_autoSizePresetSizes = 4;
    public static int AppCompatTextView_autoSizeStepGranularity = 3;
    public static int AppCompatTextView_autoSizeTextType = 2;
    /**
     * AppCompatTextView[7] is 2130772282, the same value TextAppearance_fontFamily reads at
     * position 12; AppCompatTextView_textAllCaps at 1 matches TextAppearance_textAllCaps at 11 the
     * same way.
     */
    public static int AppCompatTextView_fontFamily = 7;
    public static int AppCompatTextView_textAllCaps = 1;
    /**
     * AppCompatTheme is the largest group, with 119 entries at positions 0 to 118. Past the two
     * android_ entries at 0 and 1 the values run consecutively, so AppCompatTheme[k] is 2130772281
     * + k for k from 2 to 118. Position 23 here gives 2130772304.
     */
    public static int AppCompatTheme_actionBarDivider = 23;
    public static int AppCompatTheme_actionBarItemBackground = 24;
    public static int AppCompatTheme_actionBarPopupTheme = 17;
    public static int AppCompatTheme_actionBarSize = 22;
    public static int AppCompatTheme_actionBarSplitStyle = 19;
    public static int AppCompatTheme_actionBarStyle = 18;
    public static int AppCompatTheme_actionBarTabBarStyle = 13;
    public static int AppCompatTheme_actionBarTabStyle = 12;
    public static int AppCompatTheme_actionBarTabTextStyle = 14;
    public static int AppCompatTheme_actionBarTheme = 20;
    public static int AppCompatTheme_actionBarWidgetTheme = 21;
    public static int AppCompatTheme_actionButtonStyle = 50;
    public static int AppCompatTheme_actionDropDownStyle = 46;
    public static int AppCompatTheme_actionMenuTextAppearance = 25;
    public static int AppCompatTheme_actionMenuTextColor = 26;
    public static int AppCompatTheme_actionModeBackground = 29;
    public static int AppCompatTheme_actionModeCloseButtonStyle = 28;
    public static int AppCompatTheme_actionModeCloseDrawable = 31;
    public static int AppCompatTheme_actionModeCopyDrawable = 33;
    public static int AppCompatTheme_actionModeCutDrawable = 32;
    public static int AppCompatTheme_actionModeFindDrawable = 37;
    public static int AppCompatTheme_actionModePasteDrawable = 34;
    public static int AppCompatTheme_actionModePopupWindowStyle = 39;
    public static int AppCompatTheme_actionModeSelectAllDrawable = 35;
    public static int AppCompatTheme_actionModeShareDrawable = 36;
    public static int AppCompatTheme_actionModeSplitBackground = 30;
    public static int AppCompatTheme_actionModeStyle = 27;
    public static int AppCompatTheme_actionModeWebSearchDrawable = 38;
    public static int AppCompatTheme_actionOverflowButtonStyle = 15;
    public static int AppCompatTheme_actionOverflowMenuStyle = 16;
    public static int AppCompatTheme_activityChooserViewStyle = 58;
    public static int AppCompatTheme_alertDialogButtonGroupStyle = 95;
    public static int AppCompatTheme_alertDialogCenterButtons = 96;
    public static int AppCompatTheme_alertDialogStyle = 94;
    public static int AppCompatTheme_alertDialogTheme = 97;
    /**
     * AppCompatTheme[1] is 16842926, the same value MenuView_android_windowAnimationStyle reads at
     * MenuView[0].
     */
    public static int AppCompatTheme_android_windowAnimationStyle = 1;
    public static int AppCompatTheme_android_windowIsFloating = 0;
    public static int AppCompatTheme_autoCompleteTextViewStyle = 102;
    public static int AppCompatTheme_borderlessButtonStyle = 55;
    public static int AppCompatTheme_buttonBarButtonStyle = 52;
    public static int AppCompatTheme_buttonBarNegativeButtonStyle = 100;
    public static int AppCompatTheme_buttonBarNeutralButtonStyle = 101;
    public static int AppCompatTheme_buttonBarPositiveButtonStyle = 99;
    public static int AppCompatTheme_buttonBarStyle = 51;
    public static int AppCompatTheme_buttonStyle = 103;
    public static int AppCompatTheme_buttonStyleSmall = 104;
    public static int AppCompatTheme_checkboxStyle = 105;
    public static int AppCompatTheme_checkedTextViewStyle = 106;
    /**
     * By the consecutive run, position 86 gives 2130772281 + 86 = 2130772367, and colorPrimary at
     * 84 gives 2130772365.
     */
    public static int AppCompatTheme_colorAccent = 86;
    public static int AppCompatTheme_colorBackgroundFloating = 93;
    public static int AppCompatTheme_colorButtonNormal = 90;
    public static int AppCompatTheme_colorControlActivated = 88;
    public static int AppCompatTheme_colorControlHighlight = 89;
    public static int AppCompatTheme_colorControlNormal = 87;
    /**
     * Position 118 is the group's last slot and holds 2130772399; any higher index would fall off
     * the end of the array.
     */
    public static int AppCompatTheme_colorError = 118;
    public static int AppCompatTheme_colorPrimary = 84;
    public static int AppCompatTheme_colorPrimaryDark = 85;
    public static int AppCompatTheme_colorSwitchThumbNormal = 91;
    public static int AppCompatTheme_controlBackground = 92;
    public static int AppCompatTheme_dialogPreferredPadding = 44;
    public static int AppCompatTheme_dialogTheme = 43;
    public static int AppCompatTheme_dividerHorizontal = 57;
    public static int AppCompatTheme_dividerVertical = 56;
    public static int AppCompatTheme_dropDownListViewStyle = 75;
    public static int AppCompatTheme_dropdownListPreferredItemHeight = 47;
    public static int AppCompatTheme_editTextBackground = 64;
    public static int AppCompatTheme_editTextColor = 63;
    public static int AppCompatTheme_editTextStyle = 107;
    /**
     * Position 49 gives 2130772330, the value that ActionBar_homeAsUpIndicator finds at
     * ActionBar[28].
     */
    public static int AppCompatTheme_homeAsUpIndicator = 49;
    public static int AppCompatTheme_imageButtonStyle = 65;
    public static int AppCompatTheme_listChoiceBackgroundIndicator = 83;
    public static int AppCompatTheme_listDividerAlertDialog = 45;
    public static int AppCompatTheme_listMenuViewStyle = 115;
    public static int AppCompatTheme_listPopupWindowStyle = 76;
    public static int AppCompatTheme_listPreferredItemHeight = 70;
    public static int AppCompatTheme_listPreferredItemHeightLarge = 72;
    public static int AppCompatTheme_listPreferredItemHeightSmall = 71;
    public static int AppCompatTheme_listPreferredItemPaddingLeft = 73;
    public static int AppCompatTheme_listPreferredItemPaddingRight = 74;
    public static int AppCompatTheme_panelBackground = 80;
    public static int AppCompatTheme_panelMenuListTheme = 82;
    public static int AppCompatTheme_panelMenuListWidth = 81;
    public static int AppCompatTheme_popupMenuStyle = 61;
    public static int AppCompatTheme_popupWindowStyle = 62;
    public static int AppCompatTheme_radioButtonStyle = 108;
    public static int AppCompatTheme_ratingBarStyle = 109;
    public static int AppCompatTheme_ratingBarStyleIndicator = 110;
    public static int AppCompatTheme_ratingBarStyleSmall = 111;
    public static int AppCompatTheme_searchViewStyle = 69;
    public static int AppCompatTheme_seekBarStyle = 112;
    /**
     * Position 53 gives 2130772334, the value BackgroundStyle_selectableItemBackground reads at
     * BackgroundStyle[1].
     */
    public static int AppCompatTheme_selectableItemBackground = 53;
    public static int AppCompatTheme_selectableItemBackgroundBorderless = 54;
    public static int AppCompatTheme_spinnerDropDownItemStyle = 48;
    public static int AppCompatTheme_spinnerStyle = 113;
    public static int AppCompatTheme_switchStyle = 114;
    public static int AppCompatTheme_textAppearanceLargePopupMenu = 40;
    public static int AppCompatTheme_textAppearanceListItem = 77;
    public static int AppCompatTheme_textAppearanceListItemSecondary = 78;
    public static int AppCompatTheme_textAppearanceListItemSmall = 79;
    public static int AppCompatTheme_textAppearancePopupMenuHeader = 42;
    public static int AppCompatTheme_textAppearanceSearchResultSubtitle = 67;
    public static int AppCompatTheme_textAppearanceSearchResultTitle = 66;
    public static int AppCompatTheme_textAppearanceSmallPopupMenu = 41;
    public static int AppCompatTheme_textColorAlertDialogListItem = 98;
    public static int AppCompatTheme_textColorSearchUrl = 68;
    public static int AppCompatTheme_toolbarNavigationButtonStyle = 60;
    public static int AppCompatTheme_toolbarStyle = 59;
    public static int AppCompatTheme_tooltipForegroundColor = 117;
    public static int AppCompatTheme_tooltipFrameBackground = 116;
    /**
     * Position 2 is the first entry after the two android_ ones, 2130772283, which starts the
     * consecutive run.
     */
    public static int AppCompatTheme_windowActionBar = 2;
    public static int AppCompatTheme_windowActionBarOverlay = 4;
    public static int AppCompatTheme_windowActionModeOverlay = 5;
    public static int AppCompatTheme_windowFixedHeightMajor = 9;
    public static int AppCompatTheme_windowFixedHeightMinor = 7;
    public static int AppCompatTheme_windowFixedWidthMajor = 6;
    public static int AppCompatTheme_windowFixedWidthMinor = 8;
    public static int AppCompatTheme_windowMinWidthMajor = 10;
    public static int AppCompatTheme_windowMinWidthMinor = 11;
    public static int AppCompatTheme_windowNoTitle = 3;
    /**
     * ArcProgress has 13 consecutive values, 2130772120 to 2130772132, so ArcProgress[k] is
     * 2130772120 + k. Here arc_angle at 1 gives 2130772121 and arc_bottom_text_size at 12 gives
     * the last one.
     */
    public static int ArcProgress_arc_angle = 1;
    public static int ArcProgress_arc_bottom_text = 11;
    public static int ArcProgress_arc_bottom_text_size = 12;
    public static int ArcProgress_arc_finished_color = 5;
    public static int ArcProgress_arc_max = 3;
    public static int ArcProgress_arc_progress = 0;
    public static int ArcProgress_arc_stroke_width = 2;
    public static int ArcProgress_arc_suffix_text = 8;
    public static int ArcProgress_arc_suffix_text_padding = 10;
    public static int ArcProgress_arc_suffix_text_size = 9;
    public static int ArcProgress_arc_text_color = 7;
    public static int ArcProgress_arc_text_size = 6;
    public static int ArcProgress_arc_unfinished_color = 4;
    /**
     * AutofitTextView holds three entries at positions 0 to 2, all from one consecutive run
     * starting at 2130772169.
     */
    public static int AutofitTextView_minTextSize = 0;
    public static int AutofitTextView_precision = 1;
    public static int AutofitTextView_sizeToFit = 2;
    /**
     * BackgroundStyle pairs an android_ entry at 0 (16843534) with an unprefixed one at 1
     * (2130772334). The two names differ only by prefix, yet they hold different values at
     * different positions.
     */
    public static int BackgroundStyle_android_selectableItemBackground = 0;
    public static int BackgroundStyle_selectableItemBackground = 1;
    /**
     * BottomNavigationView[0..3] are 2130772033 to 2130772036. NavigationView holds the same four
     * values at positions 3 to 6, shifted by its three android_ entries; for example menu is 0
     * here and 3 there.
     */
    public static int BottomNavigationView_elevation = 4;
    public static int BottomNavigationView_itemBackground = 3;
    public static int BottomNavigationView_itemIconTint = 1;
    public static int BottomNavigationView_itemTextColor = 2;
    public static int BottomNavigationView_menu = 0;
    /**
     * BottomSheetBehavior_Layout is its own three-entry array, 2130771995 to 2130771997, with
     * peekHeight first.
     */
    public static int BottomSheetBehavior_Layout_behavior_hideable = 1;
    public static int BottomSheetBehavior_Layout_behavior_peekHeight = 0;
    public static int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;
    /**
     * ButtonBarLayout has a single entry, so allowStacking at 0 is its only valid index.
     */
    public static int ButtonBarLayout_allowStacking = 0;
    /**
     * CardView has 13 entries. Its two android_ entries sit at 0 and 1, and CardView[1], 16843072,
     * equals Toolbar[1] under Toolbar_android_minHeight.
     */
    public static int CardView_android_minHeight = 1;
    public static int CardView_android_minWidth = 0;
    public static int CardView_cardBackgroundColor = 2;
    public static int CardView_cardCornerRadius = 3;
    public static int CardView_cardElevation = 4;
    public static int CardView_cardMaxElevation = 5;
    public static int CardView_cardPreventCornerOverlap = 7;
    public static int CardView_cardUseCompatPadding = 6;
    public static int CardView_contentPadding = 8;
    public static int CardView_contentPaddingBottom = 12;
    public static int CardView_contentPaddingLeft = 9;
    public static int CardView_contentPaddingRight = 10;
    public static int CardView_contentPaddingTop = 11;
    /**
     * CheckBoxPreference gives prefixed and unprefixed names separate slots: android_ forms at 0
     * to 2, plain forms at 3 to 5. summaryOn at 3 is 2130772172, the same value
     * SwitchPreference_summaryOn reads at 5.
     */
    public static int CheckBoxPreference_android_disableDependentsState = 2;
    public static int CheckBoxPreference_android_summaryOff = 1;
    public static int CheckBoxPreference_android_summaryOn = 0;
    public static int CheckBoxPreference_disableDependentsState = 5;
    public static int CheckBoxPreference_summaryOff = 4;
    public static int CheckBoxPreference_summaryOn = 3;
    /**
     * CircleButton has two entries, 2130772484 and 2130772485.
     */
    public static int CircleButton_cb_color = 0;
    public static int CircleButton_cb_pressedRingWidth = 1;
    /**
     * CircleProgress holds eight consecutive values, 2130772133 to 2130772140, so circle_progress
     * at 0 gives 2130772133 and circle_suffix_text at 7 gives 2130772140.
     */
    public static int CircleProgress_circle_finished_color = 3;
    public static int CircleProgress_circle_max = 1;
    public static int CircleProgress_circle_prefix_text = 6;
    public static int CircleProgress_circle_progress = 0;
    public static int CircleProgress_circle_suffix_text = 7;
    public static int CircleProgress_circle_text_color = 5;
    public static int CircleProgress_circle_text_size = 4;
    public static int CircleProgress_circle_unfinished_color = 2;
    /**
     * CircularProgress has six consecutive entries starting at 2130772496;
     * circular_progress_duration at 5 gives 2130772501.
     */
    public static int CircularProgress_circular_progress_border_width = 2;
    public static int CircularProgress_circular_progress_color = 0;
    public static int CircularProgress_circular_progress_duration = 5;
    public static int CircularProgress_circular_progress_indeterminate = 3;
    public static int CircularProgress_circular_progress_max = 4;
    public static int CircularProgress_circular_progress_size = 1;
    /**
     * These two constants index the separate two-entry CollapsingToolbarLayout_Layout array, not
     * CollapsingToolbarLayout.
     */
    public static int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
    public static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
    /**
     * CollapsingToolbarLayout has 16 entries. Positions 0 to 14 are the consecutive values
     * 2130771998 to 2130772012, and position 15, title, is 2130772234, the same value as
     * ActionBar[1], Toolbar[2] and Preference[31].
     */
    public static int CollapsingToolbarLayout_collapsedTitleGravity = 12;
    public static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6;
    public static int CollapsingToolbarLayout_contentScrim = 7;
    public static int CollapsingToolbarLayout_expandedTitleGravity = 13;
    public static int CollapsingToolbarLayout_expandedTitleMargin = 0;
    public static int CollapsingToolbarLayout_expandedTitleMarginBottom = 4;
    public static int CollapsingToolbarLayout_expandedTitleMarginEnd = 3;
    public static int CollapsingToolbarLayout_expandedTitleMarginStart = 1;
    public static int CollapsingToolbarLayout_expandedTitleMarginTop = 2;
    public static int CollapsingToolbarLayout_expandedTitleTextAppearance = 5;
    public static int CollapsingToolbarLayout_scrimAnimationDuration = 11;
    public static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10;
    public static int CollapsingToolbarLayout_statusBarScrim = 8;
    public static int CollapsingToolbarLayout_title = 15;
    public static int CollapsingToolbarLayout_titleEnabled = 14;
    public static int CollapsingToolbarLayout_toolbarId = 9;
    /**
     * ColorStateListItem keeps android_color at 0 and android_alpha at 1 before the plain alpha at
     * 2 (2130772401), so the two alpha names read different slots.
     */
    public static int ColorStateListItem_alpha = 2;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    /**
     * CompoundButton has three entries: android_button at 0, then buttonTint and buttonTintMode at
     * 2130772402 and 2130772403.
     */
    public static int CompoundButton_android_button = 0;
    public static int CompoundButton_buttonTint = 1;
    public static int CompoundButton_buttonTintMode = 2;
    /**
     * CoordinatorLayout_Layout has seven entries. Position 0 is 16842931, shared with
     * ActionBarLayout[0], and positions 1 to 6 run from 2130772017 to 2130772022, so layout_anchor
     * at 2 gives 2130772018.
     */
    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static int CoordinatorLayout_Layout_layout_anchor = 2;
    public static int CoordinatorLayout_Layout_layout_anchorGravity = 4;
    public static int CoordinatorLayout_Layout_layout_behavior = 1;
    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static int CoordinatorLayout_Layout_layout_keyline = 3;
    /**
     * CoordinatorLayout is a separate two-entry array; keylines at 0 is 2130772015.
     */
    public static int CoordinatorLayout_keylines = 0;
    public static int CoordinatorLayout_statusBarBackground = 1;
    /**
     * DesignTheme holds three consecutive values starting at 2130772023.
     */
    public static int DesignTheme_bottomSheetDialogTheme = 0;
    public static int DesignTheme_bottomSheetStyle = 1;
    public static int DesignTheme_textColorError = 2;
    /**
     * DialogPreference has 12 entries: six android_ forms at 0 to 5 and six plain forms at 6 to
     * 11. Each plain index is its android_ index plus 6, for example dialogIcon 8 = 2 + 6.
     */
    public static int DialogPreference_android_dialogIcon = 2;
    public static int DialogPreference_android_dialogLayout = 5;
    public static int DialogPreference_android_dialogMessage = 1;
    public static int DialogPreference_android_dialogTitle = 0;
    public static int DialogPreference_android_negativeButtonText = 4;
    public static int DialogPreference_android_positiveButtonText = 3;
    public static int DialogPreference_dialogIcon = 8;
    public static int DialogPreference_dialogLayout = 11;
    public static int DialogPreference_dialogMessage = 7;
    public static int DialogPreference_dialogTitle = 6;
    public static int DialogPreference_negativeButtonText = 10;
    public static int DialogPreference_positiveButtonText = 9;
    /**
     * DonutProgress has 14 consecutive values, 2130772141 to 2130772154, so donut_background_color
     * at 10 gives 2130772151.
     */
    public static int DonutProgress_donut_background_color = 10;
    public static int DonutProgress_donut_finished_color = 3;
    public static int DonutProgress_donut_finished_stroke_width = 4;
    public static int DonutProgress_donut_inner_bottom_text = 11;
    public static int DonutProgress_donut_inner_bottom_text_color = 13;
    public static int DonutProgress_donut_inner_bottom_text_size = 12;
    public static int DonutProgress_donut_max = 1;
    public static int DonutProgress_donut_prefix_text = 8;
    public static int DonutProgress_donut_progress = 0;
    public static int DonutProgress_donut_suffix_text = 9;
    public static int DonutProgress_donut_text_color = 7;
    public static int DonutProgress_donut_text_size = 6;
    public static int DonutProgress_donut_unfinished_color = 2;
    public static int DonutProgress_donut_unfinished_stroke_width = 5;
    /**
     * DrawerArrowToggle spans eight consecutive values, 2130772404 to 2130772411; color is at 0
     * and thickness at 7.
     */
    public static int DrawerArrowToggle_arrowHeadLength = 4;
    public static int DrawerArrowToggle_arrowShaftLength = 5;
    public static int DrawerArrowToggle_barLength = 6;
    public static int DrawerArrowToggle_color = 0;
    public static int DrawerArrowToggle_drawableSize = 2;
    public static int DrawerArrowToggle_gapBetweenBars = 3;
    public static int DrawerArrowToggle_spinBars = 1;
    public static int DrawerArrowToggle_thickness = 7;
    /**
     * FloatLabeledEditText has seven consecutive entries starting at 2130772087, with
     * fletTextAppearance at 0.
     */
    public static int FloatLabeledEditText_fletBackground = 6;
    public static int FloatLabeledEditText_fletPadding = 1;
    public static int FloatLabeledEditText_fletPaddingBottom = 5;
    public static int FloatLabeledEditText_fletPaddingLeft = 2;
    public static int FloatLabeledEditText_fletPaddingRight = 4;
    public static int FloatLabeledEditText_fletPaddingTop = 3;
    public static int FloatLabeledEditText_fletTextAppearance = 0;
    /**
     * FloatingActionButton_Behavior_Layout is a one-entry array, so behavior_autoHide at 0 is its
     * only valid index.
     */
    public static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
    /**
     * FloatingActionButton has eight entries. Positions 6 and 7 are 2130772475 and 2130772476, the
     * same values ViewBackgroundHelper reads at 1 and 2.
     */
    public static int FloatingActionButton_backgroundTint = 6;
    public static int FloatingActionButton_backgroundTintMode = 7;
    public static int FloatingActionButton_borderWidth = 3;
    public static int FloatingActionButton_elevation = 5;
    public static int FloatingActionButton_fabSize = 1;
    public static int FloatingActionButton_pressedTranslationZ = 2;
    public static int FloatingActionButton_rippleColor = 0;
    public static int FloatingActionButton_useCompatPadding = 4;
    /**
     * FloatingEditText holds six consecutive values from 2130772506; hint_scale is at 0.
     */
    public static int FloatingEditText_floating_edit_text_color = 1;
    public static int FloatingEditText_floating_edit_text_error_color = 3;
    public static int FloatingEditText_floating_edit_text_highlighted_color = 2;
    public static int FloatingEditText_floating_edit_text_hint_scale = 0;
    public static int FloatingEditText_floating_edit_text_underline_height = 4;
    public static int FloatingEditText_floating_edit_text_underline_highlighted_height = 5;
    /**
     * In FontFamilyFont the android_ and plain forms are not in matching order: android_font,
     * fontWeight and fontStyle are 0, 1, 2, while plain fontStyle, font and fontWeight are 3, 4,
     * 5. So no fixed offset links the two forms.
     */
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_font = 4;
    public static int FontFamilyFont_fontStyle = 3;
    public static int FontFamilyFont_fontWeight = 5;
    /**
     * FontFamily has six consecutive values, 2130772111 to 2130772116; fontProviderAuthority is at
     * 0.
     */
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 3;
    public static int FontFamily_fontProviderFetchStrategy = 4;
    public static int FontFamily_fontProviderFetchTimeout = 5;
    public static int FontFamily_fontProviderPackage = 1;
    public static int FontFamily_fontProviderQuery = 2;
    /**
     * ForegroundLinearLayout has two android_ entries at 0 and 1 and foregroundInsidePadding at 2.
     */
    public static int ForegroundLinearLayout_android_foreground = 0;
    public static int ForegroundLinearLayout_android_foregroundGravity = 1;
    public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
    /**
     * GridLayout_Layout has 14 entries: seven android_ forms at 0 to 6, then seven plain forms at
     * 7 to 13 (2130772101 to 2130772107). Its width at 0 and height at 1 match
     * LinearLayoutCompat_Layout at 1 and 2.
     */
    public static int GridLayout_Layout_android_layout_height = 1;
    public static int GridLayout_Layout_android_layout_margin = 2;
    public static int GridLayout_Layout_android_layout_marginBottom = 6;
    public static int GridLayout_Layout_android_layout_marginLeft = 3;
    public static int GridLayout_Layout_android_layout_marginRight = 5;
    public static int GridLayout_Layout_android_layout_marginTop = 4;
    public static int GridLayout_Layout_android_layout_width = 0;
    public static int GridLayout_Layout_layout_column = 10;
    public static int GridLayout_Layout_layout_columnSpan = 11;
    public static int GridLayout_Layout_layout_columnWeight = 12;
    public static int GridLayout_Layout_layout_gravity = 13;
    public static int GridLayout_Layout_layout_row = 7;
    public static int GridLayout_Layout_layout_rowSpan = 8;
    public static int GridLayout_Layout_layout_rowWeight = 9;
    /**
     * GridLayout is a separate seven-entry array, 2130772094 to 2130772100; orientation at 0 gives
     * 2130772094.
     */
    public static int GridLayout_alignmentMode = 4;
    public static int GridLayout_columnCount = 2;
    public static int GridLayout_columnOrderPreserved = 6;
    public static int GridLayout_orientation = 0;
    public static int GridLayout_rowCount = 1;
    public static int GridLayout_rowOrderPreserved = 5;
    public static int GridLayout_useDefaultMargins = 3;
    /**
     * LinearLayoutCompat_Layout holds four android_ values; position 0 is 16842931, and weight at
     * 3 is 16843137.
     */
    public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
    public static int LinearLayoutCompat_Layout_android_layout_height = 2;
    public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
    public static int LinearLayoutCompat_Layout_android_layout_width = 1;
    /**
     * LinearLayoutCompat has nine entries. android_gravity at 0 is 16842927, shared with
     * Toolbar[0], and android_orientation at 1 is 16842948, shared with RecyclerView[0].
     */
    public static int LinearLayoutCompat_android_baselineAligned = 2;
    public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
    public static int LinearLayoutCompat_android_gravity = 0;
    public static int LinearLayoutCompat_android_orientation = 1;
    public static int LinearLayoutCompat_android_weightSum = 4;
    public static int LinearLayoutCompat_divider = 5;
    public static int LinearLayoutCompat_dividerPadding = 8;
    public static int LinearLayoutCompat_measureWithLargestChild = 6;
    public static int LinearLayoutCompat_showDividers = 7;
    /**
     * LinearProgress holds four consecutive values from 2130772502; linear_progress_color is at 0.
     */
    public static int LinearProgress_linear_progress_color = 0;
    public static int LinearProgress_linear_progress_duration = 3;
    public static int LinearProgress_linear_progress_line_width = 1;
    public static int LinearProgress_linear_progress_max = 2;
    /**
     * ListPopupWindow has two entries, 16843436 and 16843437, for the horizontal and vertical
     * offsets.
     */
    public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
    public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
    /**
     * ListPreference and MultiSelectListPreference hold identical four-value arrays and use
     * identical indices, so the constants of one give the same values when read from the other.
     */
    public static int ListPreference_android_entries = 0;
    public static int ListPreference_android_entryValues = 1;
    public static int ListPreference_entries = 2;
    public static int ListPreference_entryValues = 3;
    /**
     * ListSwipeItem lists swipeViewId first at 0, with leftViewId and rightViewId at 1 and 2.
     */
    public static int ListSwipeItem_leftViewId = 1;
    public static int ListSwipeItem_rightViewId = 2;
    public static int ListSwipeItem_swipeViewId = 0;
    /**
     * LoadingImageView has three entries; imageAspectRatioAdjust is at 0 and circleCrop at 2.
     */
    public static int LoadingImageView_circleCrop = 2;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * MDRootLayout has a single entry, so 0 is its only valid index.
     */
    public static int MDRootLayout_md_reduce_padding_no_title_no_buttons = 0;
    /**
     * MaterialProgressBar has 13 consecutive values, 2130771977 to 2130771989; mpb_progressStyle
     * at 0 gives the first and mpb_indeterminateTintMode at 12 the last.
     */
    public static int MaterialProgressBar_mpb_determinateCircularProgressStyle = 4;
    public static int MaterialProgressBar_mpb_indeterminateTint = 11;
    public static int MaterialProgressBar_mpb_indeterminateTintMode = 12;
    public static int MaterialProgressBar_mpb_progressBackgroundTint = 9;
    public static int MaterialProgressBar_mpb_progressBackgroundTintMode = 10;
    public static int MaterialProgressBar_mpb_progressStyle = 0;
    public static int MaterialProgressBar_mpb_progressTint = 5;
    public static int MaterialProgressBar_mpb_progressTintMode = 6;
    public static int MaterialProgressBar_mpb_secondaryProgressTint = 7;
    public static int MaterialProgressBar_mpb_secondaryProgressTintMode = 8;
    public static int MaterialProgressBar_mpb_setBothDrawables = 1;
    public static int MaterialProgressBar_mpb_showProgressBackground = 3;
    public static int MaterialProgressBar_mpb_useIntrinsicPadding = 2;
    /**
     * MenuGroup has six android_ entries. android_id at 1 is 16842960, which MenuItem_android_id
     * finds at 2 and ViewStubCompat_android_id at 0.
     */
    public static int MenuGroup_android_checkableBehavior = 5;
    public static int MenuGroup_android_enabled = 0;
    public static int MenuGroup_android_id = 1;
    public static int MenuGroup_android_menuCategory = 3;
    public static int MenuGroup_android_orderInCategory = 4;
    public static int MenuGroup_android_visible = 2;
    /**
     * MenuItem has 23 entries: 13 android_ forms at 0 to 12, then 10 plain ones at 13 to 22
     * running from 2130772415 to 2130772424. android_icon at 0 is 16842754, shared with TabItem[0]
     * and Preference[0].
     */
    public static int MenuItem_actionLayout = 16;
    public static int MenuItem_actionProviderClass = 18;
    public static int MenuItem_actionViewClass = 17;
    public static int MenuItem_alphabeticModifiers = 13;
    public static int MenuItem_android_alphabeticShortcut = 9;
    public static int MenuItem_android_checkable = 11;
    public static int MenuItem_android_checked = 3;
    public static int MenuItem_android_enabled = 1;
    public static int MenuItem_android_icon = 0;
    public static int MenuItem_android_id = 2;
    public static int MenuItem_android_menuCategory = 5;
    public static int MenuItem_android_numericShortcut = 10;
    public static int MenuItem_android_onClick = 12;
    public static int MenuItem_android_orderInCategory = 6;
    public static int MenuItem_android_title = 7;
    public static int MenuItem_android_titleCondensed = 8;
    public static int MenuItem_android_visible = 4;
    public static int MenuItem_contentDescription = 19;
    public static int MenuItem_iconTint = 21;
    public static int MenuItem_iconTintMode = 22;
    public static int MenuItem_numericModifiers = 14;
    public static int MenuItem_showAsAction = 15;
    public static int MenuItem_tooltipText = 20;
    /**
     * MenuView has nine entries: seven android_ ones at 0 to 6, then preserveIconSpacing and
     * subMenuArrow at 2130772425 and 2130772426.
     */
    public static int MenuView_android_headerBackground = 4;
    public static int MenuView_android_horizontalDivider = 2;
    public static int MenuView_android_itemBackground = 5;
    public static int MenuView_android_itemIconDisabledAlpha = 6;
    public static int MenuView_android_itemTextAppearance = 1;
    public static int MenuView_android_verticalDivider = 3;
    public static int MenuView_android_windowAnimationStyle = 0;
    public static int MenuView_preserveIconSpacing = 7;
    public static int MenuView_subMenuArrow = 8;
    /**
     * These four indices match ListPreference's exactly, and the two arrays hold the same values.
     */
    public static int MultiSelectListPreference_android_entries = 0;
    public static int MultiSelectListPreference_android_entryValues = 1;
    public static int MultiSelectListPreference_entries = 2;
    public static int MultiSelectListPreference_entryValues = 3;
    /**
     * NavigationView has ten entries. Three android_ forms take 0 to 2; android_maxWidth at 2 is
     * 16843039, also found at SearchView[1], SnackbarLayout[0] and PreferenceImageView[0].
     */
    public static int NavigationView_android_background = 0;
    public static int NavigationView_android_fitsSystemWindows = 1;
    public static int NavigationView_android_maxWidth = 2;
    public static int NavigationView_elevation = 9;
    public static int NavigationView_headerLayout = 8;
    public static int NavigationView_itemBackground = 6;
    public static int NavigationView_itemIconTint = 4;
    public static int NavigationView_itemTextAppearance = 7;
    public static int NavigationView_itemTextColor = 5;
    public static int NavigationView_menu = 3;
    /**
     * PaperButton has ten consecutive values, 2130772486 to 2130772495; paper_text is at 0 and
     * paper_shadow_color at 9.
     */
    public static int PaperButton_paper_color = 4;
    public static int PaperButton_paper_corner_radius = 5;
    public static int PaperButton_paper_font = 3;
    public static int PaperButton_paper_shadow_color = 9;
    public static int PaperButton_paper_shadow_offset_x = 7;
    public static int PaperButton_paper_shadow_offset_y = 8;
    public static int PaperButton_paper_shadow_radius = 6;
    public static int PaperButton_paper_text = 0;
    public static int PaperButton_paper_text_color = 2;
    public static int PaperButton_paper_text_size = 1;
    /**
     * PopupWindowBackgroundState is a one-entry array, separate from the three-entry PopupWindow
     * array below it.
     */
    public static int PopupWindowBackgroundState_state_above_anchor = 0;
    public static int PopupWindow_android_popupAnimationStyle = 1;
    /**
     * PopupWindow[0] is 16843126, the same value Spinner_android_popupBackground reads at
     * Spinner[1].
     */
    public static int PopupWindow_android_popupBackground = 0;
    public static int PopupWindow_overlapAnchor = 2;
    /**
     * PreferenceFragmentCompat and PreferenceFragment hold identical four-entry arrays with
     * identical indices; allowDividerAfterLastItem is 2130772198 at 3.
     */
    public static int PreferenceFragmentCompat_allowDividerAfterLastItem = 3;
    public static int PreferenceFragmentCompat_android_divider = 1;
    public static int PreferenceFragmentCompat_android_dividerHeight = 2;
    public static int PreferenceFragmentCompat_android_layout = 0;
    public static int PreferenceFragment_allowDividerAfterLastItem = 3;
    public static int PreferenceFragment_android_divider = 1;
    public static int PreferenceFragment_android_dividerHeight = 2;
    public static int PreferenceFragment_android_layout = 0;
    /**
     * PreferenceGroup has two entries: android_orderingFromXml at 0 and the plain form at 1.
     */
    public static int PreferenceGroup_android_orderingFromXml = 0;
    public static int PreferenceGroup_orderingFromXml = 1;
    /**
     * PreferenceImageView has android_maxWidth and android_maxHeight at 0 and 1 and the plain
     * forms at 2 and 3, so each plain index is its android_ index plus 2.
     */
    public static int PreferenceImageView_android_maxHeight = 1;
    public static int PreferenceImageView_android_maxWidth = 0;
    public static int PreferenceImageView_maxHeight = 3;
    public static int PreferenceImageView_maxWidth = 2;
    /**
     * PreferenceTheme has 23 consecutive values, 2130772202 to 2130772224, so position 8 here
     * gives 2130772210.
     */
    public static int PreferenceTheme_checkBoxPreferenceStyle = 8;
    public static int PreferenceTheme_dialogPreferenceStyle = 10;
    public static int PreferenceTheme_dropdownPreferenceStyle = 13;
    public static int PreferenceTheme_editTextPreferenceStyle = 11;
    public static int PreferenceTheme_preferenceActivityStyle = 2;
    public static int PreferenceTheme_preferenceCategoryStyle = 5;
    public static int PreferenceTheme_preferenceFragmentCompatStyle = 4;
    public static int PreferenceTheme_preferenceFragmentListStyle = 18;
    public static int PreferenceTheme_preferenceFragmentPaddingSide = 19;
    public static int PreferenceTheme_preferenceFragmentStyle = 3;
    public static int PreferenceTheme_preferenceHeaderPanelStyle = 16;
    public static int PreferenceTheme_preferenceInformationStyle = 7;
    public static int PreferenceTheme_preferenceLayoutChild = 14;
    public static int PreferenceTheme_preferenceListStyle = 17;
    public static int PreferenceTheme_preferencePanelStyle = 15;
    public static int PreferenceTheme_preferenceScreenStyle = 1;
    public static int PreferenceTheme_preferenceStyle = 6;
    public static int PreferenceTheme_preferenceTheme = 0;
    public static int PreferenceTheme_ringtonePreferenceStyle = 12;
    public static int PreferenceTheme_seekBarPreferenceStyle = 22;
    public static int PreferenceTheme_switchPreferenceCompatStyle = 21;
    public static int PreferenceTheme_switchPreferenceStyle = 20;
    public static int PreferenceTheme_yesNoPreferenceStyle = 9;
    /**
     * Preference has 34 entries. Positions 0 to 15 are android_ forms, 16 to 30 are plain forms
     * (2130772183 to 2130772197), and 31 to 33 reuse ids from other groups. No fixed offset links
     * a name's two forms: android_key is 6 and key is 16.
     */
    public static int Preference_allowDividerAbove = 27;
    public static int Preference_allowDividerBelow = 28;
    public static int Preference_android_defaultValue = 11;
    public static int Preference_android_dependency = 10;
    public static int Preference_android_enabled = 2;
    public static int Preference_android_fragment = 13;
    public static int Preference_android_icon = 0;
    public static int Preference_android_iconSpaceReserved = 15;
    public static int Preference_android_key = 6;
    public static int Preference_android_layout = 3;
    public static int Preference_android_order = 8;
    public static int Preference_android_persistent = 1;
    public static int Preference_android_selectable = 5;
    public static int Preference_android_shouldDisableView = 12;
    public static int Preference_android_singleLineTitle = 14;
    public static int Preference_android_summary = 7;
    public static int Preference_android_title = 4;
    public static int Preference_android_widgetLayout = 9;
    public static int Preference_defaultValue = 25;
    public static int Preference_dependency = 23;
    public static int Preference_enabled = 21;
    public static int Preference_fragment = 19;
    /**
     * Position 32 is 2130772240, equal to ActionBar[7]; layout at 33 is 2130772431, equal to
     * SearchView[4].
     */
    public static int Preference_icon = 32;
    public static int Preference_iconSpaceReserved = 30;
    public static int Preference_key = 16;
    public static int Preference_layout = 33;
    public static int Preference_order = 18;
    public static int Preference_persistent = 24;
    public static int Preference_selectable = 22;
    public static int Preference_shouldDisableView = 26;
    public static int Preference_singleLineTitle = 29;
    public static int Preference_summary = 17;
    public static int Preference_title = 31;
    public static int Preference_widgetLayout = 20;
    /**
     * RecycleListView has two entries, 2130772429 and 2130772430.
     */
    public static int RecycleListView_paddingBottomNoButtons = 0;
    public static int RecycleListView_paddingTopNoTitle = 1;
    /**
     * RecyclerView has 11 entries. Two android_ forms sit at 0 and 1, and the rest run from
     * 2130772072 to 2130772080, so spanCount at 3 gives 2130772073.
     */
    public static int RecyclerView_android_descendantFocusability = 1;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 6;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
    public static int RecyclerView_layoutManager = 2;
    public static int RecyclerView_reverseLayout = 4;
    public static int RecyclerView_spanCount = 3;
    public static int RecyclerView_stackFromEnd = 5;
    /**
     * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout are separate one-entry arrays, each
     * read only at 0.
     */
    public static int ScrimInsetsFrameLayout_insetForeground = 0;
    public static int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
    /**
     * SearchView has 17 entries: four android_ forms at 0 to 3, then 2130772431 to 2130772443 at 4
     * to 16. android_focusable at 0 is 16842970, the same value as View[1].
     */
    public static int SearchView_android_focusable = 0;
    public static int SearchView_android_imeOptions = 3;
    public static int SearchView_android_inputType = 2;
    public static int SearchView_android_maxWidth = 1;
    public static int SearchView_closeIcon = 8;
    public static int SearchView_commitIcon = 13;
    public static int SearchView_defaultQueryHint = 7;
    public static int SearchView_goIcon = 9;
    public static int SearchView_iconifiedByDefault = 5;
    public static int SearchView_layout = 4;
    public static int SearchView_queryBackground = 15;
    public static int SearchView_queryHint = 6;
    public static int SearchView_searchHintIcon = 11;
    public static int SearchView_searchIcon = 10;
    public static int SearchView_submitBackground = 16;
    public static int SearchView_suggestionRowLayout = 14;
    public static int SearchView_voiceIcon = 12;
    /**
     * SeekBarPreference has six entries: android_layout and android_max at 0 and 1, then min,
     * seekBarIncrement, adjustable and showSeekBarValue at 2 to 5.
     */
    public static int SeekBarPreference_adjustable = 4;
    public static int SeekBarPreference_android_layout = 0;
    public static int SeekBarPreference_android_max = 1;
    public static int SeekBarPreference_min = 2;
    public static int SeekBarPreference_seekBarIncrement = 3;
    public static int SeekBarPreference_showSeekBarValue = 5;
    /**
     * SelectableRoundedImageView has eight entries: android_scaleType at 0, then seven consecutive
     * values from 2130772477.
     */
    public static int SelectableRoundedImageView_android_scaleType = 0;
    public static int SelectableRoundedImageView_sriv_border_color = 6;
    public static int SelectableRoundedImageView_sriv_border_width = 5;
    public static int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static int SelectableRoundedImageView_sriv_oval = 7;
    public static int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    /**
     * SignInButton holds three consecutive values from 2130772084; buttonSize is at 0.
     */
    public static int SignInButton_buttonSize = 0;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
    /**
     * Slider has eight consecutive values, 2130772512 to 2130772519; slider_color at 0 gives the
     * first and slider_progress at 7 the last.
     */
    public static int Slider_slider_bar_height = 5;
    public static int Slider_slider_color = 0;
    public static int Slider_slider_max = 6;
    public static int Slider_slider_progress = 7;
    public static int Slider_slider_ripple_color = 2;
    public static int Slider_slider_ripple_radius = 4;
    public static int Slider_slider_thumb_radius = 3;
    public static int Slider_slider_tint_color = 1;
    /**
     * SnackbarLayout has three entries; elevation at 2 is 2130772259, shared with several other
     * groups.
     */
    public static int SnackbarLayout_android_maxWidth = 0;
    public static int SnackbarLayout_elevation = 2;
    public static int SnackbarLayout_maxActionInlineWidth = 1;
    /**
     * Spinner's android_entries at 0 is 16842930, the same value as ListPreference[0]; popupTheme
     * at 4 is 2130772260.
     */
    public static int Spinner_android_dropDownWidth = 3;
    public static int Spinner_android_entries = 0;
    public static int Spinner_android_popupBackground = 1;
    public static int Spinner_android_prompt = 2;
    public static int Spinner_popupTheme = 4;
    /**
     * SwitchCompat has 14 entries: three android_ forms at 0 to 2, then 2130772444 to 2130772454
     * at 3 to 13.
     */
    public static int SwitchCompat_android_textOff = 1;
    public static int SwitchCompat_android_textOn = 0;
    public static int SwitchCompat_android_thumb = 2;
    public static int SwitchCompat_showText = 13;
    public static int SwitchCompat_splitTrack = 12;
    public static int SwitchCompat_switchMinWidth = 10;
    public static int SwitchCompat_switchPadding = 11;
    public static int SwitchCompat_switchTextAppearance = 9;
    public static int SwitchCompat_thumbTextPadding = 8;
    public static int SwitchCompat_thumbTint = 3;
    public static int SwitchCompat_thumbTintMode = 4;
    public static int SwitchCompat_track = 5;
    public static int SwitchCompat_trackTint = 6;
    public static int SwitchCompat_trackTintMode = 7;
    /**
     * SwitchPreference has ten entries: five android_ forms at 0 to 4 and five plain forms at 5 to
     * 9. Each plain index is its android_ index plus 5, for example summaryOff 6 = 1 + 5.
     */
    public static int SwitchPreference_android_disableDependentsState = 2;
    public static int SwitchPreference_android_summaryOff = 1;
    public static int SwitchPreference_android_summaryOn = 0;
    public static int SwitchPreference_android_switchTextOff = 4;
    public static int SwitchPreference_android_switchTextOn = 3;
    public static int SwitchPreference_disableDependentsState = 7;
    public static int SwitchPreference_summaryOff = 6;
    public static int SwitchPreference_summaryOn = 5;
    public static int SwitchPreference_switchTextOff = 9;
    public static int SwitchPreference_switchTextOn = 8;
    /**
     * These indices match SwitchPreference's one for one, and the SwitchPreferenceCompat array
     * holds the same ten values.
     */
    public static int SwitchPreferenceCompat_android_disableDependentsState = 2;
    public static int SwitchPreferenceCompat_android_summaryOff = 1;
    public static int SwitchPreferenceCompat_android_summaryOn = 0;
    public static int SwitchPreferenceCompat_android_switchTextOff = 4;
    public static int SwitchPreferenceCompat_android_switchTextOn = 3;
    public static int SwitchPreferenceCompat_disableDependentsState = 7;
    public static int SwitchPreferenceCompat_summaryOff = 6;
    public static int SwitchPreferenceCompat_summaryOn = 5;
    public static int SwitchPreferenceCompat_switchTextOff = 9;
    public static int SwitchPreferenceCompat_switchTextOn = 8;
    /**
     * TabItem holds three android_ values; android_layout at 1 is 16842994, also at
     * AlertDialog[0].
     */
    public static int TabItem_android_icon = 0;
    public static int TabItem_android_layout = 1;
    public static int TabItem_android_text = 2;
    /**
     * TabLayout has 16 consecutive values, 2130772042 to 2130772057; tabIndicatorColor at 0 gives
     * the first and tabPadding at 15 the last.
     */
    public static int TabLayout_tabBackground = 3;
    public static int TabLayout_tabContentStart = 2;
    public static int TabLayout_tabGravity = 5;
    public static int TabLayout_tabIndicatorColor = 0;
    public static int TabLayout_tabIndicatorHeight = 1;
    public static int TabLayout_tabMaxWidth = 7;
    public static int TabLayout_tabMinWidth = 6;
    public static int TabLayout_tabMode = 4;
    public static int TabLayout_tabPadding = 15;
    public static int TabLayout_tabPaddingBottom = 14;
    public static int TabLayout_tabPaddingEnd = 13;
    public static int TabLayout_tabPaddingStart = 11;
    public static int TabLayout_tabPaddingTop = 12;
    public static int TabLayout_tabSelectedTextColor = 10;
    public static int TabLayout_tabTextAppearance = 8;
    public static int TabLayout_tabTextColor = 9;
    /**
     * TextAppearance has 13 entries: eleven android_ forms at 0 to 10, then textAllCaps at 11
     * (2130772276) and fontFamily at 12 (2130772282).
     */
    public static int TextAppearance_android_fontFamily = 10;
    public static int TextAppearance_android_shadowColor = 6;
    public static int TextAppearance_android_shadowDx = 7;
    public static int TextAppearance_android_shadowDy = 8;
    public static int TextAppearance_android_shadowRadius = 9;
    public static int TextAppearance_android_textColor = 3;
    public static int TextAppearance_android_textColorHint = 4;
    public static int TextAppearance_android_textColorLink = 5;
    public static int TextAppearance_android_textSize = 0;
    public static int TextAppearance_android_textStyle = 2;
    public static int TextAppearance_android_typeface = 1;
    public static int TextAppearance_fontFamily = 12;
    public static int TextAppearance_textAllCaps = 11;
    /**
     * TextInputLayout has 16 entries. android_textColorHint at 0 is 16842906, the same value as
     * TextAppearance[4]; positions 2 to 15 run from 2130772058 to 2130772071.
     */
    public static int TextInputLayout_android_hint = 1;
    public static int TextInputLayout_android_textColorHint = 0;
    public static int TextInputLayout_counterEnabled = 6;
    public static int TextInputLayout_counterMaxLength = 7;
    public static int TextInputLayout_counterOverflowTextAppearance = 9;
    public static int TextInputLayout_counterTextAppearance = 8;
    public static int TextInputLayout_errorEnabled = 4;
    public static int TextInputLayout_errorTextAppearance = 5;
    public static int TextInputLayout_hintAnimationEnabled = 10;
    public static int TextInputLayout_hintEnabled = 3;
    public static int TextInputLayout_hintTextAppearance = 2;
    public static int TextInputLayout_passwordToggleContentDescription = 13;
    public static int TextInputLayout_passwordToggleDrawable = 12;
    public static int TextInputLayout_passwordToggleEnabled = 11;
    public static int TextInputLayout_passwordToggleTint = 14;
    public static int TextInputLayout_passwordToggleTintMode = 15;
    /**
     * Themes has three consecutive values from 2130772155; circleProgressStyle is at 0.
     */
    public static int Themes_arcProgressStyle = 2;
    public static int Themes_circleProgressStyle = 0;
    public static int Themes_donutProgressStyle = 1;
    /**
     * Toolbar has 29 entries. Positions 2 to 11 reuse ActionBar ids, such as title at 2
     * (2130772234) and logo at 4 (2130772241). Positions 12 to 28 run consecutively from
     * 2130772455 to 2130772471.
     */
    public static int Toolbar_android_gravity = 0;
    public static int Toolbar_android_minHeight = 1;
    public static int Toolbar_buttonGravity = 21;
    public static int Toolbar_collapseContentDescription = 23;
    public static int Toolbar_collapseIcon = 22;
    public static int Toolbar_contentInsetEnd = 6;
    public static int Toolbar_contentInsetEndWithActions = 10;
    public static int Toolbar_contentInsetLeft = 7;
    public static int Toolbar_contentInsetRight = 8;
    public static int Toolbar_contentInsetStart = 5;
    public static int Toolbar_contentInsetStartWithNavigation = 9;
    public static int Toolbar_logo = 4;
    public static int Toolbar_logoDescription = 26;
    public static int Toolbar_maxButtonHeight = 20;
    public static int Toolbar_navigationContentDescription = 25;
    public static int Toolbar_navigationIcon = 24;
    public static int Toolbar_popupTheme = 11;
    public static int Toolbar_subtitle = 3;
    public static int Toolbar_subtitleTextAppearance = 13;
    public static int Toolbar_subtitleTextColor = 28;
    public static int Toolbar_title = 2;
    public static int Toolbar_titleMargin = 14;
    public static int Toolbar_titleMarginBottom = 18;
    public static int Toolbar_titleMarginEnd = 16;
    public static int Toolbar_titleMarginStart = 15;
    public static int Toolbar_titleMarginTop = 17;
    public static int Toolbar_titleMargins = 19;
    public static int Toolbar_titleTextAppearance = 12;
    public static int Toolbar_titleTextColor = 27;
    /**
     * TrackSlider has six consecutive values, 2130772520 to 2130772525. slider_thumb_border_width
     * at 5 indexes TrackSlider even though its attribute part lacks the track_ prefix.
     */
    public static int TrackSlider_slider_thumb_border_width = 5;
    public static int TrackSlider_track_slider_bar_height = 4;
    public static int TrackSlider_track_slider_color = 0;
    public static int TrackSlider_track_slider_ripple_radius = 3;
    public static int TrackSlider_track_slider_thumb_radius = 2;
    public static int TrackSlider_track_slider_tint_color = 1;
    /**
     * View has five entries: android_theme and android_focusable at 0 and 1, then paddingStart,
     * paddingEnd and theme at 2130772472 to 2130772474.
     */
    public static int View_android_focusable = 1;
    public static int View_android_theme = 0;
    public static int View_paddingEnd = 3;
    public static int View_paddingStart = 2;
    public static int View_theme = 4;
    /**
     * ViewBackgroundHelper's three values also appear elsewhere: 16842964 at AppBarLayout[0] and
     * NavigationView[0], and the two tint ids at FloatingActionButton[6] and [7].
     */
    public static int ViewBackgroundHelper_android_background = 0;
    public static int ViewBackgroundHelper_backgroundTint = 1;
    public static int ViewBackgroundHelper_backgroundTintMode = 2;
    /**
     * ViewStubCompat holds three android_ values; android_inflatedId at 2 is 16842995.
     */
    public static int ViewStubCompat_android_id = 0;
    public static int ViewStubCompat_android_inflatedId = 2;
    public static int ViewStubCompat_android_layout = 1;
    /**
     * The ActionBar array's values rise with position: 2130772232 at 0, then 2130772234 through
     * 2130772260 at 1 to 27, and 2130772330 at 28. The ActionBar_ constants above select from it.
     */
    public static int[] ActionBar = {2130772232, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772330};
    public static int[] ActionBarLayout = {16842931};
    public static int[] ActionMenuItemView = {16843071};
    /**
     * ActionMenuView has no entries, and there are no ActionMenuView_ index constants; any index
     * would be out of bounds.
     */
    public static int[] ActionMenuView = new int[0];
    public static int[] ActionMode = {2130772232, 2130772238, 2130772239, 2130772243, 2130772245, 2130772261};
    public static int[] ActivityChooserView = {2130772262, 2130772263};
    public static int[] AlertDialog = {16842994, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269};
    public static int[] AppBarLayout = {16842964, 16843919, 16844096, 2130771990, 2130772259};
    public static int[] AppBarLayoutStates = {2130771991, 2130771992};
    public static int[] AppBarLayout_Layout = {2130771993, 2130771994};
    public static int[] AppCompatImageView = {16843033, 2130772270, 2130772271, 2130772272};
    public static int[] AppCompatSeekBar = {16843074, 2130772273, 2130772274, 2130772275};
    public static int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] AppCompatTextView = {16842804, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282};
    /**
     * After 16842839 and 16842926 at 0 and 1, the values climb by one from 2130772283 to
     * 2130772399, giving 119 slots that the AppCompatTheme_ constants (0 to 118) select from.
     */
    public static int[] AppCompatTheme = {16842839, 16842926, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291, 2130772292, 2130772293, 2130772294, 2130772295, 2130772296, 2130772297, 2130772298, 2130772299, 2130772300, 2130772301, 2130772302, 2130772303, 2130772304, 2130772305, 2130772306, 2130772307, 2130772308, 2130772309, 2130772310, 2130772311, 2130772312, 2130772313, 2130772314, 2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320, 2130772321, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348, 2130772349, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360, 2130772361, 2130772362, 2130772363, 2130772364, 2130772365, 2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390, 2130772391, 2130772392, 2130772393, 2130772394, 2130772395, 2130772396, 2130772397, 2130772398, 2130772399};
    public static int[] ArcProgress = {2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132};
    public static int[] AutofitTextView = {2130772169, 2130772170, 2130772171};
    public static int[] BackgroundStyle = {16843534, 2130772334};
    public static int[] BottomNavigationView = {2130772033, 2130772034, 2130772035, 2130772036, 2130772259};
    public static int[] BottomSheetBehavior_Layout = {2130771995, 2130771996, 2130771997};
    public static int[] ButtonBarLayout = {2130772400};
    public static int[] CardView = {16843071, 16843072, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168};
    public static int[] CheckBoxPreference = {16843247, 16843248, 16843249, 2130772172, 2130772173, 2130772174};
    public static int[] CircleButton = {2130772484, 2130772485};
    public static int[] CircleProgress = {2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140};
    public static int[] CircularProgress = {2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501};
    public static int[] CollapsingToolbarLayout = {2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772234};
    public static int[] CollapsingToolbarLayout_Layout = {2130772013, 2130772014};
    public static int[] ColorStateListItem = {16843173, 16843551, 2130772401};
    public static int[] CompoundButton = {16843015, 2130772402, 2130772403};
    public static int[] CoordinatorLayout = {2130772015, 2130772016};
    public static int[] CoordinatorLayout_Layout = {16842931, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022};
    public static int[] DesignTheme = {2130772023, 2130772024, 2130772025};
    public static int[] DialogPreference = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180};
    public static int[] DonutProgress = {2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154};
    public static int[] DrawerArrowToggle = {2130772404, 2130772405, 2130772406, 2130772407, 2130772408, 2130772409, 2130772410, 2130772411};
    public static int[] FloatLabeledEditText = {2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093};
    public static int[] FloatingActionButton = {2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772259, 2130772475, 2130772476};
    public static int[] FloatingActionButton_Behavior_Layout = {2130772031};
    public static int[] FloatingEditText = {2130772506, 2130772507, 2130772508, 2130772509, 2130772510, 2130772511};
    public static int[] FontFamily = {2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130772117, 2130772118, 2130772119};
    public static int[] ForegroundLinearLayout = {16843017, 16843264, 2130772032};
    public static int[] GridLayout = {2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100};
    public static int[] GridLayout_Layout = {16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107};
    public static int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130772242, 2130772412, 2130772413, 2130772414};
    public static int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
    public static int[] LinearProgress = {2130772502, 2130772503, 2130772504, 2130772505};
    public static int[] ListPopupWindow = {16843436, 16843437};
    public static int[] ListPreference = {16842930, 16843256, 2130772181, 2130772182};
    public static int[] ListSwipeItem = {2130772108, 2130772109, 2130772110};
    public static int[] LoadingImageView = {2130772081, 2130772082, 2130772083};
    public static int[] MDRootLayout = {2130772552};
    public static int[] MaterialProgressBar = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989};
    public static int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422, 2130772423, 2130772424};
    public static int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772425, 2130772426};
    public static int[] MultiSelectListPreference = {16842930, 16843256, 2130772181, 2130772182};
    public static int[] NavigationView = {16842964, 16842973, 16843039, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772259};
    public static int[] PaperButton = {2130772486, 2130772487, 2130772488, 2130772489, 2130772490, 2130772491, 2130772492, 2130772493, 2130772494, 2130772495};
    public static int[] PopupWindow = {16843126, 16843465, 2130772427};
    public static int[] PopupWindowBackgroundState = {2130772428};
    /**
     * The Preference array ends with 2130772234, 2130772240 and 2130772431, which are also found
     * in ActionBar, and in SearchView for the last one. They sit at 31 to 33 after the plain run
     * 2130772183 to 2130772197.
     */
    public static int[] Preference = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130772183, 2130772184, 2130772185, 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772234, 2130772240, 2130772431};
    public static int[] PreferenceFragment = {16842994, 16843049, 16843050, 2130772198};
    public static int[] PreferenceFragmentCompat = {16842994, 16843049, 16843050, 2130772198};
    public static int[] PreferenceGroup = {16843239, 2130772199};
    public static int[] PreferenceImageView = {16843039, 16843040, 2130772200, 2130772201};
    public static int[] PreferenceTheme = {2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224};
    public static int[] RecycleListView = {2130772429, 2130772430};
    public static int[] RecyclerView = {16842948, 16842993, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080};
    public static int[] ScrimInsetsFrameLayout = {2130772039};
    public static int[] ScrollingViewBehavior_Layout = {2130772040};
    public static int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436, 2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442, 2130772443};
    public static int[] SeekBarPreference = {16842994, 16843062, 2130772225, 2130772226, 2130772227, 2130772228};
    public static int[] SelectableRoundedImageView = {16843037, 2130772477, 2130772478, 2130772479, 2130772480, 2130772481, 2130772482, 2130772483};
    public static int[] SignInButton = {2130772084, 2130772085, 2130772086};
    public static int[] Slider = {2130772512, 2130772513, 2130772514, 2130772515, 2130772516, 2130772517, 2130772518, 2130772519};
    public static int[] SnackbarLayout = {16843039, 2130772041, 2130772259};
    public static int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130772260};
    public static int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772444, 2130772445, 2130772446, 2130772447, 2130772448, 2130772449, 2130772450, 2130772451, 2130772452, 2130772453, 2130772454};
    /**
     * SwitchPreference and SwitchPreferenceCompat are two separate array objects with the same ten
     * values in the same order.
     */
    public static int[] SwitchPreference = {16843247, 16843248, 16843249, 16843627, 16843628, 2130772172, 2130772173, 2130772174, 2130772229, 2130772230};
    public static int[] SwitchPreferenceCompat = {16843247, 16843248, 16843249, 16843627, 16843628, 2130772172, 2130772173, 2130772174, 2130772229, 2130772230};
    public static int[] TabItem = {16842754, 16842994, 16843087};
    public static int[] TabLayout = {2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057};
    public static int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130772276, 2130772282};
    public static int[] TextInputLayout = {16842906, 16843088, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071};
    public static int[] Themes = {2130772155, 2130772156, 2130772157};
    public static int[] Toolbar = {16842927, 16843072, 2130772234, 2130772237, 2130772241, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772260, 2130772455, 2130772456, 2130772457, 2130772458, 2130772459, 2130772460, 2130772461, 2130772462, 2130772463, 2130772464, 2130772465, 2130772466, 2130772467, 2130772468, 2130772469, 2130772470, 2130772471};
    public static int[] TrackSlider = {2130772520, 2130772521, 2130772522, 2130772523, 2130772524, 2130772525};
    public static int[] View = {16842752, 16842970, 2130772472, 2130772473, 2130772474};
    public static int[] ViewBackgroundHelper = {16842964, 2130772475, 2130772476};
    public static int[] ViewStubCompat = {16842960, 16842994, 16842995};
    /**
     * The zxing groups use lower-case names with underscores. The array name is still the leading
     * part of each constant, so zxing_camera_preview_zxing_framing_rect_height indexes
     * zxing_camera_preview at 1, giving 2130771969.
     */
    public static int[] zxing_camera_preview = {2130771968, 2130771969, 2130771970, 2130771971};
    public static int zxing_camera_preview_zxing_framing_rect_height = 1;
    public static int zxing_camera_preview_zxing_framing_rect_width = 0;
    public static int zxing_camera_preview_zxing_preview_scaling_strategy = 3;
    public static int zxing_camera_preview_zxing_use_texture_view = 2;
    /**
     * zxing_finder holds four consecutive values from 2130771972; zxing_viewfinder_mask at 3 gives
     * 2130771975.
     */
    public static int[] zxing_finder = {2130771972, 2130771973, 2130771974, 2130771975};
    public static int zxing_finder_zxing_possible_result_points = 0;
    public static int zxing_finder_zxing_result_view = 1;
    public static int zxing_finder_zxing_viewfinder_laser = 2;
    public static int zxing_finder_zxing_viewfinder_mask = 3;
    /**
     * zxing_view has a single entry, so zxing_view_zxing_scanner_layout at 0 is its only valid
     * index.
     */
    public static int[] zxing_view = {2130771976};
    public static int zxing_view_zxing_scanner_layout = 0;

    /**
     * Every member is static, so an instance made here carries no state of its own.
     */
    public Styleable() {
    }
}
