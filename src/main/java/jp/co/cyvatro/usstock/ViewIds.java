/*
 * Holds a flat table of named int values and no behaviour: 1484 public static final int fields
 * that other code reads through the class name, for example ViewIds.backBtn. The values run from
 * 2131296256 at ALT to 2131297739 at zoomIv and climb by exactly one from each field to the next
 * in declaration order. That order is the character-code order of the names, so names beginning
 * with an uppercase letter come first and a suffix such as "_10" sorts before "_2". Most fields
 * carry their literal in the declaration and are compile-time constants. The other 71 are blank
 * finals that the static block at the end assigns, so they get their values only when the class is
 * initialized and are not constant expressions.
 */
package jp.co.cyvatro.usstock;

/**
 * Because the class is final it cannot be subclassed. No constructor is written, so Java supplies
 * a public no-argument one, but an instance would hold nothing because every member is static. All
 * access therefore goes through the class name.
 */
public final class ViewIds {

    /**
     * Lowest value in the table. Every later field equals this value plus its position in
     * declaration order: BOTTOM_END at position 1 is 2131296257, and zoomIv at position 1483 is
     * 2131297739.
     */
    public static final int ALT = 2131296256;

    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    /**
     * The uppercase-led names above sort ahead of this one because ordering compares character
     * codes. The 'O' in BOTTOM_START (0x4F) is below the 'a' in BaseQuickAdapter (0x61), so
     * BOTTOM_START gets 2131296258 and this field gets the next value, 2131296259.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;

    public static final int BaseQuickAdapter_dragging_support = 2131296260;

    public static final int BaseQuickAdapter_swiping_support = 2131296261;

    public static final int BaseQuickAdapter_viewholder_support = 2131296262;

    public static final int CTRL = 2131296263;

    /**
     * Differs from centerLine only in the case of its first letter. Java identifiers are
     * case-sensitive, so these are two separate fields with different values: 2131296264 here and
     * 2131296491 there. Changing the capital in a reference silently selects the other value and
     * still compiles.
     */
    public static final int CenterLine = 2131296264;

    public static final int FUNCTION = 2131296265;

    public static final int FixedBehind = 2131296266;

    public static final int FixedFront = 2131296267;

    public static final int META = 2131296268;

    public static final int MatchLayout = 2131296269;

    public static final int NO_DEBUG = 2131296270;

    public static final int SHIFT = 2131296271;

    public static final int SHOW_ALL = 2131296272;

    public static final int SHOW_PATH = 2131296273;

    public static final int SHOW_PROGRESS = 2131296274;

    public static final int SYM = 2131296275;

    /**
     * Has the same spelling as scale apart from case but a different value: 2131296276 here
     * against 2131297312 for the lowercase name. A reference must match the capital exactly, and
     * mixing them up compiles without complaint.
     */
    public static final int Scale = 2131296276;

    public static final int TOP_END = 2131296277;

    public static final int TOP_START = 2131296278;

    public static final int Translate = 2131296279;

    /**
     * First name that starts with a lowercase letter. Every field from here to the end starts
     * lowercase, and the values carry straight on from Translate's 2131296279 with no gap.
     */
    public static final int abbreviationTv = 2131296280;

    public static final int accelerate = 2131296281;

    public static final int accessibility_action_clickable_span = 2131296282;

    public static final int accessibility_custom_action_0 = 2131296283;

    public static final int accessibility_custom_action_1 = 2131296284;

    /**
     * Names are compared character by character, so "_10" through "_19" fall between "_1" and
     * "_2". For example, action_1 is 2131296284, action_10 is 2131296285 and action_2 is only
     * 2131296295, so the number in a name does not predict its value or its distance from
     * action_0.
     */
    public static final int accessibility_custom_action_10 = 2131296285;

    public static final int accessibility_custom_action_11 = 2131296286;

    public static final int accessibility_custom_action_12 = 2131296287;

    public static final int accessibility_custom_action_13 = 2131296288;

    public static final int accessibility_custom_action_14 = 2131296289;

    public static final int accessibility_custom_action_15 = 2131296290;

    public static final int accessibility_custom_action_16 = 2131296291;

    public static final int accessibility_custom_action_17 = 2131296292;

    public static final int accessibility_custom_action_18 = 2131296293;

    public static final int accessibility_custom_action_19 = 2131296294;

    public static final int accessibility_custom_action_2 = 2131296295;

    public static final int accessibility_custom_action_20 = 2131296296;

    public static final int accessibility_custom_action_21 = 2131296297;

    public static final int accessibility_custom_action_22 = 2131296298;

    public static final int accessibility_custom_action_23 = 2131296299;

    public static final int accessibility_custom_action_24 = 2131296300;

    public static final int accessibility_custom_action_25 = 2131296301;

    public static final int accessibility_custom_action_26 = 2131296302;

    public static final int accessibility_custom_action_27 = 2131296303;

    public static final int accessibility_custom_action_28 = 2131296304;

    public static final int accessibility_custom_action_29 = 2131296305;

    public static final int accessibility_custom_action_3 = 2131296306;

    public static final int accessibility_custom_action_30 = 2131296307;

    public static final int accessibility_custom_action_31 = 2131296308;

    public static final int accessibility_custom_action_4 = 2131296309;

    public static final int accessibility_custom_action_5 = 2131296310;

    public static final int accessibility_custom_action_6 = 2131296311;

    public static final int accessibility_custom_action_7 = 2131296312;

    public static final int accessibility_custom_action_8 = 2131296313;

    public static final int accessibility_custom_action_9 = 2131296314;

    public static final int accountCodeTv = 2131296315;

    public static final int accountDetail = 2131296316;

    public static final int accountFragment = 2131296317;

    public static final int accountIndicator = 2131296318;

    public static final int accountIntroduceBtn = 2131296319;

    public static final int accountKindTv = 2131296320;

    public static final int accountMagicIndicator = 2131296321;

    public static final int accountSelectRl = 2131296322;

    /**
     * Declared without a value; the static block assigns 2131296323, filling the slot between
     * accountSelectRl (2131296322) and account_tv (2131296324). Because it is not a constant
     * variable, it cannot serve as a switch case label, and the compiler does not copy its value
     * into the classes that read it.
     */
    public static final int accountViewPager;

    /**
     * Sorts after accountViewPager because '_' (0x5F) is greater than 'V' (0x56). The same
     * code-point comparison decides every position in this table.
     */
    public static final int account_tv = 2131296324;

    public static final int acquisitionAmountLabelTv = 2131296325;

    public static final int acquisitionAmountTv = 2131296326;

    public static final int acquisitionPriceLabelTv = 2131296327;

    public static final int acquisitionPriceTagTv = 2131296328;

    public static final int acquisitionPriceTv = 2131296329;

    public static final int action0 = 2131296330;

    public static final int action_bar = 2131296331;

    public static final int action_bar_activity_content = 2131296332;

    public static final int action_bar_container = 2131296333;

    public static final int action_bar_root = 2131296334;

    public static final int action_bar_spinner = 2131296335;

    public static final int action_bar_subtitle = 2131296336;

    public static final int action_bar_title = 2131296337;

    public static final int action_container = 2131296338;

    public static final int action_context_bar = 2131296339;

    public static final int action_divider = 2131296340;

    public static final int action_image = 2131296341;

    public static final int action_menu_divider = 2131296342;

    public static final int action_menu_presenter = 2131296343;

    public static final int action_mode_bar = 2131296344;

    public static final int action_mode_bar_stub = 2131296345;

    public static final int action_mode_close_button = 2131296346;

    public static final int action_text = 2131296347;

    public static final int actions = 2131296348;

    public static final int activityFullFragmentFl = 2131296349;

    public static final int activity_chooser_view_content = 2131296350;

    public static final int add = 2131296351;

    public static final int add_im = 2131296352;

    public static final int adjust_height = 2131296353;

    public static final int adjust_width = 2131296354;

    public static final int agreeCountRl = 2131296355;

    public static final int alertTitle = 2131296356;

    public static final int aligned = 2131296357;

    public static final int all = 2131296358;

    public static final int alphaSwitchButton = 2131296359;

    public static final int alphaSwitchButton1 = 2131296360;

    public static final int always = 2131296361;

    public static final int amountSummaryUltv = 2131296362;

    public static final int amountTv = 2131296363;

    public static final int anchorTV = 2131296364;

    public static final int anchor_1 = 2131296365;

    public static final int anchor_2 = 2131296366;

    public static final int anchor_3 = 2131296367;

    public static final int animateToEnd = 2131296368;

    public static final int animateToStart = 2131296369;

    public static final int appSettingIconIv = 2131296370;

    public static final int appSettingTv = 2131296371;

    public static final int app_setting_cl = 2131296372;

    public static final int appointValue = 2131296373;

    public static final int approximateExchangeRateGroup = 2131296374;

    public static final int approximateExchangeRateTv = 2131296375;

    public static final int approximateExchangeRateValueTv = 2131296376;

    public static final int areaStv = 2131296377;

    public static final int areaValue = 2131296378;

    /**
     * Blank final that the static block sets to 2131296379. Reading it from another class triggers
     * initialization of this class. Reading a literal-initialized field does not, because the
     * compiler substitutes those values directly at each use.
     */
    public static final int arrow;

    public static final int arrow1Iv = 2131296380;

    public static final int arrow2Iv = 2131296381;

    public static final int arrow3Iv = 2131296382;

    /**
     * Gets 2131296383 from the static block, one above arrow3Iv (2131296382) and one below
     * arrowDown (2131296384). As a non-constant, it is rejected wherever Java demands a constant
     * expression, such as a case label or an annotation element value.
     */
    public static final int arrowButtonIv;

    public static final int arrowDown = 2131296384;

    public static final int arrowDownFl = 2131296385;

    public static final int arrowDownIv = 2131296386;

    public static final int arrowLine = 2131296387;

    public static final int arrowUp = 2131296388;

    public static final int arrow_key = 2131296389;

    public static final int asConfigured = 2131296390;

    public static final int ashUnitSb = 2131296391;

    public static final int ashiUnitAb = 2131296392;

    public static final int ashiUnitContainerRl = 2131296393;

    public static final int ashiUnitIndicator = 2131296394;

    public static final int ashiUnitsStv = 2131296395;

    public static final int assessmentAmountTv = 2131296396;

    public static final int async = 2131296397;

    /**
     * This field and attentionIv are both blank finals, and they take the consecutive values
     * 2131296398 and 2131296399 from the static block. Together they fill the gap between async
     * (2131296397) and attention_rl (2131296400).
     */
    public static final int attentionEmergencyIv;

    /**
     * Placed after attentionEmergencyIv because 'E' sorts before 'I' at the first differing
     * character. The static block gives it 2131296399, and it must be read only after class
     * initialization has run.
     */
    public static final int attentionIv;

    public static final int attention_rl = 2131296400;

    public static final int attention_text = 2131296401;

    public static final int auto = 2131296402;

    public static final int autoComplete = 2131296403;

    public static final int autoCompleteToEnd = 2131296404;

    public static final int autoCompleteToStart = 2131296405;

    public static final int autoIndicatorLoginTv = 2131296406;

    public static final int autoIndicatorPb = 2131296407;

    public static final int autoLoginCb = 2131296408;

    public static final int autoLoginCl = 2131296409;

    public static final int autoLoginTv = 2131296410;

    public static final int auto_login_cl = 2131296411;

    public static final int auto_login_save_sl = 2131296412;

    public static final int auto_login_tv = 2131296413;

    public static final int auto_update_cl = 2131296414;

    public static final int auto_update_divider_tv = 2131296415;

    public static final int auto_update_interval_cl = 2131296416;

    public static final int auto_update_interval_tv = 2131296417;

    public static final int auto_update_save_sl = 2131296418;

    public static final int auto_update_time_tv = 2131296419;

    public static final int auto_update_tv = 2131296420;

    /**
     * Carries its literal 2131296421 in the declaration, so it is a compile-time constant and
     * javac writes that number into every class that uses it. Changing the number here has no
     * effect on those classes until they are recompiled.
     */
    public static final int backBtn = 2131296421;

    /**
     * In contrast to backBtn just above, this field is assigned 2131296422 in the static block.
     * Other classes read it from the field at run time, so a new value here takes effect without
     * recompiling them.
     */
    public static final int backIv;

    public static final int balanceTypeStv = 2131296423;

    public static final int balanceTypeValue = 2131296424;

    /**
     * The static-block value 2131296425 sits between balanceTypeValue (2131296424) and banner2Iv
     * (2131296426). The sequence stays unbroken even though the literal is written at the bottom
     * of the file rather than here.
     */
    public static final int banner1Iv;

    public static final int banner2Iv = 2131296426;

    public static final int bannerIv = 2131296427;

    public static final int barrier = 2131296428;

    public static final int basePriceStv = 2131296429;

    public static final int basePriceValue = 2131296430;

    public static final int baseline = 2131296431;

    public static final int baselineView = 2131296432;

    public static final int beginOnFirstDraw = 2131296433;

    public static final int beginning = 2131296434;

    public static final int bffPdBtn = 2131296435;

    public static final int bgContainerLl = 2131296436;

    public static final int blocking = 2131296437;

    public static final int bothMagicIndicator = 2131296438;

    public static final int bothMagicIndicatorLil = 2131296439;

    public static final int both_month_week_view = 2131296440;

    public static final int bottom = 2131296441;

    public static final int bottomView = 2131296442;

    public static final int bounce = 2131296443;

    public static final int bpsStv = 2131296444;

    public static final int bpsValue = 2131296445;

    public static final int brandDetailRv = 2131296446;

    public static final int brandHistoryListRv = 2131296447;

    public static final int brandNameTv = 2131296448;

    public static final int bridge_webView = 2131296449;

    public static final int btMinus = 2131296450;

    /**
     * Receives 2131296451 in the static block. It comes right after btMinus (2131296450) because a
     * name that is a prefix of a longer one sorts first.
     */
    public static final int btMinusLimit;

    public static final int btPlus = 2131296452;

    /**
     * Follows the same prefix rule as btMinusLimit: btPlus is 2131296452, and this blank final
     * becomes 2131296453 once the static initializer has run.
     */
    public static final int btPlusLimit;

    public static final int btn0 = 2131296454;

    /**
     * Follows btn0 because the longer name shares its prefix, so it takes 2131296455 and pushes
     * btn1 to 2131296456. The digit in a name is therefore not the offset from btn0: btn1 minus
     * btn0 is 2, not 1.
     */
    public static final int btn00 = 2131296455;

    public static final int btn1 = 2131296456;

    public static final int btn2 = 2131296457;

    public static final int btn3 = 2131296458;

    public static final int btn4 = 2131296459;

    public static final int btn5 = 2131296460;

    public static final int btn6 = 2131296461;

    public static final int btn7 = 2131296462;

    public static final int btn8 = 2131296463;

    public static final int btn9 = 2131296464;

    public static final int btnBack = 2131296465;

    public static final int btnClear = 2131296466;

    public static final int btnLl = 2131296467;

    public static final int btnOK = 2131296468;

    public static final int btnPoint = 2131296469;

    public static final int btnReset = 2131296470;

    public static final int btnRl = 2131296471;

    public static final int btnValue = 2131296472;

    public static final int buttonPanel = 2131296473;

    public static final int buy = 2131296474;

    public static final int buyBtn = 2131296475;

    public static final int buyCount = 2131296476;

    /**
     * Blank final set to 2131296477 in the static block, between buyCount (2131296476) and
     * buyingPowerRv (2131296478). It precedes buyingPowerRv because 'S' (0x53) is below 'i'
     * (0x69).
     */
    public static final int buySb;

    public static final int buyingPowerRv = 2131296478;

    public static final int buyingPowerSrl = 2131296479;

    public static final int cache_measures = 2131296480;

    public static final int calendarSelectCl = 2131296481;

    /**
     * Assigned 2131296482 at class initialization, one above calendarSelectCl (2131296481). Inside
     * a switch statement it can only be compared with if/else, because case labels need constant
     * expressions.
     */
    public static final int calendarView;

    public static final int cancel_action = 2131296483;

    public static final int cancel_button = 2131296484;

    public static final int cashPositionDetailCr = 2131296485;

    public static final int cashPositionDetailLl = 2131296486;

    public static final int cashPositionFragment = 2131296487;

    public static final int cashPositionRv = 2131296488;

    public static final int ccFrame = 2131296489;

    public static final int center = 2131296490;

    public static final int centerLine = 2131296491;

    public static final int centerSpaceTv = 2131296492;

    public static final int center_horizontal = 2131296493;

    public static final int center_vertical = 2131296494;

    public static final int chain = 2131296495;

    public static final int chains = 2131296496;

    public static final int changeLl = 2131296497;

    public static final int chartActions = 2131296498;

    public static final int chartChannelLineBtn = 2131296499;

    public static final int chartContainerFl = 2131296500;

    public static final int chartContainerRl1 = 2131296501;

    public static final int chartContainerRl2 = 2131296502;

    public static final int chartContainerRl3 = 2131296503;

    public static final int chartContainerRl4 = 2131296504;

    public static final int chartContent = 2131296505;

    /**
     * This field and chartDeleteLineBtn are consecutive blank finals, 2131296506 and 2131296507.
     * "All" sorts before "Btn" because 'A' is below 'B', which puts this one first.
     */
    public static final int chartDeleteLineAllBtn;

    /**
     * Gets 2131296507 from the static block. Like every static-block field, it reads as 0 only if
     * some code observes it before class initialization finishes.
     */
    public static final int chartDeleteLineBtn;

    public static final int chartDetail = 2131296508;

    public static final int chartFibonacciLineBtn = 2131296509;

    public static final int chartFrameCsf = 2131296510;

    public static final int chartHorizontalLineBtn = 2131296511;

    /**
     * Blank final assigned 2131296512, following chartHorizontalLineBtn (2131296511) because 'L'
     * is greater than 'H'. It is paired with chartMagnetBtn, which takes the next value,
     * 2131296513.
     */
    public static final int chartLineAvailableBtn;

    /**
     * Static-block value 2131296513, directly below the literal constant chartOperatingIndicatorIv
     * (2131296514). Only this side of the pair needs class initialization before it can be read.
     */
    public static final int chartMagnetBtn;

    public static final int chartOperatingIndicatorIv = 2131296514;

    public static final int chartOperatingView = 2131296515;

    /**
     * Set to 2131296516 in the static block, between chartOperatingView (2131296515) and
     * chartTrendLineBtn (2131296517). "Scv" sorts after "Operating" and before "Trend" by its
     * first letter.
     */
    public static final int chartScv;

    public static final int chartTrendLineBtn = 2131296517;

    public static final int chartTrisectionLineBtn = 2131296518;

    public static final int chartVerticalLineBtn = 2131296519;

    public static final int chartViewCsf1 = 2131296520;

    public static final int chartViewCsf2 = 2131296521;

    public static final int chartViewCsf3 = 2131296522;

    public static final int chartViewCsf4 = 2131296523;

    public static final int chartViewCsfLayout = 2131296524;

    public static final int chartViewLayout = 2131296525;

    public static final int checkbox = 2131296526;

    public static final int checkboxIv = 2131296527;

    public static final int checked = 2131296528;

    public static final int childContent = 2131296529;

    public static final int childContentDay = 2131296530;

    public static final int childTypeIndicator = 2131296531;

    public static final int chip = 2131296532;

    public static final int chip_group = 2131296533;

    public static final int chronometer = 2131296534;

    public static final int clValue = 2131296535;

    /**
     * Blank final given 2131296536. clear_text (2131296537) follows it because '_' (0x5F) is above
     * 'I' (0x49).
     */
    public static final int clearIv;

    public static final int clear_text = 2131296537;

    public static final int clip_horizontal = 2131296538;

    public static final int clip_vertical = 2131296539;

    public static final int closeIv = 2131296540;

    public static final int closeL = 2131296541;

    public static final int closeP = 2131296542;

    public static final int closeStv = 2131296543;

    public static final int collapseActionView = 2131296544;

    public static final int compareAb = 2131296545;

    public static final int completeBtn = 2131296546;

    public static final int configSettingVp = 2131296547;

    public static final int confirmBtn = 2131296548;

    public static final int confirmChildInputPlusTv = 2131296549;

    public static final int confirmChildInputTv = 2131296550;

    public static final int confirmPost = 2131296551;

    public static final int confirmPostBtn = 2131296552;

    public static final int confirm_button = 2131296553;

    public static final int confirmation_omitted_cl = 2131296554;

    public static final int confirmation_omitted_save_sl = 2131296555;

    public static final int confirmation_omitted_tv = 2131296556;

    public static final int constraintLayout1 = 2131296557;

    public static final int constraintLayout2 = 2131296558;

    public static final int constraintLayout3 = 2131296559;

    public static final int constraintLayout5 = 2131296560;

    public static final int constraintLayout6 = 2131296561;

    public static final int constraintLayout7 = 2131296562;

    public static final int constraint_layout = 2131296563;

    public static final int contact_us_tv = 2131296564;

    public static final int container = 2131296565;

    public static final int containerLl = 2131296566;

    public static final int content = 2131296567;

    /**
     * Differs from contentCl only in the case of the final letter. 'L' (0x4C) sorts before 'l'
     * (0x6C), so this field holds 2131296568 and contentCl holds 2131296569.
     */
    public static final int contentCL = 2131296568;

    /**
     * Separate from contentCL despite the near-identical spelling, with a value one higher
     * (2131296569). A typo in case here selects a different field rather than causing a compile
     * error.
     */
    public static final int contentCl = 2131296569;

    public static final int contentContainer = 2131296570;

    public static final int contentFl = 2131296571;

    /**
     * Assigned 2131296572 in the static block, between contentFl (2131296571) and contentLayout
     * (2131296573). Because it is not a constant, reading it from elsewhere goes through the field
     * at run time.
     */
    public static final int contentImg;

    public static final int contentLayout = 2131296573;

    public static final int contentLl = 2131296574;

    public static final int contentNTv = 2131296575;

    public static final int contentPanel = 2131296576;

    public static final int contentParent = 2131296577;

    public static final int contentParentCl = 2131296578;

    public static final int contentRl = 2131296579;

    public static final int contentRv = 2131296580;

    public static final int contentStv = 2131296581;

    /**
     * Receives 2131296582 at class initialization. contentStv (2131296581) precedes it because 'S'
     * (0x53) is below 'T' (0x54).
     */
    public static final int contentText;

    public static final int contentTv = 2131296583;

    public static final int contentView = 2131296584;

    public static final int contentViewCl = 2131296585;

    public static final int contentViewStubParentRL = 2131296586;

    public static final int content_sv = 2131296587;

    public static final int controlPasswordStatusIv = 2131296588;

    public static final int coordinator = 2131296589;

    public static final int cos = 2131296590;

    public static final int countryIv = 2131296591;

    public static final int ctl1 = 2131296592;

    /**
     * Static-block value 2131296593, between ctl1 (2131296592) and currentPageTv (2131296594).
     * "curM" sorts before "curr" because 'M' is an uppercase letter with a lower code.
     */
    public static final int curMonthTv;

    public static final int currentPageTv = 2131296594;

    public static final int currentRightDayStv = 2131296595;

    public static final int currentRightDayValue = 2131296596;

    public static final int currentValueStv = 2131296597;

    public static final int custom = 2131296598;

    public static final int customLineContainer = 2131296599;

    public static final int customPanel = 2131296600;

    public static final int cut = 2131296601;

    public static final int dark = 2131296602;

    public static final int dataBinding = 2131296603;

    public static final int dataSelectRl = 2131296604;

    /**
     * This field and dateBottomTv are consecutive blank finals with the values 2131296605 and
     * 2131296606. "date" alone sorts before every longer name that starts with it, so it opens the
     * date-prefixed run.
     */
    public static final int date;

    /**
     * Gets 2131296606 from the static block. It is not usable as an annotation element value or a
     * case label, unlike dateContentLl (2131296607) just after it.
     */
    public static final int dateBottomTv;

    public static final int dateContentLl = 2131296607;

    public static final int dateMonthDayTV = 2131296608;

    public static final int dateRv = 2131296609;

    public static final int dateSelectorLayout = 2131296610;

    /**
     * Blank final assigned 2131296611, between dateSelectorLayout (2131296610) and dateTv
     * (2131296612). "Title" sorts before "Tv" because 'i' is below 'v'.
     */
    public static final int dateTitleTv;

    public static final int dateTv = 2131296612;

    public static final int dateYearTv = 2131296613;

    public static final int date_picker_actions = 2131296614;

    public static final int deStv = 2131296615;

    public static final int deValue = 2131296616;

    public static final int decelerate = 2131296617;

    public static final int decelerateAndComplete = 2131296618;

    public static final int decor_content_parent = 2131296619;

    public static final int default_activity_button = 2131296620;

    public static final int default_mode = 2131296621;

    public static final int delIv = 2131296622;

    public static final int delLl = 2131296623;

    public static final int delRv = 2131296624;

    public static final int delay_ll = 2131296625;

    public static final int delay_tv = 2131296626;

    public static final int deleteFl = 2131296627;

    public static final int deleteIv = 2131296628;

    public static final int deleteTv = 2131296629;

    public static final int deltaRelative = 2131296630;

    public static final int dependency_ordering = 2131296631;

    public static final int design_bottom_sheet = 2131296632;

    public static final int design_menu_item_action_area = 2131296633;

    public static final int design_menu_item_action_area_stub = 2131296634;

    public static final int design_menu_item_text = 2131296635;

    public static final int design_navigation_view = 2131296636;

    public static final int dialog_button = 2131296637;

    public static final int dimensions = 2131296638;

    public static final int direct = 2131296639;

    public static final int disableHome = 2131296640;

    public static final int disablePostScroll = 2131296641;

    public static final int disableScroll = 2131296642;

    public static final int disabled = 2131296643;

    public static final int disclaimerTv = 2131296644;

    public static final int distributionHistoryRv = 2131296645;

    public static final int distributionsPercentStv = 2131296646;

    public static final int distributionsPercentValue = 2131296647;

    public static final int distributionsTimesStv = 2131296648;

    public static final int distributionsTimesValue = 2131296649;

    public static final int dividendStv = 2131296650;

    public static final int dividendValue = 2131296651;

    public static final int divider = 2131296652;

    public static final int dividerStv = 2131296653;

    public static final int dividerV = 2131296654;

    public static final int dividerView = 2131296655;

    public static final int divider_fl = 2131296656;

    public static final int doRuHintTv = 2131296657;

    public static final int dragDown = 2131296658;

    public static final int dragEnd = 2131296659;

    public static final int dragLeft = 2131296660;

    public static final int dragRight = 2131296661;

    public static final int dragStart = 2131296662;

    public static final int dragUp = 2131296663;

    public static final int dropDown = 2131296664;

    public static final int dropDownFl = 2131296665;

    public static final int dropDownRl = 2131296666;

    public static final int dropdown_menu = 2131296667;

    public static final int easeIn = 2131296668;

    public static final int easeInOut = 2131296669;

    public static final int easeOut = 2131296670;

    public static final int ebitdaStv = 2131296671;

    public static final int ebitdaUnit = 2131296672;

    public static final int ebitdaValue = 2131296673;

    public static final int editRv = 2131296674;

    public static final int editSelectedIv = 2131296675;

    public static final int editSelectedLl = 2131296676;

    public static final int edit_details_cl = 2131296677;

    public static final int edit_details_next_iv = 2131296678;

    public static final int edit_details_tv = 2131296679;

    public static final int edit_query = 2131296680;

    public static final int emergency_notice_ll = 2131296681;

    public static final int emergency_notice_tag_tv = 2131296682;

    public static final int emergency_notice_tv = 2131296683;

    public static final int employeeStv = 2131296684;

    public static final int employeeValue = 2131296685;

    public static final int emptyLil = 2131296686;

    public static final int emptyLl = 2131296687;

    public static final int emptyTv = 2131296688;

    public static final int end = 2131296689;

    public static final int endDateTimeTv = 2131296690;

    public static final int end_padder = 2131296691;

    public static final int enterAlways = 2131296692;

    public static final int enterAlwaysCollapsed = 2131296693;

    public static final int environmentRv = 2131296694;

    public static final int epsStv = 2131296695;

    public static final int epsValue = 2131296696;

    public static final int estimatedContractPaymentGoodsGroup = 2131296697;

    public static final int estimatedContractPaymentYenGoodsGroup = 2131296698;

    public static final int estimatedContractPaymentYenGoodsTv = 2131296699;

    public static final int estimatedContractPaymentYenGoodsValue = 2131296700;

    public static final int estimatedTaxGroup = 2131296701;

    public static final int estimatedTaxTv = 2131296702;

    public static final int estimatedTaxTvValue = 2131296703;

    public static final int evStv = 2131296704;

    public static final int evUnit = 2131296705;

    public static final int evValue = 2131296706;

    public static final int evaluationAmountLabelTv = 2131296707;

    public static final int evaluationAmountTv = 2131296708;

    public static final int evaluationProfitLossLabelTv = 2131296709;

    public static final int evaluationProfitLossPercentTv = 2131296710;

    public static final int evaluationProfitLossTv = 2131296711;

    public static final int eversafeLl = 2131296712;

    public static final int eversafeOnOffLl = 2131296713;

    public static final int eversafeOnOffPdBtn = 2131296714;

    public static final int eversafePdBtn = 2131296715;

    public static final int exRightDayStv = 2131296716;

    public static final int exRightDayValue = 2131296717;

    public static final int exchangeIconIv = 2131296718;

    public static final int exchangeRateRl = 2131296719;

    public static final int exchangeRateTv = 2131296720;

    public static final int exchangeRateTv1 = 2131296721;

    public static final int exchangeRateUnitTv = 2131296722;

    public static final int exchangeRateValueTv = 2131296723;

    public static final int exchangeTipsTv = 2131296724;

    public static final int exchangeTv = 2131296725;

    public static final int exchange_cl = 2131296726;

    public static final int execute_notice_save_sl = 2131296727;

    public static final int execute_notice_tv = 2131296728;

    public static final int exitUntilCollapsed = 2131296729;

    public static final int expand = 2131296730;

    public static final int expand_activities_button = 2131296731;

    public static final int expanded_menu = 2131296732;

    public static final int fade = 2131296733;

    public static final int favourite = 2131296734;

    public static final int fill = 2131296735;

    public static final int fillArrowView = 2131296736;

    public static final int fill_horizontal = 2131296737;

    public static final int fill_vertical = 2131296738;

    public static final int filled = 2131296739;

    public static final int filter_chip = 2131296740;

    public static final int financeDetailContainer = 2131296741;

    /**
     * Set to 2131296742 in the static block, one above financeDetailContainer (2131296741).
     * Reading it forces this class to initialize, unlike financeRv next to it.
     */
    public static final int financeDetailIndicator;

    public static final int financeRv = 2131296743;

    public static final int financeTitle = 2131296744;

    public static final int finishBtn = 2131296745;

    public static final int finshBtn = 2131296746;

    public static final int first = 2131296747;

    public static final int first_day_of_month = 2131296748;

    public static final int fitToContents = 2131296749;

    public static final int fixed = 2131296750;

    public static final int fixedScaleHeader = 2131296751;

    public static final int flagIv = 2131296752;

    public static final int flip = 2131296753;

    public static final int footer = 2131296754;

    public static final int footerMarginLil = 2131296755;

    public static final int footerTv = 2131296756;

    public static final int footerTv1 = 2131296757;

    public static final int footer_line = 2131296758;

    public static final int foreign_stock_trading_help_tv = 2131296759;

    public static final int forever = 2131296760;

    /**
     * Receives 2131296761 at initialization, between forever (2131296760) and fragmentBaseLL
     * (2131296762). 'w' in "forw" is above 'e' in "fore", and "fo" is below "fr".
     */
    public static final int forwardIv;

    public static final int fragmentBaseLL = 2131296762;

    public static final int fragmentBaseSubFragmentFl = 2131296763;

    public static final int fragmentStockTutorial = 2131296764;

    public static final int fragment_container_view_tag = 2131296765;

    public static final int frameContent = 2131296766;

    public static final int frameLoadIv = 2131296767;

    public static final int freeDialStv = 2131296768;

    public static final int frequence_qa_tv = 2131296769;

    public static final int frnAcquisitionAmountLabelTv = 2131296770;

    public static final int frnAcquisitionAmountTv = 2131296771;

    public static final int frnAcquisitionPriceLabelTv = 2131296772;

    public static final int frnAcquisitionPriceTv = 2131296773;

    public static final int frnEvaluationAmountLabelTv = 2131296774;

    public static final int frnEvaluationAmountTv = 2131296775;

    public static final int frnEvaluationProfitLossLabelTv = 2131296776;

    public static final int frnEvaluationProfitLossPercentTv = 2131296777;

    public static final int frnEvaluationProfitLossTv = 2131296778;

    /**
     * Static-block value 2131296779, following frnEvaluationProfitLossTv (2131296778). "fro" sorts
     * after "frn" because 'o' is above 'n'.
     */
    public static final int fromDateBtn;

    public static final int generalSpecialLil = 2131296780;

    public static final int generalSpecialRl = 2131296781;

    public static final int generalSummaryTv = 2131296782;

    public static final int generalTv = 2131296783;

    public static final int ghost_view = 2131296784;

    public static final int ghost_view_holder = 2131296785;

    public static final int gl1 = 2131296786;

    public static final int gl2 = 2131296787;

    public static final int glChange = 2131296788;

    public static final int glide_custom_view_target_tag = 2131296789;

    public static final int glv1 = 2131296790;

    public static final int glv2 = 2131296791;

    public static final int glv3 = 2131296792;

    public static final int glv4 = 2131296793;

    public static final int glv5 = 2131296794;

    public static final int glv6 = 2131296795;

    public static final int glv7 = 2131296796;

    public static final int glv8 = 2131296797;

    public static final int goback_iv = 2131296798;

    public static final int goforward_iv = 2131296799;

    public static final int gone = 2131296800;

    public static final int graph = 2131296801;

    public static final int graph_wrap = 2131296802;

    public static final int graphqlLl = 2131296803;

    public static final int graphqlPdBtn = 2131296804;

    public static final int group_divider = 2131296805;

    public static final int grouping = 2131296806;

    public static final int groups = 2131296807;

    public static final int guideMiddle = 2131296808;

    public static final int guideMiddleLeft = 2131296809;

    public static final int guideline = 2131296810;

    public static final int guideline1 = 2131296811;

    /**
     * Ordering is by characters, not numeric suffix: guideline1 is 2131296811, guideline10 is
     * 2131296812, guideline111 is 2131296814 and guideline2 only comes at 2131296829. To know the
     * value of a numbered guideline, its place in that string order matters.
     */
    public static final int guideline10 = 2131296812;

    public static final int guideline11 = 2131296813;

    public static final int guideline111 = 2131296814;

    public static final int guideline112 = 2131296815;

    public static final int guideline113 = 2131296816;

    public static final int guideline1131 = 2131296817;

    public static final int guideline12 = 2131296818;

    public static final int guideline13 = 2131296819;

    public static final int guideline131 = 2131296820;

    public static final int guideline132 = 2131296821;

    public static final int guideline14 = 2131296822;

    public static final int guideline141 = 2131296823;

    public static final int guideline15 = 2131296824;

    public static final int guideline151 = 2131296825;

    public static final int guideline17 = 2131296826;

    public static final int guideline18 = 2131296827;

    public static final int guideline19 = 2131296828;

    public static final int guideline2 = 2131296829;

    public static final int guideline20 = 2131296830;

    public static final int guideline21 = 2131296831;

    public static final int guideline22 = 2131296832;

    public static final int guideline23 = 2131296833;

    public static final int guideline24 = 2131296834;

    public static final int guideline252 = 2131296835;

    public static final int guideline3 = 2131296836;

    public static final int guideline4 = 2131296837;

    public static final int guideline5 = 2131296838;

    public static final int guideline6 = 2131296839;

    public static final int guideline7 = 2131296840;

    public static final int guideline8 = 2131296841;

    public static final int guideline9 = 2131296842;

    public static final int handled_products_list_fl = 2131296843;

    public static final int headLineRv = 2131296844;

    public static final int headRootCl = 2131296845;

    public static final int header = 2131296846;

    /**
     * Blank final given 2131296847. It sits between header (2131296846) and the literal constant
     * headerCl (2131296848), which separates it from headerContainer.
     */
    public static final int headerBh;

    public static final int headerCl = 2131296848;

    /**
     * Assigned 2131296849 in the static block, so the three header-prefixed fields headerBh,
     * headerCl and headerContainer run 2131296847, 2131296848, 2131296849 with only the middle one
     * a compile-time constant.
     */
    public static final int headerContainer;

    public static final int headerFixedInclude = 2131296850;

    public static final int headerInclude = 2131296851;

    public static final int headerLine = 2131296852;

    public static final int header_label = 2131296853;

    public static final int headlineRefreshLayout = 2131296854;

    public static final int heracrossLl = 2131296855;

    public static final int heracrossPdBtn = 2131296856;

    public static final int hideable = 2131296857;

    public static final int high52Stv = 2131296858;

    public static final int high52Value = 2131296859;

    public static final int highStv = 2131296860;

    public static final int highValue = 2131296861;

    /**
     * Gets 2131296862 at initialization, between highValue (2131296861) and historyCl
     * (2131296863). 'n' in "hint" is below 's' in "hist".
     */
    public static final int hintView;

    public static final int historyCl = 2131296863;

    public static final int hmContainerFl = 2131296864;

    public static final int home = 2131296865;

    public static final int homeAsUp = 2131296866;

    public static final int honorRequest = 2131296867;

    public static final int icon = 2131296868;

    public static final int iconIv = 2131296869;

    public static final int icon_group = 2131296870;

    public static final int icon_only = 2131296871;

    public static final int ifRoom = 2131296872;

    public static final int ignore = 2131296873;

    public static final int ignoreRequest = 2131296874;

    public static final int image = 2131296875;

    public static final int importExportForeignGoodsIconIv = 2131296876;

    public static final int importExportForeignGoodsTv = 2131296877;

    public static final int import_export_foreign_goods_cl = 2131296878;

    public static final int importantNoticeIconIv = 2131296879;

    public static final int importantNoticeTipIv = 2131296880;

    public static final int importantNoticeTv = 2131296881;

    public static final int important_notice_cl = 2131296882;

    public static final int include = 2131296883;

    public static final int include2 = 2131296884;

    public static final int includeEmpty = 2131296885;

    public static final int include_app_setting_account = 2131296886;

    public static final int include_app_setting_auto_update = 2131296887;

    public static final int include_menu_bottom_webto = 2131296888;

    public static final int include_menu_middle_part = 2131296889;

    public static final int include_menu_setting_items = 2131296890;

    public static final int include_top = 2131296891;

    public static final int incomeStv = 2131296892;

    public static final int incomeUnit = 2131296893;

    public static final int incomeValue = 2131296894;

    public static final int indexStv = 2131296895;

    public static final int indexTv = 2131296896;

    public static final int indexValue = 2131296897;

    public static final int indicator = 2131296898;

    public static final int indicatorAccountChild = 2131296899;

    public static final int indicatorAccountParent = 2131296900;

    public static final int indicatorAccountTv = 2131296901;

    public static final int indicatorGuideline = 2131296902;

    public static final int indicatorIv = 2131296903;

    public static final int indicatorNameTv = 2131296904;

    public static final int indicatorNormal = 2131296905;

    public static final int indicatorPb = 2131296906;

    public static final int indicatorSmall = 2131296907;

    public static final int indicatorTimeTv = 2131296908;

    public static final int indicatorTopHeightView = 2131296909;

    public static final int indicatorTv = 2131296910;

    public static final int indicator_container = 2131296911;

    public static final int industryStv = 2131296912;

    public static final int industryValue = 2131296913;

    public static final int info = 2131296914;

    public static final int inputCl = 2131296915;

    public static final int interestStv = 2131296916;

    public static final int interestValue = 2131296917;

    public static final int introductionStv = 2131296918;

    public static final int investment_information_disclaimer_tv = 2131296919;

    public static final int invisible = 2131296920;

    public static final int italic = 2131296921;

    public static final int itemButton = 2131296922;

    public static final int itemContainer = 2131296923;

    public static final int itemCorrectMark = 2131296924;

    /**
     * Static-block value 2131296925, between itemCorrectMark (2131296924) and itemSs (2131296926).
     * 'I' (0x49) falls between 'C' (0x43) and 'S' (0x53).
     */
    public static final int itemIv;

    public static final int itemSs = 2131296926;

    public static final int itemTitle = 2131296927;

    public static final int itemTitleTv = 2131296928;

    public static final int itemValue = 2131296929;

    public static final int itemValueTv = 2131296930;

    public static final int item_touch_helper_previous_elevation = 2131296931;

    public static final int jrNisa = 2131296932;

    public static final int jrNisaSummaryTv = 2131296933;

    public static final int jrNisaTv = 2131296934;

    public static final int jumpToEnd = 2131296935;

    public static final int jumpToStart = 2131296936;

    public static final int keywordLl = 2131296937;

    /**
     * Blank final set to 2131296938, one above keywordLl (2131296937). A field initialized this
     * way is still final, so nothing can reassign it after the static block.
     */
    public static final int keywordRl;

    public static final int lLTitleL = 2131296939;

    public static final int lLTitleP = 2131296940;

    public static final int labelKey = 2131296941;

    public static final int labelKeyTv = 2131296942;

    public static final int labelSubKey = 2131296943;

    public static final int labelValue = 2131296944;

    public static final int labelValueSubTv = 2131296945;

    public static final int labelValueTv = 2131296946;

    public static final int labelValueUltv = 2131296947;

    public static final int labeled = 2131296948;

    public static final int labelsContainer = 2131296949;

    public static final int labelsLl = 2131296950;

    public static final int largeLabel = 2131296951;

    public static final int lastIv = 2131296952;

    public static final int lastPriceTv = 2131296953;

    public static final int last_select_day = 2131296954;

    public static final int last_select_day_ignore_current = 2131296955;

    public static final int layout = 2131296956;

    public static final int layoutItem = 2131296957;

    public static final int layoutItemLl = 2131296958;

    public static final int layoutItemRl = 2131296959;

    public static final int layoutTitleTv = 2131296960;

    public static final int left = 2131296961;

    /**
     * Assigned 2131296962 in the static block. Uppercase "LL" sorts before "View", placing it
     * between left (2131296961) and leftView (2131296963).
     */
    public static final int leftLL;

    public static final int leftView = 2131296963;

    public static final int lendingServicesIconIv = 2131296964;

    public static final int lendingServicesTv = 2131296965;

    public static final int lending_services_cl = 2131296966;

    public static final int license_item_tv = 2131296967;

    public static final int license_rv = 2131296968;

    public static final int light = 2131296969;

    public static final int limitTv = 2131296970;

    public static final int line = 2131296971;

    public static final int line1 = 2131296972;

    public static final int line2 = 2131296973;

    public static final int line3 = 2131296974;

    public static final int lineView = 2131296975;

    public static final int linear = 2131296976;

    public static final int linearLayout = 2131296977;

    public static final int linearLayout4 = 2131296978;

    public static final int linearLayoutLeft = 2131296979;

    public static final int linearLayoutRight = 2131296980;

    public static final int linkStv = 2131296981;

    public static final int listLl = 2131296982;

    public static final int listMode = 2131296983;

    public static final int list_item = 2131296984;

    public static final int llFooter = 2131296985;

    public static final int llHeader = 2131296986;

    public static final int ll_week = 2131296987;

    public static final int load_more_load_end_view = 2131296988;

    public static final int load_more_load_fail_view = 2131296989;

    public static final int load_more_loading_view = 2131296990;

    public static final int loading_progress = 2131296991;

    public static final int loading_text = 2131296992;

    public static final int loginBtn = 2131296993;

    public static final int loginLogo = 2131296994;

    public static final int loginPageCl = 2131296995;

    public static final int login_password_cet = 2131296996;

    public static final int login_password_cl = 2131296997;

    public static final int login_password_tv = 2131296998;

    public static final int logout_bt = 2131296999;

    public static final int lossLl = 2131297000;

    public static final int lossPercentRl = 2131297001;

    public static final int lossPercentTv = 2131297002;

    public static final int lossPercentUnitTv = 2131297003;

    public static final int lossTv = 2131297004;

    public static final int lossUnitTv = 2131297005;

    public static final int low52Stv = 2131297006;

    public static final int low52Value = 2131297007;

    public static final int lowStv = 2131297008;

    public static final int lowValue = 2131297009;

    public static final int magicIndicator = 2131297010;

    public static final int magicIndicatorLayout = 2131297011;

    /**
     * This field and mainViewpager are the only blank finals among the main-prefixed names, at
     * 2131297012 and 2131297015. The literal constants mainTechTitle and mainTechnicalsRv sit
     * between them at 2131297013 and 2131297014.
     */
    public static final int mainTabs;

    public static final int mainTechTitle = 2131297013;

    public static final int mainTechnicalsRv = 2131297014;

    /**
     * Receives 2131297015 at class initialization. "mainV" sorts after "mainT" because 'V' is
     * above 'T'.
     */
    public static final int mainViewpager;

    public static final int majorIndexRv = 2131297016;

    public static final int majorRefreshLayout = 2131297017;

    public static final int marginBottomView = 2131297018;

    public static final int marginView = 2131297019;

    /**
     * Static-block value 2131297020, between marginView (2131297019) and marketFragment
     * (2131297021). "mark" sorts after "marg" because 'k' is above 'g'.
     */
    public static final int markRl;

    public static final int marketFragment = 2131297021;

    public static final int marketMi = 2131297022;

    public static final int marketName = 2131297023;

    public static final int marketVp = 2131297024;

    public static final int market_index_cl = 2131297025;

    public static final int masked = 2131297026;

    public static final int match_parent = 2131297027;

    public static final int media_actions = 2131297028;

    public static final int medium = 2131297029;

    public static final int menuFragmentFl = 2131297030;

    public static final int menu_lil_1 = 2131297031;

    public static final int menu_lil_2 = 2131297032;

    public static final int message = 2131297033;

    public static final int middle = 2131297034;

    /**
     * Blank final given 2131297035, right after middle (2131297034), because a name that extends
     * another sorts directly after it.
     */
    public static final int middleLL;

    public static final int mini = 2131297036;

    public static final int minifyIv = 2131297037;

    public static final int minuteDisableStv = 2131297038;

    public static final int minuteDisableStv1 = 2131297039;

    public static final int minuteDisableStv2 = 2131297040;

    public static final int minuteDisableStv3 = 2131297041;

    public static final int minuteDisableStv4 = 2131297042;

    public static final int mode_all = 2131297043;

    public static final int mode_fix = 2131297044;

    public static final int mode_only_current = 2131297045;

    public static final int mon = 2131297046;

    public static final int month_grid = 2131297047;

    public static final int month_navigation_bar = 2131297048;

    public static final int month_navigation_fragment_toggle = 2131297049;

    public static final int month_navigation_next = 2131297050;

    public static final int month_navigation_previous = 2131297051;

    public static final int month_title = 2131297052;

    public static final int moreIv = 2131297053;

    public static final int moreLl = 2131297054;

    public static final int motion_base = 2131297055;

    public static final int moveIv = 2131297056;

    public static final int moveLl = 2131297057;

    public static final int mtrl_calendar_day_selector_frame = 2131297058;

    public static final int mtrl_calendar_days_of_week = 2131297059;

    public static final int mtrl_calendar_frame = 2131297060;

    public static final int mtrl_calendar_main_pane = 2131297061;

    public static final int mtrl_calendar_months = 2131297062;

    public static final int mtrl_calendar_selection_frame = 2131297063;

    public static final int mtrl_calendar_text_input_frame = 2131297064;

    public static final int mtrl_calendar_year_selector_frame = 2131297065;

    public static final int mtrl_card_checked_layer_id = 2131297066;

    public static final int mtrl_child_content_container = 2131297067;

    public static final int mtrl_internal_children_alpha_tag = 2131297068;

    public static final int mtrl_picker_fullscreen = 2131297069;

    public static final int mtrl_picker_header = 2131297070;

    public static final int mtrl_picker_header_selection_text = 2131297071;

    public static final int mtrl_picker_header_title_and_selection = 2131297072;

    public static final int mtrl_picker_header_toggle = 2131297073;

    public static final int mtrl_picker_text_input_date = 2131297074;

    public static final int mtrl_picker_text_input_range_end = 2131297075;

    public static final int mtrl_picker_text_input_range_start = 2131297076;

    public static final int mtrl_picker_title_text = 2131297077;

    public static final int multi_mode = 2131297078;

    public static final int multiply = 2131297079;

    public static final int nameTv = 2131297080;

    public static final int navigationBarL = 2131297081;

    public static final int navigationBarP = 2131297082;

    public static final int navigation_header_container = 2131297083;

    public static final int nestedSV = 2131297084;

    public static final int never = 2131297085;

    public static final int newsDetailVp = 2131297086;

    public static final int newsMIndicator = 2131297087;

    public static final int newsVp = 2131297088;

    /**
     * Set to 2131297089 in the static block, between newsVp (2131297088) and nextIv (2131297090).
     * 'B' in "nextB" is below 'I' in "nextI".
     */
    public static final int nextBtn;

    public static final int nextIv = 2131297090;

    public static final int nextLl = 2131297091;

    public static final int nextTv = 2131297092;

    public static final int nisaLimitLil = 2131297093;

    public static final int nisaLimitThisYearRl = 2131297094;

    public static final int noScroll = 2131297095;

    public static final int none = 2131297096;

    public static final int normal = 2131297097;

    public static final int notesOnTransactionsTv = 2131297098;

    public static final int noticeIconIv = 2131297099;

    public static final int noticeTipIv = 2131297100;

    public static final int noticeTv = 2131297101;

    public static final int notice_cl = 2131297102;

    public static final int notification_background = 2131297103;

    public static final int notification_main_column = 2131297104;

    public static final int notification_main_column_container = 2131297105;

    public static final int nowTv = 2131297106;

    public static final int nowValueHintTv = 2131297107;

    public static final int nowValueTv = 2131297108;

    public static final int nowValueWorkingTv = 2131297109;

    public static final int off = 2131297110;

    public static final int okBtn = 2131297111;

    public static final int omissionCl = 2131297112;

    public static final int omissionTv = 2131297113;

    public static final int on = 2131297114;

    public static final int onAttachStateChangeListener = 2131297115;

    public static final int onDateChanged = 2131297116;

    public static final int oneshareStv = 2131297117;

    public static final int oneshareValue = 2131297118;

    public static final int only_month_view = 2131297119;

    public static final int only_week_view = 2131297120;

    public static final int open52Value = 2131297121;

    public static final int openStv = 2131297122;

    public static final int openValue = 2131297123;

    public static final int open_source_license_tv = 2131297124;

    public static final int operationGuideIconIv = 2131297125;

    public static final int operationGuideTv = 2131297126;

    public static final int operation_guide_cl = 2131297127;

    public static final int orderCancelBtn = 2131297128;

    public static final int orderExecutionAveragePriceTagTv = 2131297129;

    public static final int orderExecutionAveragePriceTv = 2131297130;

    public static final int orderHistoryRv = 2131297131;

    public static final int orderHistorySrl = 2131297132;

    public static final int orderInfoTitleView = 2131297133;

    public static final int orderInquiryCr = 2131297134;

    public static final int orderInquiryIndicator = 2131297135;

    public static final int orderInquiryLl = 2131297136;

    public static final int orderInquiryResultRv = 2131297137;

    public static final int orderInquirySrl = 2131297138;

    public static final int orderInquirySummaryRv = 2131297139;

    public static final int orderInquiryVp = 2131297140;

    public static final int orderLabelTv = 2131297141;

    public static final int orderNameTv = 2131297142;

    public static final int orderPriceKindTv = 2131297143;

    public static final int orderPricePIV = 2131297144;

    public static final int orderPriceTagTv = 2131297145;

    public static final int orderPriceTv = 2131297146;

    public static final int orderQuantityTv = 2131297147;

    public static final int orderReviseBtn = 2131297148;

    public static final int orderStatusTv = 2131297149;

    public static final int orderTimeTv = 2131297150;

    public static final int orderTypeTv = 2131297151;

    public static final int orderUnexecutionQuantityTv = 2131297152;

    public static final int outline = 2131297153;

    public static final int oval = 2131297154;

    public static final int pCloseStv = 2131297155;

    public static final int pCloseValue = 2131297156;

    public static final int packed = 2131297157;

    public static final int pageIndicatorView = 2131297158;

    public static final int pairStv = 2131297159;

    public static final int pairValue = 2131297160;

    public static final int parallax = 2131297161;

    public static final int parent = 2131297162;

    /**
     * Assigned 2131297163 at initialization, one above parent (2131297162) and one below
     * parentMatrix (2131297164). 'L' is below 'M'.
     */
    public static final int parentLayout;

    public static final int parentMatrix = 2131297164;

    public static final int parentPanel = 2131297165;

    public static final int parentRelative = 2131297166;

    public static final int parent_matrix = 2131297167;

    public static final int passWordEd = 2131297168;

    public static final int passwordEt = 2131297169;

    public static final int passwordSaveSl = 2131297170;

    public static final int passwordTv = 2131297171;

    public static final int password_change_iv = 2131297172;

    public static final int password_save_sl = 2131297173;

    public static final int password_toggle = 2131297174;

    public static final int path = 2131297175;

    public static final int pathRelative = 2131297176;

    public static final int paymentDayStv = 2131297177;

    public static final int paymentDayValue = 2131297178;

    public static final int paymentMethodIndicator = 2131297179;

    public static final int payment_stop_date_fl = 2131297180;

    public static final int pbrStv = 2131297181;

    public static final int pbrValue = 2131297182;

    public static final int pcfrStv = 2131297183;

    public static final int pcfrValue = 2131297184;

    public static final int pdfCl = 2131297185;

    public static final int pdfFailTv = 2131297186;

    public static final int pdfView = 2131297187;

    public static final int peekHeight = 2131297188;

    public static final int perProfitStv = 2131297189;

    public static final int perProfitValue = 2131297190;

    public static final int perStv = 2131297191;

    public static final int perValue = 2131297192;

    public static final int percent = 2131297193;

    public static final int percentLl = 2131297194;

    public static final int percentTv = 2131297195;

    public static final int phoneCallRl = 2131297196;

    public static final int phoneStv = 2131297197;

    public static final int phoneValue = 2131297198;

    public static final int pin = 2131297199;

    public static final int plLayout = 2131297200;

    public static final int placeHoldView = 2131297201;

    public static final int plusContentLl = 2131297202;

    public static final int popSv = 2131297203;

    public static final int position = 2131297204;

    public static final int positionStv = 2131297205;

    public static final int postLayout = 2131297206;

    /**
     * Gets 2131297207 from the static block. It precedes previousIv (2131297208) because 'B'
     * (0x42) in "preB" is below 'v' (0x76) in "prev".
     */
    public static final int preBtn;

    public static final int previousIv = 2131297208;

    public static final int previousLl = 2131297209;

    public static final int previousTv = 2131297210;

    /**
     * Blank final set to 2131297211. As the bare prefix it comes first among the price-prefixed
     * names, with priceBoardCl following at 2131297212.
     */
    public static final int price;

    public static final int priceBoardCl = 2131297212;

    public static final int priceBoardRefreshLayout = 2131297213;

    public static final int priceBoardRv = 2131297214;

    public static final int priceChartCustomLineAb = 2131297215;

    public static final int priceChartDividedIv = 2131297216;

    public static final int priceChartRotationIv = 2131297217;

    public static final int priceChartTechnicalContainerLl = 2131297218;

    public static final int priceChartTitleContainer = 2131297219;

    public static final int priceChartUnitContainerRg = 2131297220;

    /**
     * Together with priceLayout and priceMin, this field forms a run of three blank finals,
     * 2131297221, 2131297222 and 2131297223. All three are assigned only when the static block
     * runs.
     */
    public static final int priceLabel;

    /**
     * Static-block value 2131297222. "Lay" sorts after "Lab" because 'y' is above 'b'.
     */
    public static final int priceLayout;

    /**
     * Receives 2131297223, the last of the three static-block price fields. It is followed by the
     * literal constant priceParentPv at 2131297224.
     */
    public static final int priceMin;

    public static final int priceParentPv = 2131297224;

    public static final int priceProblemIv = 2131297225;

    public static final int priceTv = 2131297226;

    public static final int priceTypeIndicator2 = 2131297227;

    public static final int priceTypeParentIndicator = 2131297228;

    public static final int priceUitTv = 2131297229;

    public static final int privacy_policy_tv = 2131297230;

    /**
     * Blank final given 2131297231. Its partner profitLossValue, assigned 2131297233, is separated
     * from it by the literal constant profitLossTv (2131297232), because 'R' < 'T' < 'V'.
     */
    public static final int profitLossRate;

    public static final int profitLossTv = 2131297232;

    /**
     * Assigned 2131297233 in the static block. Of the three fields that share the profitLoss
     * prefix, only profitLossTv is inlined into callers.
     */
    public static final int profitLossValue;

    public static final int progress_circular = 2131297234;

    public static final int progress_horizontal = 2131297235;

    public static final int providerTv = 2131297236;

    public static final int pullDownRl = 2131297237;

    public static final int qtyTv = 2131297238;

    public static final int qtyUnitTv = 2131297239;

    public static final int quantityInputPI = 2131297240;

    public static final int quantityTv = 2131297241;

    public static final int radial = 2131297242;

    public static final int radio = 2131297243;

    public static final int radioLl = 2131297244;

    public static final int range_mode = 2131297245;

    public static final int rankingCl = 2131297246;

    public static final int rankingRefreshLayout = 2131297247;

    public static final int rankingRv = 2131297248;

    /**
     * Set to 2131297249 at initialization, between rankingRv (2131297248) and
     * rankingTypeRecyclerView (2131297250). 'S' falls between 'R' and 'T'.
     */
    public static final int rankingSearchTv;

    public static final int rankingTypeRecyclerView = 2131297250;

    public static final int rateDetailRv = 2131297251;

    public static final int rateReferTv = 2131297252;

    public static final int rateStv = 2131297253;

    public static final int rateValue = 2131297254;

    public static final int ratio = 2131297255;

    public static final int ratioStv = 2131297256;

    public static final int ratioValue = 2131297257;

    public static final int realBPSStv = 2131297258;

    public static final int realBPSValue = 2131297259;

    public static final int realContainer = 2131297260;

    public static final int receptionTimeStv = 2131297261;

    public static final int recommended_environment_tv = 2131297262;

    public static final int rectangle = 2131297263;

    public static final int rectangles = 2131297264;

    public static final int recycleContainer = 2131297265;

    public static final int reduce_im = 2131297266;

    /**
     * Static-block value 2131297267, between reduce_im (2131297266) and regularPayIconIv
     * (2131297268). 'f' in "ref" is below 'g' in "reg".
     */
    public static final int refreshIv;

    public static final int regularPayIconIv = 2131297268;

    public static final int regularPayTv = 2131297269;

    public static final int regular_cl = 2131297270;

    public static final int relativeLayout = 2131297271;

    public static final int replaceHintTv = 2131297272;

    public static final int reportRefreshLayout = 2131297273;

    public static final int reportRv = 2131297274;

    public static final int report_footer = 2131297275;

    public static final int report_header = 2131297276;

    public static final int reserveCapacityYenTv = 2131297277;

    public static final int reserveCapacityYenValueTv = 2131297278;

    public static final int reverseSawtooth = 2131297279;

    /**
     * Blank final given 2131297280. "rg" sorts after "reverseSawtooth" (2131297279) because 'g' is
     * above 'e'.
     */
    public static final int rgChartDrawing;

    public static final int right = 2131297281;

    /**
     * Assigned 2131297282, directly after right (2131297281). Uppercase "LL" sorts before "View",
     * so rightView follows at 2131297283.
     */
    public static final int rightLL;

    public static final int rightView = 2131297283;

    public static final int right_icon = 2131297284;

    public static final int right_side = 2131297285;

    public static final int ring = 2131297286;

    public static final int riseDateStv = 2131297287;

    public static final int rlBottom = 2131297288;

    /**
     * Gets 2131297289 from the static block, after rlBottom (2131297288). 'C' is above 'B'.
     */
    public static final int rlContainer;

    public static final int roaStv = 2131297290;

    public static final int roaValue = 2131297291;

    public static final int roeStv = 2131297292;

    public static final int roeValue = 2131297293;

    /**
     * Differs from root_ll in both case and underscore. This field is a blank final holding
     * 2131297294, while root_ll is a literal constant one above it. The two names are not
     * interchangeable.
     */
    public static final int rootLl;

    /**
     * Sorts after rootLl because '_' (0x5F) is above 'L' (0x4C), giving it 2131297295.
     */
    public static final int root_ll = 2131297295;

    public static final int rounded = 2131297296;

    public static final int rvTitleRl = 2131297297;

    public static final int sail = 2131297298;

    public static final int saleCount = 2131297299;

    public static final int salesStv = 2131297300;

    public static final int salesUnit = 2131297301;

    public static final int salesValue = 2131297302;

    public static final int sat = 2131297303;

    public static final int saveBtn = 2131297304;

    public static final int savePassWordTv = 2131297305;

    public static final int savePasswordCheckTv = 2131297306;

    public static final int save_iv = 2131297307;

    public static final int save_non_transition_alpha = 2131297308;

    public static final int save_overlay_view = 2131297309;

    public static final int save_tv = 2131297310;

    public static final int sawtooth = 2131297311;

    public static final int scale = 2131297312;

    public static final int scaleHeader = 2131297313;

    public static final int screen = 2131297314;

    public static final int screenIv = 2131297315;

    public static final int screenLl = 2131297316;

    public static final int scroll = 2131297317;

    public static final int scrollIndicatorDown = 2131297318;

    public static final int scrollIndicatorUp = 2131297319;

    public static final int scrollView = 2131297320;

    public static final int scroll_view = 2131297321;

    public static final int scrollable = 2131297322;

    public static final int searchEdt = 2131297323;

    public static final int searchHcv = 2131297324;

    public static final int searchInputRl = 2131297325;

    public static final int searchIv = 2131297326;

    public static final int searchListRv = 2131297327;

    /**
     * Blank final set to 2131297328. searchTv, also a blank final, is 2131297330, with the literal
     * constant searchResultTitleTv at 2131297329 between them.
     */
    public static final int searchOrderBtn;

    public static final int searchResultTitleTv = 2131297329;

    /**
     * Static-block value 2131297330. It precedes search_badge (2131297331) because 'T' (0x54) is
     * below '_' (0x5F).
     */
    public static final int searchTv;

    public static final int search_badge = 2131297331;

    public static final int search_bar = 2131297332;

    public static final int search_button = 2131297333;

    public static final int search_close_btn = 2131297334;

    public static final int search_edit_frame = 2131297335;

    public static final int search_go_btn = 2131297336;

    public static final int search_mag_icon = 2131297337;

    public static final int search_plate = 2131297338;

    public static final int search_src_text = 2131297339;

    public static final int search_voice_btn = 2131297340;

    public static final int second = 2131297341;

    public static final int securitiesCodeTv = 2131297342;

    public static final int securitiesCollectIv = 2131297343;

    public static final int securitiesNameTv = 2131297344;

    public static final int securitiesQty = 2131297345;

    public static final int securitiesQuantityLabelTv = 2131297346;

    public static final int securitiesQuantityTv = 2131297347;

    public static final int securitiesQuantityUltv = 2131297348;

    public static final int securityDateStv = 2131297349;

    public static final int seekBar = 2131297350;

    public static final int seekerContainerFl = 2131297351;

    public static final int selectClassificationIv = 2131297352;

    public static final int selectLayout = 2131297353;

    public static final int selectRv = 2131297354;

    public static final int select_dialog_listview = 2131297355;

    public static final int selected = 2131297356;

    public static final int sellBtn = 2131297357;

    public static final int sellFixedOrderQuantityLabelTv = 2131297358;

    public static final int sellFixedOrderQuantityUltv = 2131297359;

    /**
     * Receives 2131297360 at initialization, after sellFixedOrderQuantityUltv (2131297359). 'S' is
     * above 'F'.
     */
    public static final int sellSb;

    public static final int serverLl = 2131297361;

    public static final int serviceCenterPhoneNumberStv = 2131297362;

    public static final int serviceCenterStv = 2131297363;

    public static final int set_auto_update_interval_cl = 2131297364;

    /**
     * Assigned 2131297365 in the static block, between set_auto_update_interval_cl (2131297364)
     * and settleDayStv (2131297366). '_' is below 't'.
     */
    public static final int settingIv;

    public static final int settleDayStv = 2131297366;

    public static final int settleDayValue = 2131297367;

    public static final int settleWebView = 2131297368;

    public static final int shortTitleTv = 2131297369;

    public static final int shortcut = 2131297370;

    public static final int showAllHistoryTv = 2131297371;

    public static final int showCustom = 2131297372;

    public static final int showHome = 2131297373;

    public static final int showMore = 2131297374;

    public static final int showPasswordIv = 2131297375;

    public static final int showTitle = 2131297376;

    public static final int shrink = 2131297377;

    public static final int sin = 2131297378;

    public static final int singleMagicIndicator = 2131297379;

    public static final int single_mode = 2131297380;

    public static final int skipCollapsed = 2131297381;

    public static final int skipTv = 2131297382;

    public static final int slide = 2131297383;

    public static final int slidingDrawer = 2131297384;

    public static final int smallLabel = 2131297385;

    public static final int snackbar_action = 2131297386;

    public static final int snackbar_text = 2131297387;

    public static final int snap = 2131297388;

    public static final int snapMargins = 2131297389;

    public static final int solicitation_policy_tv = 2131297390;

    /**
     * Opens a run of three blank finals, sortImg, sortNameSb and sortRatioSb, which get
     * 2131297391, 2131297392 and 2131297393 from the static block.
     */
    public static final int sortImg;

    /**
     * Static-block value 2131297392. 'N' falls between 'I' and 'R', which is what places it in the
     * middle of the run.
     */
    public static final int sortNameSb;

    /**
     * Gets 2131297393. sortValuationLossSb (2131297394) and sortValuationName (2131297395) come
     * next as literal constants, before sortValueSb.
     */
    public static final int sortRatioSb;

    public static final int sortValuationLossSb = 2131297394;

    public static final int sortValuationName = 2131297395;

    /**
     * Blank final set to 2131297396. "Valu" followed by 'e' sorts after "Valuation" because 'e' is
     * above 'a'.
     */
    public static final int sortValueSb;

    public static final int sort_delete_cl = 2131297397;

    public static final int sort_delete_next_iv = 2131297398;

    public static final int sort_delete_tv = 2131297399;

    public static final int sort_display_selection_next_iv = 2131297400;

    public static final int sort_display_selection_tv = 2131297401;

    public static final int spacer = 2131297402;

    public static final int specificAccountTv = 2131297403;

    public static final int specificTitleTv = 2131297404;

    public static final int splash_image = 2131297405;

    public static final int spline = 2131297406;

    public static final int split_action_bar = 2131297407;

    public static final int spread = 2131297408;

    public static final int spreadTv = 2131297409;

    public static final int spread_inside = 2131297410;

    public static final int square = 2131297411;

    public static final int src_atop = 2131297412;

    public static final int src_in = 2131297413;

    public static final int src_over = 2131297414;

    public static final int srl_classics_arrow = 2131297415;

    public static final int srl_classics_center = 2131297416;

    public static final int srl_classics_progress = 2131297417;

    public static final int srl_classics_title = 2131297418;

    public static final int srl_classics_update = 2131297419;

    public static final int standard = 2131297420;

    public static final int start = 2131297421;

    public static final int startDateTimeTv = 2131297422;

    public static final int startHorizontal = 2131297423;

    public static final int startToWebIv = 2131297424;

    public static final int startToWebTv = 2131297425;

    public static final int startVertical = 2131297426;

    public static final int staticLayout = 2131297427;

    public static final int staticPostLayout = 2131297428;

    public static final int statusDescriptionTv = 2131297429;

    public static final int statusDescriptionUltv = 2131297430;

    public static final int status_bar_latest_event_content = 2131297431;

    public static final int stockContainerLl = 2131297432;

    public static final int stockDetailBtn = 2131297433;

    /**
     * Assigned 2131297434 at initialization, between stockDetailBtn (2131297433) and
     * stockIndicator (2131297435). 'E' falls between 'D' and 'I'.
     */
    public static final int stockEt;

    public static final int stockIndicator = 2131297435;

    public static final int stockInput = 2131297436;

    /**
     * This field and stockNameMin are consecutive blank finals, 2131297437 and 2131297438. The
     * shorter name comes first.
     */
    public static final int stockName;

    /**
     * Static-block value 2131297438, directly below the literal constant stockSearchContainerFl
     * (2131297439).
     */
    public static final int stockNameMin;

    public static final int stockSearchContainerFl = 2131297439;

    public static final int stockSearchFooterStv = 2131297440;

    public static final int stockSearchHeaderStv = 2131297441;

    public static final int stockSearchLl = 2131297442;

    public static final int stockSearchResultSuggestFragmentContainer = 2131297443;

    public static final int stockSearchRl = 2131297444;

    public static final int stockSearchSuggestFragmentContainer = 2131297445;

    public static final int stockSrl = 2131297446;

    /**
     * Gets 2131297447 at initialization, after stockSrl (2131297446). 'u' in "Sub" is above 'r' in
     * "Srl".
     */
    public static final int stockSubName;

    /**
     * Blank final set to 2131297448. It is followed by stop (2131297449), because 'V' (0x56) in
     * "stockV" is below nothing further in the stock prefix and "stock" sorts before "stop".
     */
    public static final int stockVp;

    public static final int stop = 2131297449;

    public static final int stopPricePIV = 2131297450;

    public static final int strainQty = 2131297451;

    public static final int strainTv = 2131297452;

    public static final int strainTv1 = 2131297453;

    public static final int stretch = 2131297454;

    public static final int subInfoLayoutParent = 2131297455;

    public static final int subTechTitle = 2131297456;

    public static final int subTechnicalsRv = 2131297457;

    public static final int subTitleCurrentTv = 2131297458;

    public static final int subTitleCurrentValueTv = 2131297459;

    /**
     * Assigned 2131297460 in the static block. Uppercase "Iv" sorts before "Tv", so subTitleTv
     * follows at 2131297461.
     */
    public static final int subTitleIv;

    public static final int subTitleTv = 2131297461;

    public static final int submenuarrow = 2131297462;

    public static final int submit_area = 2131297463;

    /**
     * Differs from the subTitle-prefixed names only in case, and it sits four slots later at
     * 2131297464. Lowercase 't' (0x74) sorts after both 'T' (0x54) and the 'm' of submenuarrow and
     * submit_area.
     */
    public static final int subtitle;

    public static final int sufficientWarning = 2131297465;

    public static final int sumTv = 2131297466;

    public static final int summaryContent = 2131297467;

    public static final int summaryInfoLayout = 2131297468;

    public static final int summaryInfoLil = 2131297469;

    public static final int sun = 2131297470;

    public static final int sweep = 2131297471;

    public static final int swipeRefreshLayout = 2131297472;

    public static final int system_maintenance_fl = 2131297473;

    public static final int tabMode = 2131297474;

    public static final int tab_item_icon = 2131297475;

    public static final int tab_item_tv = 2131297476;

    public static final int tag_accessibility_actions = 2131297477;

    public static final int tag_accessibility_clickable_spans = 2131297478;

    public static final int tag_accessibility_heading = 2131297479;

    public static final int tag_accessibility_pane_title = 2131297480;

    public static final int tag_screen_reader_focusable = 2131297481;

    public static final int tag_state_description = 2131297482;

    public static final int tag_transition_group = 2131297483;

    public static final int tag_unhandled_key_event_manager = 2131297484;

    public static final int tag_unhandled_key_listeners = 2131297485;

    public static final int technicalAb = 2131297486;

    /**
     * Receives 2131297487 at initialization, between technicalAb (2131297486) and terStv
     * (2131297488). 'C' is above 'A'.
     */
    public static final int technicalContainer;

    public static final int terStv = 2131297488;

    public static final int terValue = 2131297489;

    public static final int test_checkbox_android_button_tint = 2131297490;

    public static final int test_checkbox_app_button_tint = 2131297491;

    public static final int text = 2131297492;

    public static final int text2 = 2131297493;

    public static final int textEnd = 2131297494;

    public static final int textSpacerNoButtons = 2131297495;

    public static final int textSpacerNoTitle = 2131297496;

    public static final int textStart = 2131297497;

    public static final int textView = 2131297498;

    public static final int textView1 = 2131297499;

    /**
     * Follows the same string ordering as the guideline names: textView1 is 2131297499, this field
     * 2131297500, textView101 2131297501, and textView2 not until 2131297525.
     */
    public static final int textView10 = 2131297500;

    public static final int textView101 = 2131297501;

    public static final int textView102 = 2131297502;

    public static final int textView103 = 2131297503;

    public static final int textView104 = 2131297504;

    public static final int textView105 = 2131297505;

    public static final int textView106 = 2131297506;

    public static final int textView109 = 2131297507;

    public static final int textView11 = 2131297508;

    public static final int textView111 = 2131297509;

    public static final int textView112 = 2131297510;

    public static final int textView113 = 2131297511;

    public static final int textView114 = 2131297512;

    public static final int textView12 = 2131297513;

    public static final int textView13 = 2131297514;

    public static final int textView131 = 2131297515;

    public static final int textView14 = 2131297516;

    public static final int textView15 = 2131297517;

    public static final int textView16 = 2131297518;

    public static final int textView17 = 2131297519;

    public static final int textView171 = 2131297520;

    public static final int textView172 = 2131297521;

    public static final int textView173 = 2131297522;

    public static final int textView18 = 2131297523;

    public static final int textView19 = 2131297524;

    public static final int textView2 = 2131297525;

    public static final int textView20 = 2131297526;

    public static final int textView22 = 2131297527;

    public static final int textView23 = 2131297528;

    public static final int textView25 = 2131297529;

    public static final int textView3 = 2131297530;

    public static final int textView31 = 2131297531;

    public static final int textView311 = 2131297532;

    public static final int textView32 = 2131297533;

    public static final int textView33 = 2131297534;

    public static final int textView331 = 2131297535;

    public static final int textView34 = 2131297536;

    public static final int textView35 = 2131297537;

    public static final int textView36 = 2131297538;

    public static final int textView37 = 2131297539;

    public static final int textView38 = 2131297540;

    public static final int textView4 = 2131297541;

    public static final int textView411 = 2131297542;

    public static final int textView5 = 2131297543;

    public static final int textView561 = 2131297544;

    public static final int textView562 = 2131297545;

    public static final int textView563 = 2131297546;

    public static final int textView564 = 2131297547;

    public static final int textView565 = 2131297548;

    public static final int textView566 = 2131297549;

    public static final int textView6 = 2131297550;

    public static final int textView61 = 2131297551;

    public static final int textView7 = 2131297552;

    public static final int textView8 = 2131297553;

    public static final int textView9 = 2131297554;

    public static final int textWatcher = 2131297555;

    public static final int text_input_end_icon = 2131297556;

    public static final int text_input_start_icon = 2131297557;

    public static final int textinput_counter = 2131297558;

    public static final int textinput_error = 2131297559;

    public static final int textinput_helper_text = 2131297560;

    /**
     * Differs from textView1 only in case, and the values are far apart: 2131297561 here against
     * 2131297499. Lowercase 'v' (0x76) sorts after every "textView" name.
     */
    public static final int textview1 = 2131297561;

    public static final int textview2 = 2131297562;

    public static final int themeLl = 2131297563;

    public static final int third = 2131297564;

    public static final int threeDaysLaterStv = 2131297565;

    public static final int time = 2131297566;

    public static final int timeSelect = 2131297567;

    public static final int timeSelectIndicator = 2131297568;

    public static final int timeSelectParentCl = 2131297569;

    public static final int timeSelectTv = 2131297570;

    public static final int timeTv = 2131297571;

    public static final int title = 2131297572;

    public static final int title1 = 2131297573;

    public static final int title2 = 2131297574;

    public static final int title3 = 2131297575;

    public static final int title4 = 2131297576;

    public static final int titleBar = 2131297577;

    public static final int titleCl = 2131297578;

    public static final int titleDividerNoCustom = 2131297579;

    public static final int titleL = 2131297580;

    public static final int titleLineView = 2131297581;

    public static final int titleP = 2131297582;

    public static final int titleQtyTv = 2131297583;

    public static final int titleRl = 2131297584;

    public static final int titleStv = 2131297585;

    /**
     * Differs from titleTv only in the case of the final letter. 'V' (0x56) sorts before 'v'
     * (0x76), so this literal constant holds 2131297586.
     */
    public static final int titleTV = 2131297586;

    /**
     * Blank final set to 2131297587, one above titleTV. Only this one of the pair is assigned in
     * the static block, so only this one is unusable as a case label.
     */
    public static final int titleTv;

    public static final int titleValuationTv = 2131297588;

    public static final int title_container = 2131297589;

    public static final int title_img = 2131297590;

    public static final int title_template = 2131297591;

    public static final int title_text = 2131297592;

    /**
     * Static-block value 2131297593, after title_text (2131297592). "to" sorts after "ti" because
     * 'o' is above 'i'.
     */
    public static final int toDateBtn;

    public static final int toTv = 2131297594;

    public static final int to_site_tv = 2131297595;

    public static final int toastTv = 2131297596;

    public static final int today_note_fl = 2131297597;

    public static final int toggle = 2131297598;

    public static final int top = 2131297599;

    public static final int topBtnContainer = 2131297600;

    public static final int topLil = 2131297601;

    public static final int topPanel = 2131297602;

    public static final int topView = 2131297603;

    public static final int totalBalanceStv = 2131297604;

    public static final int totalBalanceValue = 2131297605;

    public static final int totalLabelStv = 2131297606;

    public static final int totalStv = 2131297607;

    public static final int totalUnit = 2131297608;

    public static final int totalValueStv = 2131297609;

    public static final int touch_outside = 2131297610;

    public static final int tradeAutoLineView = 2131297611;

    public static final int tradeCancelBtn = 2131297612;

    public static final int tradeCancelPassWordIl = 2131297613;

    public static final int tradeCompleteToInfoTv = 2131297614;

    public static final int tradeCompleteToOrderInquiryTv = 2131297615;

    public static final int tradeConfirmContent = 2131297616;

    public static final int tradeConfirmFootContentVb = 2131297617;

    public static final int tradeConfirmToCompleteBtn = 2131297618;

    public static final int tradeConfirmToReviseBtn = 2131297619;

    public static final int tradeDateTv = 2131297620;

    public static final int tradeLimitRv = 2131297621;

    public static final int tradeNoticeTv = 2131297622;

    public static final int tradeRecordTypeTv = 2131297623;

    public static final int tradeReviseRPV = 2131297624;

    public static final int tradeSaveTv = 2131297625;

    public static final int tradeSubValueTv = 2131297626;

    public static final int tradeTimeSelectView = 2131297627;

    public static final int tradeTv = 2131297628;

    public static final int tradeValueTv = 2131297629;

    public static final int tradeVbTextView20 = 2131297630;

    public static final int tradeVbTextView21 = 2131297631;

    public static final int tradeVbTextView24 = 2131297632;

    public static final int tradeVbTextView25 = 2131297633;

    public static final int transactionNotesTv = 2131297634;

    public static final int transaction_notes_tv = 2131297635;

    public static final int transaction_password_cet = 2131297636;

    public static final int transaction_password_cl = 2131297637;

    public static final int transaction_password_save_sl = 2131297638;

    public static final int transaction_password_tv = 2131297639;

    public static final int transitionToEnd = 2131297640;

    public static final int transitionToStart = 2131297641;

    public static final int transition_current_scene = 2131297642;

    public static final int transition_layout_save = 2131297643;

    public static final int transition_position = 2131297644;

    public static final int transition_scene_layoutid_cache = 2131297645;

    public static final int transition_transform = 2131297646;

    public static final int triangle = 2131297647;

    public static final int triangleRight = 2131297648;

    public static final int triangleTop = 2131297649;

    public static final int troubleTv = 2131297650;

    public static final int ttrMarketLl = 2131297651;

    public static final int ttrWatchListLl = 2131297652;

    public static final int turnPointSb = 2131297653;

    public static final int tutorialVp = 2131297654;

    public static final int tvOptionFour = 2131297655;

    public static final int tvOptionOne = 2131297656;

    public static final int tvOptionThree = 2131297657;

    public static final int tvOptionTwo = 2131297658;

    public static final int tv_prompt = 2131297659;

    public static final int two_rows_lil = 2131297660;

    public static final int unchecked = 2131297661;

    public static final int uniform = 2131297662;

    public static final int unit = 2131297663;

    public static final int unitCL = 2131297664;

    public static final int unitLeft = 2131297665;

    public static final int unitPrice = 2131297666;

    public static final int unitPriceCl = 2131297667;

    public static final int unitPriceHintTv = 2131297668;

    public static final int unitPriceHintTv1 = 2131297669;

    public static final int unitPricePlaceHolder = 2131297670;

    public static final int unitPriceRl = 2131297671;

    public static final int unitPriceTv = 2131297672;

    public static final int unitPriceTv1 = 2131297673;

    public static final int unitPriceValueTv = 2131297674;

    public static final int unitRight = 2131297675;

    public static final int unitStv = 2131297676;

    public static final int unitValue = 2131297677;

    public static final int unlabeled = 2131297678;

    public static final int up = 2131297679;

    public static final int usAttentionRefreshLayout = 2131297680;

    public static final int usAttentionRv = 2131297681;

    public static final int usStocksRl = 2131297682;

    public static final int usaCl = 2131297683;

    public static final int useLogo = 2131297684;

    public static final int userNameEt = 2131297685;

    public static final int userNameSl = 2131297686;

    public static final int userNameTv = 2131297687;

    public static final int user_name_cet = 2131297688;

    public static final int user_name_cl = 2131297689;

    public static final int user_name_save_sl = 2131297690;

    public static final int user_name_tv_invisible = 2131297691;

    public static final int valuationCl = 2131297692;

    public static final int valuationRefreshLayout = 2131297693;

    public static final int valuationRv = 2131297694;

    public static final int value = 2131297695;

    public static final int valueDateTv = 2131297696;

    public static final int valueLeft = 2131297697;

    public static final int valueLl = 2131297698;

    public static final int valueRight = 2131297699;

    public static final int valueRl = 2131297700;

    public static final int valueSb = 2131297701;

    public static final int valueTv = 2131297702;

    public static final int versionTv = 2131297703;

    public static final int view2 = 2131297704;

    public static final int view3 = 2131297705;

    public static final int view4 = 2131297706;

    public static final int view5 = 2131297707;

    public static final int viewStub = 2131297708;

    public static final int viewStubChildCL = 2131297709;

    public static final int view_offset_helper = 2131297710;

    public static final int viewpager = 2131297711;

    public static final int visible = 2131297712;

    public static final int visible_removing_fragment_view_tag = 2131297713;

    public static final int volume = 2131297714;

    public static final int volumeLabelsContainer = 2131297715;

    /**
     * This field and volumeRv are consecutive blank finals at 2131297716 and 2131297717. They
     * follow volumeLabelsContainer (2131297715) because "Ll" sorts after "La".
     */
    public static final int volumeLl;

    /**
     * Gets 2131297717, just below the literal constant volumeSb (2131297718). 'R' is below 'S'.
     */
    public static final int volumeRv;

    public static final int volumeSb = 2131297718;

    public static final int volumeStv = 2131297719;

    public static final int volumeValue = 2131297720;

    public static final int vp_month = 2131297721;

    public static final int vp_week = 2131297722;

    public static final int warningTextTv = 2131297723;

    public static final int warningTv = 2131297724;

    public static final int watchListRv = 2131297725;

    public static final int webToLL = 2131297726;

    /**
     * Differs from webview only in case. This field holds 2131297727, and webview, three slots
     * later, holds 2131297730.
     */
    public static final int webView = 2131297727;

    public static final int websiteStv = 2131297728;

    public static final int websiteValue = 2131297729;

    /**
     * Sorts after websiteValue (2131297729) because lowercase 'v' (0x76) is above 's' (0x73),
     * while webView, with uppercase 'V', comes before all of the website names.
     */
    public static final int webview = 2131297730;

    public static final int webview_control_lil = 2131297731;

    public static final int wide = 2131297732;

    public static final int withText = 2131297733;

    public static final int work_off_calendar_fl = 2131297734;

    public static final int wrap = 2131297735;

    public static final int wrap_content = 2131297736;

    public static final int yearDescriptionTv = 2131297737;

    public static final int yenCl = 2131297738;

    /**
     * Highest value, 2131297739, which is 1483 above ALT. It is still 16185908 below
     * Integer.MAX_VALUE (2147483647), so every value in the table is a positive int.
     */
    public static final int zoomIv = 2131297739;

    static {
        // This block runs once, when the class is first initialized, and is the only place the 71
        // blank finals receive their values. Java requires each blank final to be assigned exactly
        // once here. Deleting a line, or assigning the same field twice, fails compilation.
        accountViewPager = 2131296323;
        arrow = 2131296379;
        arrowButtonIv = 2131296383;
        attentionEmergencyIv = 2131296398;
        attentionIv = 2131296399;
        backIv = 2131296422;
        banner1Iv = 2131296425;
        btMinusLimit = 2131296451;
        btPlusLimit = 2131296453;
        buySb = 2131296477;
        calendarView = 2131296482;
        chartDeleteLineAllBtn = 2131296506;
        chartDeleteLineBtn = 2131296507;
        chartLineAvailableBtn = 2131296512;
        chartMagnetBtn = 2131296513;
        chartScv = 2131296516;
        clearIv = 2131296536;
        contentImg = 2131296572;
        contentText = 2131296582;
        curMonthTv = 2131296593;
        date = 2131296605;
        dateBottomTv = 2131296606;
        dateTitleTv = 2131296611;
        financeDetailIndicator = 2131296742;
        forwardIv = 2131296761;
        fromDateBtn = 2131296779;
        headerBh = 2131296847;
        headerContainer = 2131296849;
        hintView = 2131296862;
        itemIv = 2131296925;
        keywordRl = 2131296938;
        leftLL = 2131296962;
        mainTabs = 2131297012;
        mainViewpager = 2131297015;
        markRl = 2131297020;
        middleLL = 2131297035;
        nextBtn = 2131297089;
        parentLayout = 2131297163;
        preBtn = 2131297207;
        price = 2131297211;
        priceLabel = 2131297221;
        priceLayout = 2131297222;
        priceMin = 2131297223;
        profitLossRate = 2131297231;
        profitLossValue = 2131297233;
        rankingSearchTv = 2131297249;
        refreshIv = 2131297267;
        rgChartDrawing = 2131297280;
        rightLL = 2131297282;
        rlContainer = 2131297289;
        rootLl = 2131297294;
        searchOrderBtn = 2131297328;
        searchTv = 2131297330;
        sellSb = 2131297360;
        settingIv = 2131297365;
        sortImg = 2131297391;
        sortNameSb = 2131297392;
        sortRatioSb = 2131297393;
        sortValueSb = 2131297396;
        stockEt = 2131297434;
        stockName = 2131297437;
        stockNameMin = 2131297438;
        stockSubName = 2131297447;
        stockVp = 2131297448;
        subTitleIv = 2131297460;
        subtitle = 2131297464;
        technicalContainer = 2131297487;
        titleTv = 2131297587;
        toDateBtn = 2131297593;
        volumeLl = 2131297716;
        // Last assignment of the block. The lines follow field declaration order, but no line
        // reads another field, so reordering them would not change any value.
        volumeRv = 2131297717;
    }
}
