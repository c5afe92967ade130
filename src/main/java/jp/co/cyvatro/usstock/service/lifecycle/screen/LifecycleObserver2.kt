/*
 * Observers receive owners and state changes; by default they handle every state except CREATE.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

interface LifecycleObserver2<P : Params> {
    val presenter: P

    fun setOwners(owners: List<ScreenLifecycleOwner>)

    fun onStateChanged(state: LifecycleState, owner: ScreenLifecycleOwner)


    fun shouldHandle(
        state: LifecycleState,
        owner: ScreenLifecycleOwner
    ): Boolean =
        state != LifecycleState.CREATE
}
