/*
 * Lists every currency pair a GraphQL request can name, with each constant carrying in rawValue
 * the exact string sent for it. Apart from UNSPECIFIED and UNKNOWN__, each currency code appears
 * twice: once as the foreign/JPY rate, with the code before JPY, and once as the JPY/foreign rate,
 * with JPY first. UNSPECIFIED stands for no pair being chosen. UNKNOWN__ collects values that
 * match none of the listed constants. The companion object declares no members here, so any
 * conversion between raw strings and constants has to be supplied elsewhere, for example as an
 * extension on CurrencyPair.Companion.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * Every rawValue is spelled exactly like its constant name; for example, USDJPY carries "USDJPY"
 * and JPYUSD carries "JPYUSD". Keep that match when adding entries, so a name-based lookup and a
 * rawValue-based lookup give the same constant. Declaration order sets each constant's ordinal and
 * the order of values(). Inserting an entry in the middle therefore shifts every later ordinal,
 * which would change the behaviour of any code that stores or compares ordinals. No JPYJPY entry
 * exists.
 */
enum class CurrencyPair(val rawValue: String) {
    /**
     * 指定なし。
     */
    UNSPECIFIED("UNSPECIFIED"),
    /**
     * 為替レートAFN/JPY。
     */
    AFNJPY("AFNJPY"),
    /**
     * 為替レートJPY/AFN。
     */
    JPYAFN("JPYAFN"),
    /**
     * 為替レートEUR/JPY。
     */
    EURJPY("EURJPY"),
    /**
     * 為替レートJPY/EUR。
     */
    JPYEUR("JPYEUR"),
    /**
     * 為替レートALL/JPY。
     */
    ALLJPY("ALLJPY"),
    /**
     * 為替レートJPY/ALL。
     */
    JPYALL("JPYALL"),
    /**
     * 為替レートDZD/JPY。
     */
    DZDJPY("DZDJPY"),
    /**
     * 為替レートJPY/DZD。
     */
    JPYDZD("JPYDZD"),
    /**
     * 為替レートUSD/JPY。
     */
    USDJPY("USDJPY"),
    /**
     * 為替レートJPY/USD。
     */
    JPYUSD("JPYUSD"),
    /**
     * 為替レートUSN/JPY。
     */
    USNJPY("USNJPY"),
    /**
     * 為替レートJPY/USN。
     */
    JPYUSN("JPYUSN"),
    /**
     * 為替レートAOA/JPY。
     */
    AOAJPY("AOAJPY"),
    /**
     * 為替レートJPY/AOA。
     */
    JPYAOA("JPYAOA"),
    /**
     * 為替レートXCD/JPY。
     */
    XCDJPY("XCDJPY"),
    /**
     * 為替レートJPY/XCD。
     */
    JPYXCD("JPYXCD"),
    /**
     * 為替レートARS/JPY。
     */
    ARSJPY("ARSJPY"),
    /**
     * 為替レートJPY/ARS。
     */
    JPYARS("JPYARS"),
    /**
     * 為替レートAMD/JPY。
     */
    AMDJPY("AMDJPY"),
    /**
     * 為替レートJPY/AMD。
     */
    JPYAMD("JPYAMD"),
    /**
     * 為替レートAWG/JPY。
     */
    AWGJPY("AWGJPY"),
    /**
     * 為替レートJPY/AWG。
     */
    JPYAWG("JPYAWG"),
    /**
     * 為替レートAUD/JPY。
     */
    AUDJPY("AUDJPY"),
    /**
     * 為替レートJPY/AUD。
     */
    JPYAUD("JPYAUD"),
    /**
     * 為替レートAZN/JPY。
     */
    AZNJPY("AZNJPY"),
    /**
     * 為替レートJPY/AZN。
     */
    JPYAZN("JPYAZN"),
    /**
     * 為替レートBSD/JPY。
     */
    BSDJPY("BSDJPY"),
    /**
     * 為替レートJPY/BSD。
     */
    JPYBSD("JPYBSD"),
    /**
     * 為替レートBHD/JPY。
     */
    BHDJPY("BHDJPY"),
    /**
     * 為替レートJPY/BHD。
     */
    JPYBHD("JPYBHD"),
    /**
     * 為替レートBDT/JPY。
     */
    BDTJPY("BDTJPY"),
    /**
     * 為替レートJPY/BDT。
     */
    JPYBDT("JPYBDT"),
    /**
     * 為替レートBBD/JPY。
     */
    BBDJPY("BBDJPY"),
    /**
     * 為替レートJPY/BBD。
     */
    JPYBBD("JPYBBD"),
    /**
     * 為替レートBYN/JPY。
     */
    BYNJPY("BYNJPY"),
    /**
     * 為替レートJPY/BYN。
     */
    JPYBYN("JPYBYN"),
    /**
     * 為替レートBZD/JPY。
     */
    BZDJPY("BZDJPY"),
    /**
     * 為替レートJPY/BZD。
     */
    JPYBZD("JPYBZD"),
    /**
     * 為替レートXOF/JPY。
     */
    XOFJPY("XOFJPY"),
    /**
     * 為替レートJPY/XOF。
     */
    JPYXOF("JPYXOF"),
    /**
     * 為替レートBMD/JPY。
     */
    BMDJPY("BMDJPY"),
    /**
     * 為替レートJPY/BMD。
     */
    JPYBMD("JPYBMD"),
    /**
     * 為替レートINR/JPY。
     */
    INRJPY("INRJPY"),
    /**
     * 為替レートJPY/INR。
     */
    JPYINR("JPYINR"),
    /**
     * 為替レートBTN/JPY。
     */
    BTNJPY("BTNJPY"),
    /**
     * 為替レートJPY/BTN。
     */
    JPYBTN("JPYBTN"),
    /**
     * 為替レートBOB/JPY。
     */
    BOBJPY("BOBJPY"),
    /**
     * 為替レートJPY/BOB。
     */
    JPYBOB("JPYBOB"),
    /**
     * 為替レートBOV/JPY。
     */
    BOVJPY("BOVJPY"),
    /**
     * 為替レートJPY/BOV。
     */
    JPYBOV("JPYBOV"),
    /**
     * 為替レートBAM/JPY。
     */
    BAMJPY("BAMJPY"),
    /**
     * 為替レートJPY/BAM。
     */
    JPYBAM("JPYBAM"),
    /**
     * 為替レートBWP/JPY。
     */
    BWPJPY("BWPJPY"),
    /**
     * 為替レートJPY/BWP。
     */
    JPYBWP("JPYBWP"),
    /**
     * 為替レートNOK/JPY。
     */
    NOKJPY("NOKJPY"),
    /**
     * 為替レートJPY/NOK。
     */
    JPYNOK("JPYNOK"),
    /**
     * 為替レートBRL/JPY。
     */
    BRLJPY("BRLJPY"),
    /**
     * 為替レートJPY/BRL。
     */
    JPYBRL("JPYBRL"),
    /**
     * 為替レートBND/JPY。
     */
    BNDJPY("BNDJPY"),
    /**
     * 為替レートJPY/BND。
     */
    JPYBND("JPYBND"),
    /**
     * 為替レートBGN/JPY。
     */
    BGNJPY("BGNJPY"),
    /**
     * 為替レートJPY/BGN。
     */
    JPYBGN("JPYBGN"),
    /**
     * 為替レートBIF/JPY。
     */
    BIFJPY("BIFJPY"),
    /**
     * 為替レートJPY/BIF。
     */
    JPYBIF("JPYBIF"),
    /**
     * 為替レートCVE/JPY。
     */
    CVEJPY("CVEJPY"),
    /**
     * 為替レートJPY/CVE。
     */
    JPYCVE("JPYCVE"),
    /**
     * 為替レートKHR/JPY。
     */
    KHRJPY("KHRJPY"),
    /**
     * 為替レートJPY/KHR。
     */
    JPYKHR("JPYKHR"),
    /**
     * 為替レートXAF/JPY。
     */
    XAFJPY("XAFJPY"),
    /**
     * 為替レートJPY/XAF。
     */
    JPYXAF("JPYXAF"),
    /**
     * 為替レートCAD/JPY。
     */
    CADJPY("CADJPY"),
    /**
     * 為替レートJPY/CAD。
     */
    JPYCAD("JPYCAD"),
    /**
     * 為替レートKYD/JPY。
     */
    KYDJPY("KYDJPY"),
    /**
     * 為替レートJPY/KYD。
     */
    JPYKYD("JPYKYD"),
    /**
     * 為替レートCLP/JPY。
     */
    CLPJPY("CLPJPY"),
    /**
     * 為替レートJPY/CLP。
     */
    JPYCLP("JPYCLP"),
    /**
     * 為替レートCLF/JPY。
     */
    CLFJPY("CLFJPY"),
    /**
     * 為替レートJPY/CLF。
     */
    JPYCLF("JPYCLF"),
    /**
     * 為替レートCNY/JPY。
     */
    CNYJPY("CNYJPY"),
    /**
     * 為替レートJPY/CNY。
     */
    JPYCNY("JPYCNY"),
    /**
     * 為替レートCOP/JPY。
     */
    COPJPY("COPJPY"),
    /**
     * 為替レートJPY/COP。
     */
    JPYCOP("JPYCOP"),
    /**
     * 為替レートCOU/JPY。
     */
    COUJPY("COUJPY"),
    /**
     * 為替レートJPY/COU。
     */
    JPYCOU("JPYCOU"),
    /**
     * 為替レートKMF/JPY。
     */
    KMFJPY("KMFJPY"),
    /**
     * 為替レートJPY/KMF。
     */
    JPYKMF("JPYKMF"),
    /**
     * 為替レートCDF/JPY。
     */
    CDFJPY("CDFJPY"),
    /**
     * 為替レートJPY/CDF。
     */
    JPYCDF("JPYCDF"),
    /**
     * 為替レートNZD/JPY。
     */
    NZDJPY("NZDJPY"),
    /**
     * 為替レートJPY/NZD。
     */
    JPYNZD("JPYNZD"),
    /**
     * 為替レートCRC/JPY。
     */
    CRCJPY("CRCJPY"),
    /**
     * 為替レートJPY/CRC。
     */
    JPYCRC("JPYCRC"),
    /**
     * 為替レートHRK/JPY。
     */
    HRKJPY("HRKJPY"),
    /**
     * 為替レートJPY/HRK。
     */
    JPYHRK("JPYHRK"),
    /**
     * 為替レートCUP/JPY。
     */
    CUPJPY("CUPJPY"),
    /**
     * 為替レートJPY/CUP。
     */
    JPYCUP("JPYCUP"),
    /**
     * 為替レートCUC/JPY。
     */
    CUCJPY("CUCJPY"),
    /**
     * 為替レートJPY/CUC。
     */
    JPYCUC("JPYCUC"),
    /**
     * 為替レートANG/JPY。
     */
    ANGJPY("ANGJPY"),
    /**
     * 為替レートJPY/ANG。
     */
    JPYANG("JPYANG"),
    /**
     * 為替レートCZK/JPY。
     */
    CZKJPY("CZKJPY"),
    /**
     * 為替レートJPY/CZK。
     */
    JPYCZK("JPYCZK"),
    /**
     * 為替レートDKK/JPY。
     */
    DKKJPY("DKKJPY"),
    /**
     * 為替レートJPY/DKK。
     */
    JPYDKK("JPYDKK"),
    /**
     * 為替レートDJF/JPY。
     */
    DJFJPY("DJFJPY"),
    /**
     * 為替レートJPY/DJF。
     */
    JPYDJF("JPYDJF"),
    /**
     * 為替レートDOP/JPY。
     */
    DOPJPY("DOPJPY"),
    /**
     * 為替レートJPY/DOP。
     */
    JPYDOP("JPYDOP"),
    /**
     * 為替レートEGP/JPY。
     */
    EGPJPY("EGPJPY"),
    /**
     * 為替レートJPY/EGP。
     */
    JPYEGP("JPYEGP"),
    /**
     * 為替レートSVC/JPY。
     */
    SVCJPY("SVCJPY"),
    /**
     * 為替レートJPY/SVC。
     */
    JPYSVC("JPYSVC"),
    /**
     * 為替レートERN/JPY。
     */
    ERNJPY("ERNJPY"),
    /**
     * 為替レートJPY/ERN。
     */
    JPYERN("JPYERN"),
    /**
     * 為替レートSZL/JPY。
     */
    SZLJPY("SZLJPY"),
    /**
     * 為替レートJPY/SZL。
     */
    JPYSZL("JPYSZL"),
    /**
     * 為替レートETB/JPY。
     */
    ETBJPY("ETBJPY"),
    /**
     * 為替レートJPY/ETB。
     */
    JPYETB("JPYETB"),
    /**
     * 為替レートFKP/JPY。
     */
    FKPJPY("FKPJPY"),
    /**
     * 為替レートJPY/FKP。
     */
    JPYFKP("JPYFKP"),
    /**
     * 為替レートFJD/JPY。
     */
    FJDJPY("FJDJPY"),
    /**
     * 為替レートJPY/FJD。
     */
    JPYFJD("JPYFJD"),
    /**
     * 為替レートXPF/JPY。
     */
    XPFJPY("XPFJPY"),
    /**
     * 為替レートJPY/XPF。
     */
    JPYXPF("JPYXPF"),
    /**
     * 為替レートGMD/JPY。
     */
    GMDJPY("GMDJPY"),
    /**
     * 為替レートJPY/GMD。
     */
    JPYGMD("JPYGMD"),
    /**
     * 為替レートGEL/JPY。
     */
    GELJPY("GELJPY"),
    /**
     * 為替レートJPY/GEL。
     */
    JPYGEL("JPYGEL"),
    /**
     * 為替レートGHS/JPY。
     */
    GHSJPY("GHSJPY"),
    /**
     * 為替レートJPY/GHS。
     */
    JPYGHS("JPYGHS"),
    /**
     * 為替レートGIP/JPY。
     */
    GIPJPY("GIPJPY"),
    /**
     * 為替レートJPY/GIP。
     */
    JPYGIP("JPYGIP"),
    /**
     * 為替レートGTQ/JPY。
     */
    GTQJPY("GTQJPY"),
    /**
     * 為替レートJPY/GTQ。
     */
    JPYGTQ("JPYGTQ"),
    /**
     * 為替レートGBP/JPY。
     */
    GBPJPY("GBPJPY"),
    /**
     * 為替レートJPY/GBP。
     */
    JPYGBP("JPYGBP"),
    /**
     * 為替レートGNF/JPY。
     */
    GNFJPY("GNFJPY"),
    /**
     * 為替レートJPY/GNF。
     */
    JPYGNF("JPYGNF"),
    /**
     * 為替レートGYD/JPY。
     */
    GYDJPY("GYDJPY"),
    /**
     * 為替レートJPY/GYD。
     */
    JPYGYD("JPYGYD"),
    /**
     * 為替レートHTG/JPY。
     */
    HTGJPY("HTGJPY"),
    /**
     * 為替レートJPY/HTG。
     */
    JPYHTG("JPYHTG"),
    /**
     * 為替レートHNL/JPY。
     */
    HNLJPY("HNLJPY"),
    /**
     * 為替レートJPY/HNL。
     */
    JPYHNL("JPYHNL"),
    /**
     * 為替レートHKD/JPY。
     */
    HKDJPY("HKDJPY"),
    /**
     * 為替レートJPY/HKD。
     */
    JPYHKD("JPYHKD"),
    /**
     * 為替レートHUF/JPY。
     */
    HUFJPY("HUFJPY"),
    /**
     * 為替レートJPY/HUF。
     */
    JPYHUF("JPYHUF"),
    /**
     * 為替レートISK/JPY。
     */
    ISKJPY("ISKJPY"),
    /**
     * 為替レートJPY/ISK。
     */
    JPYISK("JPYISK"),
    /**
     * 為替レートIDR/JPY。
     */
    IDRJPY("IDRJPY"),
    /**
     * 為替レートJPY/IDR。
     */
    JPYIDR("JPYIDR"),
    /**
     * 為替レートXDR/JPY。
     */
    XDRJPY("XDRJPY"),
    /**
     * 為替レートJPY/XDR。
     */
    JPYXDR("JPYXDR"),
    /**
     * 為替レートIRR/JPY。
     */
    IRRJPY("IRRJPY"),
    /**
     * 為替レートJPY/IRR。
     */
    JPYIRR("JPYIRR"),
    /**
     * 為替レートIQD/JPY。
     */
    IQDJPY("IQDJPY"),
    /**
     * 為替レートJPY/IQD。
     */
    JPYIQD("JPYIQD"),
    /**
     * 為替レートILS/JPY。
     */
    ILSJPY("ILSJPY"),
    /**
     * 為替レートJPY/ILS。
     */
    JPYILS("JPYILS"),
    /**
     * 為替レートJMD/JPY。
     */
    JMDJPY("JMDJPY"),
    /**
     * 為替レートJPY/JMD。
     */
    JPYJMD("JPYJMD"),
    /**
     * 為替レートJOD/JPY。
     */
    JODJPY("JODJPY"),
    /**
     * 為替レートJPY/JOD。
     */
    JPYJOD("JPYJOD"),
    /**
     * 為替レートKZT/JPY。
     */
    KZTJPY("KZTJPY"),
    /**
     * 為替レートJPY/KZT。
     */
    JPYKZT("JPYKZT"),
    /**
     * 為替レートKES/JPY。
     */
    KESJPY("KESJPY"),
    /**
     * 為替レートJPY/KES。
     */
    JPYKES("JPYKES"),
    /**
     * 為替レートKPW/JPY。
     */
    KPWJPY("KPWJPY"),
    /**
     * 為替レートJPY/KPW。
     */
    JPYKPW("JPYKPW"),
    /**
     * 為替レートKRW/JPY。
     */
    KRWJPY("KRWJPY"),
    /**
     * 為替レートJPY/KRW。
     */
    JPYKRW("JPYKRW"),
    /**
     * 為替レートKWD/JPY。
     */
    KWDJPY("KWDJPY"),
    /**
     * 為替レートJPY/KWD。
     */
    JPYKWD("JPYKWD"),
    /**
     * 為替レートKGS/JPY。
     */
    KGSJPY("KGSJPY"),
    /**
     * 為替レートJPY/KGS。
     */
    JPYKGS("JPYKGS"),
    /**
     * 為替レートLAK/JPY。
     */
    LAKJPY("LAKJPY"),
    /**
     * 為替レートJPY/LAK。
     */
    JPYLAK("JPYLAK"),
    /**
     * 為替レートLBP/JPY。
     */
    LBPJPY("LBPJPY"),
    /**
     * 為替レートJPY/LBP。
     */
    JPYLBP("JPYLBP"),
    /**
     * 為替レートLSL/JPY。
     */
    LSLJPY("LSLJPY"),
    /**
     * 為替レートJPY/LSL。
     */
    JPYLSL("JPYLSL"),
    /**
     * 為替レートZAR/JPY。
     */
    ZARJPY("ZARJPY"),
    /**
     * 為替レートJPY/ZAR。
     */
    JPYZAR("JPYZAR"),
    /**
     * 為替レートLRD/JPY。
     */
    LRDJPY("LRDJPY"),
    /**
     * 為替レートJPY/LRD。
     */
    JPYLRD("JPYLRD"),
    /**
     * 為替レートLYD/JPY。
     */
    LYDJPY("LYDJPY"),
    /**
     * 為替レートJPY/LYD。
     */
    JPYLYD("JPYLYD"),
    /**
     * 為替レートCHF/JPY。
     */
    CHFJPY("CHFJPY"),
    /**
     * 為替レートJPY/CHF。
     */
    JPYCHF("JPYCHF"),
    /**
     * 為替レートMOP/JPY。
     */
    MOPJPY("MOPJPY"),
    /**
     * 為替レートJPY/MOP。
     */
    JPYMOP("JPYMOP"),
    /**
     * 為替レートMKD/JPY。
     */
    MKDJPY("MKDJPY"),
    /**
     * 為替レートJPY/MKD。
     */
    JPYMKD("JPYMKD"),
    /**
     * 為替レートMGA/JPY。
     */
    MGAJPY("MGAJPY"),
    /**
     * 為替レートJPY/MGA。
     */
    JPYMGA("JPYMGA"),
    /**
     * 為替レートMWK/JPY。
     */
    MWKJPY("MWKJPY"),
    /**
     * 為替レートJPY/MWK。
     */
    JPYMWK("JPYMWK"),
    /**
     * 為替レートMYR/JPY。
     */
    MYRJPY("MYRJPY"),
    /**
     * 為替レートJPY/MYR。
     */
    JPYMYR("JPYMYR"),
    /**
     * 為替レートMVR/JPY。
     */
    MVRJPY("MVRJPY"),
    /**
     * 為替レートJPY/MVR。
     */
    JPYMVR("JPYMVR"),
    /**
     * 為替レートMRU/JPY。
     */
    MRUJPY("MRUJPY"),
    /**
     * 為替レートJPY/MRU。
     */
    JPYMRU("JPYMRU"),
    /**
     * 為替レートMUR/JPY。
     */
    MURJPY("MURJPY"),
    /**
     * 為替レートJPY/MUR。
     */
    JPYMUR("JPYMUR"),
    /**
     * 為替レートXUA/JPY。
     */
    XUAJPY("XUAJPY"),
    /**
     * 為替レートJPY/XUA。
     */
    JPYXUA("JPYXUA"),
    /**
     * 為替レートMXN/JPY。
     */
    MXNJPY("MXNJPY"),
    /**
     * 為替レートJPY/MXN。
     */
    JPYMXN("JPYMXN"),
    /**
     * 為替レートMXV/JPY。
     */
    MXVJPY("MXVJPY"),
    /**
     * 為替レートJPY/MXV。
     */
    JPYMXV("JPYMXV"),
    /**
     * 為替レートMDL/JPY。
     */
    MDLJPY("MDLJPY"),
    /**
     * 為替レートJPY/MDL。
     */
    JPYMDL("JPYMDL"),
    /**
     * 為替レートMNT/JPY。
     */
    MNTJPY("MNTJPY"),
    /**
     * 為替レートJPY/MNT。
     */
    JPYMNT("JPYMNT"),
    /**
     * 為替レートMAD/JPY。
     */
    MADJPY("MADJPY"),
    /**
     * 為替レートJPY/MAD。
     */
    JPYMAD("JPYMAD"),
    /**
     * 為替レートMZN/JPY。
     */
    MZNJPY("MZNJPY"),
    /**
     * 為替レートJPY/MZN。
     */
    JPYMZN("JPYMZN"),
    /**
     * 為替レートMMK/JPY。
     */
    MMKJPY("MMKJPY"),
    /**
     * 為替レートJPY/MMK。
     */
    JPYMMK("JPYMMK"),
    /**
     * 為替レートNAD/JPY。
     */
    NADJPY("NADJPY"),
    /**
     * 為替レートJPY/NAD。
     */
    JPYNAD("JPYNAD"),
    /**
     * 為替レートNPR/JPY。
     */
    NPRJPY("NPRJPY"),
    /**
     * 為替レートJPY/NPR。
     */
    JPYNPR("JPYNPR"),
    /**
     * 為替レートNIO/JPY。
     */
    NIOJPY("NIOJPY"),
    /**
     * 為替レートJPY/NIO。
     */
    JPYNIO("JPYNIO"),
    /**
     * 為替レートNGN/JPY。
     */
    NGNJPY("NGNJPY"),
    /**
     * 為替レートJPY/NGN。
     */
    JPYNGN("JPYNGN"),
    /**
     * 為替レートOMR/JPY。
     */
    OMRJPY("OMRJPY"),
    /**
     * 為替レートJPY/OMR。
     */
    JPYOMR("JPYOMR"),
    /**
     * 為替レートPKR/JPY。
     */
    PKRJPY("PKRJPY"),
    /**
     * 為替レートJPY/PKR。
     */
    JPYPKR("JPYPKR"),
    /**
     * 為替レートPAB/JPY。
     */
    PABJPY("PABJPY"),
    /**
     * 為替レートJPY/PAB。
     */
    JPYPAB("JPYPAB"),
    /**
     * 為替レートPGK/JPY。
     */
    PGKJPY("PGKJPY"),
    /**
     * 為替レートJPY/PGK。
     */
    JPYPGK("JPYPGK"),
    /**
     * 為替レートPYG/JPY。
     */
    PYGJPY("PYGJPY"),
    /**
     * 為替レートJPY/PYG。
     */
    JPYPYG("JPYPYG"),
    /**
     * 為替レートPEN/JPY。
     */
    PENJPY("PENJPY"),
    /**
     * 為替レートJPY/PEN。
     */
    JPYPEN("JPYPEN"),
    /**
     * 為替レートPHP/JPY。
     */
    PHPJPY("PHPJPY"),
    /**
     * 為替レートJPY/PHP。
     */
    JPYPHP("JPYPHP"),
    /**
     * 為替レートPLN/JPY。
     */
    PLNJPY("PLNJPY"),
    /**
     * 為替レートJPY/PLN。
     */
    JPYPLN("JPYPLN"),
    /**
     * 為替レートQAR/JPY。
     */
    QARJPY("QARJPY"),
    /**
     * 為替レートJPY/QAR。
     */
    JPYQAR("JPYQAR"),
    /**
     * 為替レートRON/JPY。
     */
    RONJPY("RONJPY"),
    /**
     * 為替レートJPY/RON。
     */
    JPYRON("JPYRON"),
    /**
     * 為替レートRUB/JPY。
     */
    RUBJPY("RUBJPY"),
    /**
     * 為替レートJPY/RUB。
     */
    JPYRUB("JPYRUB"),
    /**
     * 為替レートRWF/JPY。
     */
    RWFJPY("RWFJPY"),
    /**
     * 為替レートJPY/RWF。
     */
    JPYRWF("JPYRWF"),
    /**
     * 為替レートSHP/JPY。
     */
    SHPJPY("SHPJPY"),
    /**
     * 為替レートJPY/SHP。
     */
    JPYSHP("JPYSHP"),
    /**
     * 為替レートWST/JPY。
     */
    WSTJPY("WSTJPY"),
    /**
     * 為替レートJPY/WST。
     */
    JPYWST("JPYWST"),
    /**
     * 為替レートSTN/JPY。
     */
    STNJPY("STNJPY"),
    /**
     * 為替レートJPY/STN。
     */
    JPYSTN("JPYSTN"),
    /**
     * 為替レートSAR/JPY。
     */
    SARJPY("SARJPY"),
    /**
     * 為替レートJPY/SAR。
     */
    JPYSAR("JPYSAR"),
    /**
     * 為替レートRSD/JPY。
     */
    RSDJPY("RSDJPY"),
    /**
     * 為替レートJPY/RSD。
     */
    JPYRSD("JPYRSD"),
    /**
     * 為替レートSCR/JPY。
     */
    SCRJPY("SCRJPY"),
    /**
     * 為替レートJPY/SCR。
     */
    JPYSCR("JPYSCR"),
    /**
     * 為替レートSLL/JPY。
     */
    SLLJPY("SLLJPY"),
    /**
     * 為替レートJPY/SLL。
     */
    JPYSLL("JPYSLL"),
    /**
     * 為替レートSGD/JPY。
     */
    SGDJPY("SGDJPY"),
    /**
     * 為替レートJPY/SGD。
     */
    JPYSGD("JPYSGD"),
    /**
     * 為替レートXSU/JPY。
     */
    XSUJPY("XSUJPY"),
    /**
     * 為替レートJPY/XSU。
     */
    JPYXSU("JPYXSU"),
    /**
     * 為替レートSBD/JPY。
     */
    SBDJPY("SBDJPY"),
    /**
     * 為替レートJPY/SBD。
     */
    JPYSBD("JPYSBD"),
    /**
     * 為替レートSOS/JPY。
     */
    SOSJPY("SOSJPY"),
    /**
     * 為替レートJPY/SOS。
     */
    JPYSOS("JPYSOS"),
    /**
     * 為替レートSSP/JPY。
     */
    SSPJPY("SSPJPY"),
    /**
     * 為替レートJPY/SSP。
     */
    JPYSSP("JPYSSP"),
    /**
     * 為替レートLKR/JPY。
     */
    LKRJPY("LKRJPY"),
    /**
     * 為替レートJPY/LKR。
     */
    JPYLKR("JPYLKR"),
    /**
     * 為替レートSDG/JPY。
     */
    SDGJPY("SDGJPY"),
    /**
     * 為替レートJPY/SDG。
     */
    JPYSDG("JPYSDG"),
    /**
     * 為替レートSRD/JPY。
     */
    SRDJPY("SRDJPY"),
    /**
     * 為替レートJPY/SRD。
     */
    JPYSRD("JPYSRD"),
    /**
     * 為替レートSEK/JPY。
     */
    SEKJPY("SEKJPY"),
    /**
     * 為替レートJPY/SEK。
     */
    JPYSEK("JPYSEK"),
    /**
     * 為替レートCHE/JPY。
     */
    CHEJPY("CHEJPY"),
    /**
     * 為替レートJPY/CHE。
     */
    JPYCHE("JPYCHE"),
    /**
     * 為替レートCHW/JPY。
     */
    CHWJPY("CHWJPY"),
    /**
     * 為替レートJPY/CHW。
     */
    JPYCHW("JPYCHW"),
    /**
     * 為替レートSYP/JPY。
     */
    SYPJPY("SYPJPY"),
    /**
     * 為替レートJPY/SYP。
     */
    JPYSYP("JPYSYP"),
    /**
     * 為替レートTWD/JPY。
     */
    TWDJPY("TWDJPY"),
    /**
     * 為替レートJPY/TWD。
     */
    JPYTWD("JPYTWD"),
    /**
     * 為替レートTJS/JPY。
     */
    TJSJPY("TJSJPY"),
    /**
     * 為替レートJPY/TJS。
     */
    JPYTJS("JPYTJS"),
    /**
     * 為替レートTZS/JPY。
     */
    TZSJPY("TZSJPY"),
    /**
     * 為替レートJPY/TZS。
     */
    JPYTZS("JPYTZS"),
    /**
     * 為替レートTHB/JPY。
     */
    THBJPY("THBJPY"),
    /**
     * 為替レートJPY/THB。
     */
    JPYTHB("JPYTHB"),
    /**
     * 為替レートTOP/JPY。
     */
    TOPJPY("TOPJPY"),
    /**
     * 為替レートJPY/TOP。
     */
    JPYTOP("JPYTOP"),
    /**
     * 為替レートTTD/JPY。
     */
    TTDJPY("TTDJPY"),
    /**
     * 為替レートJPY/TTD。
     */
    JPYTTD("JPYTTD"),
    /**
     * 為替レートTND/JPY。
     */
    TNDJPY("TNDJPY"),
    /**
     * 為替レートJPY/TND。
     */
    JPYTND("JPYTND"),
    /**
     * 為替レートTRY/JPY。
     */
    TRYJPY("TRYJPY"),
    /**
     * 為替レートJPY/TRY。
     */
    JPYTRY("JPYTRY"),
    /**
     * 為替レートTMT/JPY。
     */
    TMTJPY("TMTJPY"),
    /**
     * 為替レートJPY/TMT。
     */
    JPYTMT("JPYTMT"),
    /**
     * 為替レートUGX/JPY。
     */
    UGXJPY("UGXJPY"),
    /**
     * 為替レートJPY/UGX。
     */
    JPYUGX("JPYUGX"),
    /**
     * 為替レートUAH/JPY。
     */
    UAHJPY("UAHJPY"),
    /**
     * 為替レートJPY/UAH。
     */
    JPYUAH("JPYUAH"),
    /**
     * 為替レートAED/JPY。
     */
    AEDJPY("AEDJPY"),
    /**
     * 為替レートJPY/AED。
     */
    JPYAED("JPYAED"),
    /**
     * 為替レートUYU/JPY。
     */
    UYUJPY("UYUJPY"),
    /**
     * 為替レートJPY/UYU。
     */
    JPYUYU("JPYUYU"),
    /**
     * 為替レートUYI/JPY。
     */
    UYIJPY("UYIJPY"),
    /**
     * 為替レートJPY/UYI。
     */
    JPYUYI("JPYUYI"),
    /**
     * 為替レートUYW/JPY。
     */
    UYWJPY("UYWJPY"),
    /**
     * 為替レートJPY/UYW。
     */
    JPYUYW("JPYUYW"),
    /**
     * 為替レートUZS/JPY。
     */
    UZSJPY("UZSJPY"),
    /**
     * 為替レートJPY/UZS。
     */
    JPYUZS("JPYUZS"),
    /**
     * 為替レートVUV/JPY。
     */
    VUVJPY("VUVJPY"),
    /**
     * 為替レートJPY/VUV。
     */
    JPYVUV("JPYVUV"),
    /**
     * 為替レートVES/JPY。
     */
    VESJPY("VESJPY"),
    /**
     * 為替レートJPY/VES。
     */
    JPYVES("JPYVES"),
    /**
     * 為替レートVND/JPY。
     */
    VNDJPY("VNDJPY"),
    /**
     * 為替レートJPY/VND。
     */
    JPYVND("JPYVND"),
    /**
     * 為替レートYER/JPY。
     */
    YERJPY("YERJPY"),
    /**
     * 為替レートJPY/YER。
     */
    JPYYER("JPYYER"),
    /**
     * 為替レートZMW/JPY。
     */
    ZMWJPY("ZMWJPY"),
    /**
     * 為替レートJPY/ZMW。
     */
    JPYZMW("JPYZMW"),
    /**
     * 為替レートZWL/JPY。
     */
    ZWLJPY("ZWLJPY"),
    /**
     * 為替レートJPY/ZWL。
     */
    JPYZWL("JPYZWL"),
    /**
     * 為替レートSDD/JPY。
     */
    SDDJPY("SDDJPY"),
    /**
     * 為替レートJPY/SDD。
     */
    JPYSDD("JPYSDD"),
    /**
     * 為替レートBGL/JPY。
     */
    BGLJPY("BGLJPY"),
    /**
     * 為替レートJPY/BGL。
     */
    JPYBGL("JPYBGL"),
    /**
     * 為替レートROL/JPY。
     */
    ROLJPY("ROLJPY"),
    /**
     * 為替レートJPY/ROL。
     */
    JPYROL("JPYROL"),
    /**
     * 為替レートBEF/JPY。
     */
    BEFJPY("BEFJPY"),
    /**
     * 為替レートJPY/BEF。
     */
    JPYBEF("JPYBEF"),
    /**
     * 為替レートGHC/JPY。
     */
    GHCJPY("GHCJPY"),
    /**
     * 為替レートJPY/GHC。
     */
    JPYGHC("JPYGHC"),
    /**
     * 為替レートZWN/JPY。
     */
    ZWNJPY("ZWNJPY"),
    /**
     * 為替レートJPY/ZWN。
     */
    JPYZWN("JPYZWN"),
    /**
     * 為替レートLVL/JPY。
     */
    LVLJPY("LVLJPY"),
    /**
     * 為替レートJPY/LVL。
     */
    JPYLVL("JPYLVL"),
    /**
     * 為替レートFRF/JPY。
     */
    FRFJPY("FRFJPY"),
    /**
     * 為替レートJPY/FRF。
     */
    JPYFRF("JPYFRF"),
    /**
     * 為替レートLTL/JPY。
     */
    LTLJPY("LTLJPY"),
    /**
     * 為替レートJPY/LTL。
     */
    JPYLTL("JPYLTL"),
    /**
     * 為替レートGRD/JPY。
     */
    GRDJPY("GRDJPY"),
    /**
     * 為替レートJPY/GRD。
     */
    JPYGRD("JPYGRD"),
    /**
     * 為替レートAFA/JPY。
     */
    AFAJPY("AFAJPY"),
    /**
     * 為替レートJPY/AFA。
     */
    JPYAFA("JPYAFA"),
    /**
     * 為替レートUSS/JPY。
     */
    USSJPY("USSJPY"),
    /**
     * 為替レートJPY/USS。
     */
    JPYUSS("JPYUSS"),
    /**
     * 為替レートSKK/JPY。
     */
    SKKJPY("SKKJPY"),
    /**
     * 為替レートJPY/SKK。
     */
    JPYSKK("JPYSKK"),
    /**
     * 為替レートADP/JPY。
     */
    ADPJPY("ADPJPY"),
    /**
     * 為替レートJPY/ADP。
     */
    JPYADP("JPYADP"),
    /**
     * 為替レートZMK/JPY。
     */
    ZMKJPY("ZMKJPY"),
    /**
     * 為替レートJPY/ZMK。
     */
    JPYZMK("JPYZMK"),
    /**
     * 為替レートVEB/JPY。
     */
    VEBJPY("VEBJPY"),
    /**
     * 為替レートJPY/VEB。
     */
    JPYVEB("JPYVEB"),
    /**
     * 為替レートAZM/JPY。
     */
    AZMJPY("AZMJPY"),
    /**
     * 為替レートJPY/AZM。
     */
    JPYAZM("JPYAZM"),
    /**
     * 為替レートVEF/JPY。
     */
    VEFJPY("VEFJPY"),
    /**
     * 為替レートJPY/VEF。
     */
    JPYVEF("JPYVEF"),
    /**
     * 為替レートXFU/JPY。
     */
    XFUJPY("XFUJPY"),
    /**
     * 為替レートJPY/XFU。
     */
    JPYXFU("JPYXFU"),
    /**
     * 為替レートRUR/JPY。
     */
    RURJPY("RURJPY"),
    /**
     * 為替レートJPY/RUR。
     */
    JPYRUR("JPYRUR"),
    /**
     * 為替レートBYB/JPY。
     */
    BYBJPY("BYBJPY"),
    /**
     * 為替レートJPY/BYB。
     */
    JPYBYB("JPYBYB"),
    /**
     * 為替レートGWP/JPY。
     */
    GWPJPY("GWPJPY"),
    /**
     * 為替レートJPY/GWP。
     */
    JPYGWP("JPYGWP"),
    /**
     * 為替レートLUF/JPY。
     */
    LUFJPY("LUFJPY"),
    /**
     * 為替レートJPY/LUF。
     */
    JPYLUF("JPYLUF"),
    /**
     * 為替レートAYM/JPY。
     */
    AYMJPY("AYMJPY"),
    /**
     * 為替レートJPY/AYM。
     */
    JPYAYM("JPYAYM"),
    /**
     * 為替レートSTD/JPY。
     */
    STDJPY("STDJPY"),
    /**
     * 為替レートJPY/STD。
     */
    JPYSTD("JPYSTD"),
    /**
     * 為替レートSRG/JPY。
     */
    SRGJPY("SRGJPY"),
    /**
     * 為替レートJPY/SRG。
     */
    JPYSRG("JPYSRG"),
    /**
     * 為替レートMTL/JPY。
     */
    MTLJPY("MTLJPY"),
    /**
     * 為替レートJPY/MTL。
     */
    JPYMTL("JPYMTL"),
    /**
     * 為替レートCYP/JPY。
     */
    CYPJPY("CYPJPY"),
    /**
     * 為替レートJPY/CYP。
     */
    JPYCYP("JPYCYP"),
    /**
     * 為替レートZWR/JPY。
     */
    ZWRJPY("ZWRJPY"),
    /**
     * 為替レートJPY/ZWR。
     */
    JPYZWR("JPYZWR"),
    /**
     * 為替レートZWD/JPY。
     */
    ZWDJPY("ZWDJPY"),
    /**
     * 為替レートJPY/ZWD。
     */
    JPYZWD("JPYZWD"),
    /**
     * 為替レートYUM/JPY。
     */
    YUMJPY("YUMJPY"),
    /**
     * 為替レートJPY/YUM。
     */
    JPYYUM("JPYYUM"),
    /**
     * 為替レートDEM/JPY。
     */
    DEMJPY("DEMJPY"),
    /**
     * 為替レートJPY/DEM。
     */
    JPYDEM("JPYDEM"),
    /**
     * 為替レートCSD/JPY。
     */
    CSDJPY("CSDJPY"),
    /**
     * 為替レートJPY/CSD。
     */
    JPYCSD("JPYCSD"),
    /**
     * 為替レートITL/JPY。
     */
    ITLJPY("ITLJPY"),
    /**
     * 為替レートJPY/ITL。
     */
    JPYITL("JPYITL"),
    /**
     * 為替レートFIM/JPY。
     */
    FIMJPY("FIMJPY"),
    /**
     * 為替レートJPY/FIM。
     */
    JPYFIM("JPYFIM"),
    /**
     * 為替レートTRL/JPY。
     */
    TRLJPY("TRLJPY"),
    /**
     * 為替レートJPY/TRL。
     */
    JPYTRL("JPYTRL"),
    /**
     * 為替レートNLG/JPY。
     */
    NLGJPY("NLGJPY"),
    /**
     * 為替レートJPY/NLG。
     */
    JPYNLG("JPYNLG"),
    /**
     * 為替レートTMM/JPY。
     */
    TMMJPY("TMMJPY"),
    /**
     * 為替レートJPY/TMM。
     */
    JPYTMM("JPYTMM"),
    /**
     * 為替レートMZM/JPY。
     */
    MZMJPY("MZMJPY"),
    /**
     * 為替レートJPY/MZM。
     */
    JPYMZM("JPYMZM"),
    /**
     * 為替レートBYR/JPY。
     */
    BYRJPY("BYRJPY"),
    /**
     * 為替レートJPY/BYR。
     */
    JPYBYR("JPYBYR"),
    /**
     * 為替レートTPE/JPY。
     */
    TPEJPY("TPEJPY"),
    /**
     * 為替レートJPY/TPE。
     */
    JPYTPE("JPYTPE"),
    /**
     * 為替レートESP/JPY。
     */
    ESPJPY("ESPJPY"),
    /**
     * 為替レートJPY/ESP。
     */
    JPYESP("JPYESP"),
    /**
     * 為替レートIEP/JPY。
     */
    IEPJPY("IEPJPY"),
    /**
     * 為替レートJPY/IEP。
     */
    JPYIEP("JPYIEP"),
    /**
     * 為替レートMGF/JPY。
     */
    MGFJPY("MGFJPY"),
    /**
     * 為替レートJPY/MGF。
     */
    JPYMGF("JPYMGF"),
    /**
     * 為替レートPTE/JPY。
     */
    PTEJPY("PTEJPY"),
    /**
     * 為替レートJPY/PTE。
     */
    JPYPTE("JPYPTE"),
    /**
     * 為替レートMRO/JPY。
     */
    MROJPY("MROJPY"),
    /**
     * 為替レートJPY/MRO。
     */
    JPYMRO("JPYMRO"),
    /**
     * 為替レートSIT/JPY。
     */
    SITJPY("SITJPY"),
    /**
     * 為替レートJPY/SIT。
     */
    JPYSIT("JPYSIT"),
    /**
     * 為替レートEEK/JPY。
     */
    EEKJPY("EEKJPY"),
    /**
     * 為替レートJPY/EEK。
     */
    JPYEEK("JPYEEK"),
    /**
     * 為替レートATS/JPY。
     */
    ATSJPY("ATSJPY"),
    /**
     * 為替レートJPY/ATS。
     */
    JPYATS("JPYATS"),
    /**
     * 為替レートXFO/JPY。
     */
    XFOJPY("XFOJPY"),
    /**
     * 為替レートJPY/XFO。
     */
    JPYXFO("JPYXFO"),
    /**
     * 為替レートXBA/JPY。
     */
    XBAJPY("XBAJPY"),
    /**
     * 為替レートJPY/XBA。
     */
    JPYXBA("JPYXBA"),
    /**
     * 為替レートXBB/JPY。
     */
    XBBJPY("XBBJPY"),
    /**
     * 為替レートJPY/XBB。
     */
    JPYXBB("JPYXBB"),
    /**
     * 為替レートXBC/JPY。
     */
    XBCJPY("XBCJPY"),
    /**
     * 為替レートJPY/XBC。
     */
    JPYXBC("JPYXBC"),
    /**
     * 為替レートXBD/JPY。
     */
    XBDJPY("XBDJPY"),
    /**
     * 為替レートJPY/XBD。
     */
    JPYXBD("JPYXBD"),
    /**
     * 為替レートXTS/JPY。
     */
    XTSJPY("XTSJPY"),
    /**
     * 為替レートJPY/XTS。
     */
    JPYXTS("JPYXTS"),
    /**
     * 為替レートXAU/JPY。
     */
    XAUJPY("XAUJPY"),
    /**
     * 為替レートJPY/XAU。
     */
    JPYXAU("JPYXAU"),
    /**
     * 為替レートXPD/JPY。
     */
    XPDJPY("XPDJPY"),
    /**
     * 為替レートJPY/XPD。
     */
    JPYXPD("JPYXPD"),
    /**
     * 為替レートXPT/JPY。
     */
    XPTJPY("XPTJPY"),
    /**
     * 為替レートJPY/XPT。
     */
    JPYXPT("JPYXPT"),
    /**
     * 為替レートXAG/JPY。
     */
    XAGJPY("XAGJPY"),
    /**
     * 為替レートJPY/XAG。
     */
    JPYXAG("JPYXAG"),
    /**
     * 為替レートXXX/JPY(ISO4217上の定義なし)。
     */
    XXXJPY("XXXJPY"),
    /**
     * 為替レートJPY/XXX(ISO4217上の定義なし)。
     */
    JPYXXX("JPYXXX"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * The companion has no body, so it exists only as a named receiver, CurrencyPair.Companion,
     * for members or extensions declared outside this enum.
     */
    companion object
}
