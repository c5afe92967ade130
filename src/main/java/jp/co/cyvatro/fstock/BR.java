/*
 * Integer ids for data-binding variables; a binding's setVariable compares its variableId argument
 * with numbers like these to choose which setter to call.
 */
package jp.co.cyvatro.fstock;

/** Data-binding variable ids: the numbers the binding classes and their hosts pass. */
public class BR {
    /**
     * Id 0 is the data-binding convention for "all properties changed" and names no single
     * variable.
     */
    public static final int _all = 0;
    /**
     * These are compile-time constants, so Java code that uses them has the number copied in when
     * compiled; changing one means recompiling its callers.
     */
    public static final int brandBean = 10;
    public static final int distributionHistoryBean = 28;
    public static final int etfRateDetailBean = 59;
    public static final int arrowText = 141;
    public static final int ask = 142;
    public static final int bid = 143;
    public static final int code = 144;
    public static final int detail = 145;
    public static final int enabled = 146;
    public static final int exchange = 147;
    public static final int footer = 148;
    public static final int high = 149;
    public static final int iconRes = 150;
    public static final int low = 151;
    public static final int market = 152;
    public static final int marketNote = 153;
    public static final int name = 154;
    public static final int open = 155;
    public static final int prev = 156;
    public static final int price = 157;
    public static final int priceChange = 158;
    public static final int priceChangeRate = 159;
    public static final int quote = 160;
    public static final int sector = 161;
    public static final int status = 162;
    /**
     * Out of numeric order among its neighbours; ids are matched by value alone, so two names
     * sharing a number could not be told apart.
     */
    public static final int stockSearchBrandBean = 109;
    public static final int subtitle = 164;
    public static final int timeZone = 165;
    public static final int tradeNote = 166;
    public static final int turnover = 167;
    public static final int volume = 168;
}
