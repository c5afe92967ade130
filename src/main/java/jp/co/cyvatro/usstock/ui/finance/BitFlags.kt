package jp.co.cyvatro.usstock.ui.finance

// True when any bit of targetFlags is set in queryFlags
fun hasFlag(queryFlags: Int, targetFlags: Int): Boolean {
    // Example: hasFlag(0b0110, 0b0011) is true; a zero target is always false.
    return (queryFlags and targetFlags) != 0
}
