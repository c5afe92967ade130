package jp.co.cyvatro.usstock.util.loading

/**
 * Each mode maps to its own loading flag in showIndicatorLoading. NONE maps to progressLoadingFlag.
 */
enum class LoadingMode {
    NONE,
    HAVEDIM,
    HAVETEXTDIM,
    NODIM,
    HAVEDIMNOMARK;
}
